/*
 * Feeds a navigation list from a list of DrawerItem objects, binding each row's icon, title and
 * optional counter. Rows are inflated once and then reused through convertView. The list is held
 * by reference rather than copied, so getCount and getView read its current contents on every
 * call.
 */
package aspiring.pip.photo.editor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import aspiring.pip.photo.editor.R;
import aspiring.pip.photo.editor.customviews.DrawerItem;

import java.util.ArrayList;

public class DrawerAdapter extends BaseAdapter { 
 
	private Context context;
    private ArrayList<DrawerItem> items;
    
	/**
	 * Keeps the caller's list without copying it, so it must not be null; getCount would throw on
	 * the first layout pass.
	 */
	public DrawerAdapter(Context context, ArrayList<DrawerItem> items) {
	     
	     this.context = context;
	     this.items = items;
	}
	
	@Override
	public int getCount() {
	     return items.size();
	}
	
	@Override
	public Object getItem(int position) {
	     return items.get(position);
	}
	
	@Override
	public long getItemId(int position) {
	     // The row position doubles as its id, so ids change if the list is reordered.
	     return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		 // Only a null convertView inflates a new row; a recycled row already holds the three
		 // child views and is overwritten below.
		 if(convertView==null)
		 {
		     LayoutInflater inflater = (LayoutInflater) context
		      .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		     // With a null parent the root's XML layout parameters are not applied, and the list
		     // assigns its own.
		     convertView = inflater.inflate(R.layout.drawer_list_item, null);
		 }
		 
		 ImageView imgIcon = (ImageView) convertView.findViewById(R.id.icon);
		 TextView txtTitle = (TextView) convertView.findViewById(R.id.title);
		 TextView counter = (TextView) convertView.findViewById(R.id.counter);
		 
		 imgIcon.setImageResource(items.get(position).getIcon());        
		 txtTitle.setText(items.get(position).getTitle());
		 
		 // displaying count
		 // check whether it set visible or not
		 if(items.get(position).isCounterVisible()){
		  // Both branches set visibility because a recycled row keeps whatever visibility its
		  // previous item left.
		  counter.setText(items.get(position).getCount());
		  counter.setVisibility(View.VISIBLE);
		 }else{
		  // hide the counter view
		  counter.setVisibility(View.GONE);
		 }
		 
		 return convertView;
	}
 
}
