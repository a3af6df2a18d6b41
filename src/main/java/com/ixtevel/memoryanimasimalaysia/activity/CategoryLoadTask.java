package com.ixtevel.memoryanimasimalaysia.activity;

import android.os.AsyncTask;

import com.ixtevel.memoryanimasimalaysia.DataLoader;

/**
 * Loads the category list off the UI thread while the progress dialog is shown, then refreshes the
 * grid.
 */
public class CategoryLoadTask extends AsyncTask<Void, Void, Boolean> {
	final CategoryActivity activity;

	public CategoryLoadTask(CategoryActivity categoryactivity) {
		activity = categoryactivity;
	}

	protected Boolean loadData(Void... params) {
		// Any loading failure is printed and reported as false; categories keeps whatever it held
		// before.
		try {
			activity.categories = DataLoader.getInstance().loadCategories(activity.context);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	protected void finishLoad(Boolean result) {
		// Skips dismissing the dialog and refreshing when the activity context is null.
		if (activity.context != null) {
			super.onPostExecute(result);
			activity.progressDialog.dismiss();
			activity.refreshGrid();
		}
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return loadData(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		finishLoad(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// The dialog is shown before loading starts and is dismissed only in finishLoad.
		activity.progressDialog.show();
	}
}
