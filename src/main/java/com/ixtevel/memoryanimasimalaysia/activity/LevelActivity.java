package com.ixtevel.memoryanimasimalaysia.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.InterstitialAd;
import com.ixtevel.memoryanimasimalaysia.R;
import com.ixtevel.memoryanimasimalaysia.adapter.LevelAdapter;
import com.ixtevel.memoryanimasimalaysia.util.AppUtils;
import com.ixtevel.memoryanimasimalaysia.util.SettingsStore;

import java.util.ArrayList;

public class LevelActivity extends Activity {
	
	int levelIndex;
	
	private ListView levelListView;
	LevelAdapter levelAdapter;
	ArrayList levels;
	
	/** Progress dialog to be displayed when loading levels */
	ProgressDialog loadingDialog;
	
	private LevelLoadTask loadTask;
	
	Context context;

	/** For Admob view ad at bottom */
	private RelativeLayout bottomAdsView;
	/** For Admob interistial ad */
	private InterstitialAd interstitialAd;

	/**
	 * To show the banner ad unless ads are removed
	 * 
	 */
	private void setupAds() {
	// Reuse banner ad that already added at the screen mockup
		if (bottomAdsView == null)
			bottomAdsView = (RelativeLayout)findViewById(R.id.bottom_ads_view);
		
		if (!SettingsStore.isAdsRemoved(context)) {
			bottomAdsView.setVisibility(View.VISIBLE);
			AppUtils.loadAd(this, bottomAdsView);
		} else
			bottomAdsView.setVisibility(View.GONE);
	}
	
	/**
	 * To initialize and setup all views and variables
	 */
	private void setupViews(){
		// Must run before the list is shown, since showLevels selects this index.
		levelIndex = computeLevelIndex();
		// Progress dialog with a loading message
		loadingDialog = new ProgressDialog(context);
		loadingDialog.setMessage(getString(R.string.loading));
		// The dialog could not to be cancelled
		loadingDialog.setCancelable(false);
		
		levelListView = (ListView)findViewById(R.id.list_view);
		levelListView.setOnItemClickListener(itemClickListener);
	}
	
	/**
	 * To get total column and row setting to determine which level is selected
	 * 
	 * @return
	 */
	private int computeLevelIndex(){
		int columns = SettingsStore.getColumns(context);
		int rows = SettingsStore.getRows(context);
		
		// Maps each supported columns by rows size to a list position; viewClickHandler applies
		// the reverse mapping.
		if (columns == 4 && rows == 4)
			return 0;
		else if (columns == 4 && rows == 5)
			return 1;
		else if (columns == 4 && rows == 6)
			return 2;
		else if (columns == 5 && rows == 6)
			return 3;
		else if (columns == 6 && rows == 6)
			return 4;
		
		// Any other combination falls back to the first level, 4 by 4.
		return 0;
	}
	
	/**
	 * To start to load level list 
	 */
	private void startLoadingLevels(){
		// A running load is cancelled before a new one starts so only one task fills levels.
		if (loadTask != null){
			loadTask.cancel(true);
			loadTask = null;
		}
		
		loadTask = new LevelLoadTask(this);
		loadTask.execute();
	}

	/**
	 * To display level list in listview
	 */
	final void showLevels() {
		if (levelAdapter == null) {
			levelAdapter = new LevelAdapter(context);
			levelListView.setAdapter(levelAdapter);
		}
		
		levelAdapter.setSelectedPosition(levelIndex);
		levelAdapter.notifyDataSetChanged();		
		
		// The adapter receives the loaded levels on each call, after the selection is set.
		levelAdapter.setItems(levels);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level_layout);
		context = this;
		
		setupViews();
		setupAds();
		
		startLoadingLevels();
	}
	
	@Override
	protected void onDestroy() {
		// A null context means cleanup has already run, so a second call does nothing.
		if (context != null){
			if (loadTask != null){
				loadTask.cancel(true);
				loadTask = null;
				// A cancelled task never reaches onLoadFinished, so its dialog is closed here.
				loadingDialog.dismiss();
			}
			
			if (levelAdapter != null){
				levelAdapter.clear();
				levelAdapter = null;
			}
			
			interstitialAd = null;
			levels = null;
			levelListView = null;
			context = null;
			
			super.onDestroy();
		}
	}

	private AdapterView.OnItemClickListener itemClickListener = new LevelItemClickListener(this);

	/**
	 * To handle viw click event 
	 * 
	 * @param view
	 */
	public void viewClickHandler(View view) {
		switch (view.getId()) {
			case R.id.ok_button:
				// Defaults of 4 by 4 cover index 0 and any index not listed below.
				int row = 4;
				int column = 4;
				
				switch (levelIndex){
					case 1:
						column = 4;
						row = 5;
						break;
					case 2:
						column = 4;
						row = 6;
						break;
					case 3:
						column = 5;
						row = 6;
						break;
					case 4:
						column = 6;
						row = 6;
						break;
				}
				// To save the level setting
				SettingsStore.setColumns(context, column);
				// Both values are saved before finish, so the home screen reads the new size in
				// onResume.
				SettingsStore.setRows(context, row);
				// To finish this activity now
				finish();
				break;
			default:
				break;
		}
	}
}
