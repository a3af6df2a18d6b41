package com.ixtevel.memoryanimasimalaysia.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Implementation of OnItemClickListener to select a category
 *
 */
class CategoryItemClickListener implements AdapterView.OnItemClickListener {
	
	// Defines instance state variables
    final CategoryActivity categoryActivity;
    
    /**
     * Constructor
     * @param activity
     */
    CategoryItemClickListener(CategoryActivity activity) {
        categoryActivity = activity;
    }

	/**
	 * Marks the clicked item as selected and refreshes the list
	 * 
	 */
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Stores the clicked position as the chosen item, then redraws so the highlight moves.
		categoryActivity.selectedCategory = position;

		categoryActivity.adapter.setSelectedPosition(categoryActivity.selectedCategory);
		categoryActivity.adapter.notifyDataSetChanged();
	}
}
