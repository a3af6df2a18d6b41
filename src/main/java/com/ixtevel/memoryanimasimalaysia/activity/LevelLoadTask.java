package com.ixtevel.memoryanimasimalaysia.activity;

import android.os.AsyncTask;

import com.ixtevel.memoryanimasimalaysia.R;
import com.ixtevel.memoryanimasimalaysia.model.Picture;

import java.util.ArrayList;

/**
 * To job of loading levels asynchronously in the background
 *
 */

public class LevelLoadTask extends AsyncTask<Void, Void, Boolean> {
	
	final LevelActivity levelActivity;

    public LevelLoadTask(LevelActivity activity){
        levelActivity = activity;
    }

	/**
	 * To build the level list from resources in the background
	 */
	@Override
	protected Boolean doInBackground(Void ... params) {
		try {
			// The list is replaced on each run, so earlier results are discarded.
			levelActivity.levels = new ArrayList<Picture>();
			// To get all levels
			String[] levelArray = levelActivity.context.getResources().getStringArray(R.array.total_levels);
			// To load all levels, each one available
			for (int i = 0; i < levelArray.length; i++){
				Picture picture = new Picture();
				picture.setName(levelArray[i]);
				// Every level is marked revealed, so all levels can be chosen.
				picture.setRevealed(true);
				levelActivity.levels.add(picture);
			}
		} catch (Exception e) {
		e.printStackTrace();
			// On any failure the result is false, but the list is still shown with whatever was
			// added.
			return false;
		}
		
		return true;
	}
	
	/**
	 * To hide progress dialog and present list of levels to user
	 * 
	 * @param result
	 */
	protected void onLoadFinished(Boolean result) {
		// Skips the UI update when the activity has already been destroyed and its context nulled.
		if (levelActivity.context != null) {
			super.onPostExecute(result);
			levelActivity.loadingDialog.dismiss();
			levelActivity.showLevels();
		}
	}

	/**
	 * To show progress dialog
	 */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Shown on the UI thread before the background work starts; closed in onLoadFinished, or in
		// LevelActivity.onDestroy when the task is cancelled.
		levelActivity.loadingDialog.show();
	}

	@Override
	protected void onPostExecute(Boolean result) {
		onLoadFinished(result);
	}
}
