/*
 * Supplies the rows of a level list with the same holder-and-tag pattern as AlbumAdapter. Each row
 * shows a Picture's name and an icon. The icon is a lock when the picture is not revealed;
 * otherwise it is a selected or a normal radio image, depending on whether the row is
 * selectedPosition. A null item list gives an empty list, and clear drops all held references.
 */
package com.ixtevel.memoryanimasimalaysia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtevel.memoryanimasimalaysia.R;
import com.ixtevel.memoryanimasimalaysia.model.Picture;

import java.util.ArrayList;

public class LevelAdapter extends BaseAdapter {
	
	private ArrayList items;
	private LayoutInflater inflater;
	private Context context;
	
	private int selectedPosition;
	
	public LevelAdapter( Context context ) {
		
		this.context = context;
		inflater = (LayoutInflater)this.context.getApplicationContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE );	
	}
	
	public void clear() {
		
		items = null;
		inflater = null;
		context = null;
	}
	
	/**
	 * This does not redraw by itself; setItems or notifyDataSetChanged must follow for the new
	 * radio state to show.
	 */
	public void setSelectedPosition( int position ) {
		
		selectedPosition = position;
	}
	
	public void setItems( ArrayList items ) {
		
		this.items = items;
		notifyDataSetChanged();
	}
	
	public Picture getLevel( int position ) {

		return ( items != null) ? ( Picture ) items.get( position ) : null;
	}

	public int getCount() {

		return ( items != null) ? items.size() : 0;
	}

	public Object getItem( int position ) {

		return getLevel( position );
	}

	public long getItemId( int position ) {

		return position;
	}

	public View getView( int position, View convertView, ViewGroup parent ) {
		
		LevelViewHolder holder = null;
		Picture level = getLevel( position );
		if ( convertView == null ) {
			convertView = inflater.inflate( R.layout.level_item_layout, null );
			holder = new LevelViewHolder();
			holder.lockView = ( ImageView )convertView.findViewById( R.id.lock_imageview );
			holder.titleView = ( TextView )convertView.findViewById( R.id.title_textview );
			convertView.setTag( holder );
		}
		// Read from the tag on both the fresh and the recycled path, so the binding below runs the
		// same way for each.
		holder = ( LevelViewHolder )convertView.getTag();
		if ( null != holder ) {
			if ( null != level ) {
				// Only revealed levels show a radio state; unrevealed ones always show the lock,
				// whatever the selection.
				if ( level.isRevealed() ) {
					if ( selectedPosition == position ) {
						holder.lockView.setBackgroundResource( R.drawable.radio_selected );
					} else {
						holder.lockView.setBackgroundResource( R.drawable.radio_normal );
					}
				} else {
					holder.lockView.setBackgroundResource( R.drawable.lock_image );
				}
				holder.titleView.setText( level.getName() );
			}
		}
		
		return convertView;
	}
	

}
