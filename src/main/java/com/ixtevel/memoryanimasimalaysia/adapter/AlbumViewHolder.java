/*
 * Caches the child views of one category grid cell; AlbumAdapter stores it as the cell's tag so
 * lookups happen once per inflated view.
 */
package com.ixtevel.memoryanimasimalaysia.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

class AlbumViewHolder {

	RelativeLayout parentView;
	RelativeLayout thumbnailParentView;
	ImageView thumbnailView;
	ImageView checkView;
	ImageView lockView;
	TextView titleView;
	ProgressBar progressBar;
	RelativeLayout infoView;

}
