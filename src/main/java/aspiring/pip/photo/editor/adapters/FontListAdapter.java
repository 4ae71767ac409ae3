/*
 * Lists bundled fonts as preview rows, and each row shows the fixed word Hello drawn in one font
 * loaded from the app's assets. The row count follows fontFileNames. A view holder tag keeps the
 * label lookup to once per inflated row, while the typeface itself is loaded again each time a row
 * is bound.
 */
package aspiring.pip.photo.editor.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import aspiring.pip.photo.editor.R;

public class FontListAdapter extends BaseAdapter
{

    private LayoutInflater inflater;
    private Context context;

    /**
     * Each name must match a file at the root of the assets folder, including case and spaces, or
     * Typeface.createFromAsset throws when that row is drawn.
     */
    private final String[] fontFileNames = new String[] {
        "brannbollfet.ttf", "cheri.ttf", "chinrg.ttf", "floralie.ttf",
        "handsean.ttf", "josheoriginal.ttf", "korean_calligraphy.ttf",
        "simplelife.ttf", "Akronim-Regular.ttf", "Colored Crayons.ttf",
        "Drift___.ttf", "Hot Chocolate Latte.ttf", "LittleLordFontleroyNF.ttf",
        "MysteryQuest-Regular.ttf", "SnackerComic_PerosnalUseOnly.ttf", "waltograph42.otf"
    };

    private final String[] fontLabels = new String[] {
        "baby blocks", "batman", "brannbollfet", "calphi", "caviar dreams",
        "cheri", "chinrg", "floralie", "gisele", "good foot", "hand letter",
        "hand writing", "hand sean", "i hate cs", "jester", "joshe",
        "korean calligraphy", "lucky penny", "ott trial", "simple life", "tabitha",
        "wildflowers n wings"
    };

    public FontListAdapter(Context context)
    {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount()
    {
        // 16 rows, one per font file, so position indexes fontFileNames directly.
        return fontFileNames.length;
    }

    @Override
    public Object getItem(int position)
    {
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        FontViewHolder holder;
        if (convertView == null)
        {
            // A null parent means the root's XML layout parameters are ignored and the list
            // supplies its own.
            convertView = inflater.inflate(R.layout.effect_photo_list_item_icon_text, null);
            holder = new FontViewHolder();
            holder.label = (TextView) convertView.findViewById(R.id.fontTextType);
            convertView.setTag(holder);
        }
        else
        {
            holder = (FontViewHolder) convertView.getTag();
        }
        // A new Typeface is created from the assets on every bind, including when a recycled row
        // scrolls back into view.
        Typeface font = Typeface
                .createFromAsset(context.getAssets(), fontFileNames[position]);
        // Every row shows the same word, so only the typeface tells the rows apart.
        holder.label.setTypeface(font);
        holder.label.setText("Hello");
        return convertView;
    }

    /**
     * Holds the row's label so that a recycled row does not look it up again.
     */
    public static final class FontViewHolder
    {
        TextView label;
    }

}
