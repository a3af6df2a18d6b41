package com.ixtevel.memoryanimasimalaysia.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Implementation of OnItemClickListener to select a level
 *
 */
class LevelItemClickListener implements AdapterView.OnItemClickListener {
	
	// Defines instance state variables
    final LevelActivity levelActivity;
    
    /**
     * Constructor
     * @param activity
     */
    LevelItemClickListener(LevelActivity activity) {
        levelActivity = activity;
    }

	/**
	 * Marks the clicked item as selected and refreshes the list
	 * 
	 */
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Without a parent the click is ignored and the selection stays unchanged.
		if (parent == null)
			return;
		
		levelActivity.levelIndex = position;

		// The adapter exists by the time the list can be clicked, since showLevels sets it.
		levelActivity.levelAdapter.setSelectedPosition(levelActivity.levelIndex);
		levelActivity.levelAdapter.notifyDataSetChanged();
	}
}
