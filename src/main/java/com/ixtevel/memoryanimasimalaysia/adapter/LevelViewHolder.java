/*
 * Caches a level row's lock icon and title, kept as the row's tag.
 */
package com.ixtevel.memoryanimasimalaysia.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class LevelViewHolder {

	ImageView lockView;
	TextView titleView;
}
