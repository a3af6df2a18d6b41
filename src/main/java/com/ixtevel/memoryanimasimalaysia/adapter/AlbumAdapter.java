/*
 * Supplies the cells of the category grid. The constructor works out one cell size from the screen
 * width, the column count and dimension resources. It builds shared LayoutParams objects that
 * every inflated cell reuses. getView inflates category_item_layout once per recycled view and
 * keeps its child views in an AlbumViewHolder tag. It then fills in the thumbnail, check mark,
 * lock icon and title from the Category at that position. With a null item list the grid is empty
 * and getAlbum returns null. clear drops the list, inflater and context.
 */
package com.ixtevel.memoryanimasimalaysia.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtevel.memoryanimasimalaysia.R;
import com.ixtevel.memoryanimasimalaysia.model.Category;
import com.ixtevel.memoryanimasimalaysia.util.AppUtils;

import java.util.ArrayList;

public class AlbumAdapter extends BaseAdapter {

	private ArrayList items;
	private LayoutInflater inflater;
	private Context context;
	private RelativeLayout.LayoutParams cardParams, infoParams, itemParams,
			thumbnailParams;
	private int bgPaddingBottom, paddingLeft, paddingRight, paddingTop,
			paddingBottom, infoHeight, selectionPadding;
	private int itemWidth, itemHeight, screenWidth;
	private float spacing;
	private int columns;
	private float padding;
	/**
	 * Position that gets the check mark; setting it does not redraw, so a notifyDataSetChanged or
	 * setItems call must follow.
	 */
	private int selectedPosition;

	public AlbumAdapter(Context context) {

		bgPaddingBottom = 0;
		paddingLeft = 0;
		paddingRight = 0;
		paddingTop = 0;
		paddingBottom = 0;
		infoHeight = 0;
		selectionPadding = 0;
		itemWidth = 0;
		itemHeight = 0;
		screenWidth = 0;
		spacing = 0;
		columns = 0;
		padding = 0;

		this.context = context;
		// The inflater comes from the application context.
		inflater = (LayoutInflater) this.context.getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		screenWidth = AppUtils.getScreenWidth(this.context);
		columns = this.context.getResources().getInteger(R.integer.grid_columns);
		spacing = this.context.getResources().getDimension(
				R.dimen.grid_view_spacing);

		padding = this.context.getResources().getDimension(
				R.dimen.grid_view_padding);

		selectionPadding = (int) this.context.getResources().getDimension(
				R.dimen.selection_padding);

		infoHeight = (int) this.context.getResources().getDimension(
				R.dimen.album_info_item_height);

		paddingLeft = (int) this.context.getResources().getDimension(
				R.dimen.album_paddingleft);

		paddingRight = (int) this.context.getResources().getDimension(
				R.dimen.album_paddingright);

		paddingTop = (int) this.context.getResources().getDimension(
				R.dimen.album_paddingtop);

		paddingBottom = (int) this.context.getResources().getDimension(
				R.dimen.album_paddingbottom);

		bgPaddingBottom = (int) this.context.getResources().getDimension(
				R.dimen.album_bg_paddingbottom);

		// The cell width is the screen width minus both outer paddings and the gaps between
		// columns, split evenly. For example, 1080 px with padding 16, spacing 8 and 3 columns
		// gives (1080 − (32 + 16)) / 3 = 344.
		itemWidth = (int) ((screenWidth - (padding * 2.0F * 1.0 + (columns - 1)
				* spacing * 1.0)) / columns);

		// Each cell is taller than it is wide by the extra-height dimension, leaving room for the
		// info strip.
		itemHeight = itemWidth
				+ (int) this.context.getResources().getDimension(
						R.dimen.grid_view_item_extra_height);

		itemParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
		// The thumbnail frame is inset by the selection padding, and the image inside it by 15 px
		// plus the album margins.
		thumbnailParams = new RelativeLayout.LayoutParams(itemWidth
				- selectionPadding, itemHeight - selectionPadding);
		cardParams = new RelativeLayout.LayoutParams(itemWidth - 15,
				itemHeight - 15);
		cardParams.setMargins(paddingLeft, paddingTop, paddingRight,
				paddingBottom);
		infoParams = new RelativeLayout.LayoutParams(itemWidth, infoHeight);

		thumbnailParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		cardParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		infoParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		infoParams.addRule(RelativeLayout.CENTER_IN_PARENT);
	}

	public void clear() {

		items = null;
		inflater = null;
		context = null;
	}

	public void setSelectedPosition(int position) {

		selectedPosition = position;
	}

	public void setItems(ArrayList items) {

		this.items = items;
		notifyDataSetChanged();
	}

	public Category getAlbum(int position) {

		// A position outside the list throws from ArrayList.get rather than returning null.
		return (items != null) ? (Category) items.get(position) : null;
	}

	public int getCount() {

		return (items != null) ? items.size() : 0;
	}

	public Object getItem(int position) {

		return getAlbum(position);
	}

	public long getItemId(int position) {

		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		AlbumViewHolder holder = null;
		Category album = getAlbum(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.category_item_layout, null);
			holder = new AlbumViewHolder();
			holder.parentView = (RelativeLayout) convertView
					.findViewById(R.id.parent_view);
			holder.thumbnailParentView = (RelativeLayout) convertView
					.findViewById(R.id.thumbnail_imageview_parent_view);
			holder.checkView = (ImageView) convertView
					.findViewById(R.id.check_imageview);
			holder.lockView = (ImageView) convertView
					.findViewById(R.id.lock_imageview);
			holder.infoView = (RelativeLayout) convertView
					.findViewById(R.id.album_info_view);
			holder.thumbnailView = (ImageView) convertView
					.findViewById(R.id.thumbnail_imageview);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.title_textview);
			holder.progressBar = (ProgressBar) convertView
					.findViewById(R.id.progressbar);

			holder.parentView.setLayoutParams(itemParams);
			holder.thumbnailParentView.setLayoutParams(thumbnailParams);
			holder.thumbnailView.setLayoutParams(cardParams);
			holder.infoView.setLayoutParams(infoParams);

			convertView.setTag(holder);
		}

		// Read from the tag whether the view was just inflated or recycled, so both paths fill it
		// the same way.
		holder = (AlbumViewHolder) convertView.getTag();
		if (null != holder) {
			if (null != album) {
				// The first image of the category serves as its thumbnail; a category with no
				// images keeps whatever background the recycled view had.
				if (album.getImages().size() > 0) {
					holder.thumbnailView.setBackgroundDrawable((Drawable) album
							.getImages().get(0));
				}

				if (selectedPosition == position) {
					holder.checkView.setVisibility(View.VISIBLE);
					holder.lockView.bringToFront();
				} else {
					holder.checkView.setVisibility(View.GONE);
				}

				// Categories whose isSelected is false show the lock icon drawn on top.
				if (album.isSelected()) {
					holder.lockView.setVisibility(View.GONE);
				} else {
					holder.lockView.setVisibility(View.VISIBLE);
					holder.lockView.bringToFront();
				}

				// The title is the name followed by the image count, for example "Birds 12".
				holder.titleView. setText(album.getName()
						+ " " + album.getImages().size());
			}
		}

		return convertView;
	}

}
