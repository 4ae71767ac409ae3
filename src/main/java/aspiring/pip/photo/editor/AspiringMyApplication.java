package aspiring.pip.photo.editor;

import android.app.Application;
import android.content.Context;

import com.b.a.a;
import com.c.a.b.d_2;
import com.c.a.b.e_2;

public class AspiringMyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs once per process before any activity starts, so the image loader is configured
        // before any screen uses it.
        initImageLoader(getApplicationContext());
        new a.a_2().a(false).a(this, getResources()
                .getString(R.string.flurry_api_key));
    }

    public static void initImageLoader(Context context) {
        e_2 config = new e_2.a(context)
                .a()
                .a(2 * 1024 * 1024)
                .b(13)
                .b()
                .c();
        d_2.a().a(config);
    }
}
