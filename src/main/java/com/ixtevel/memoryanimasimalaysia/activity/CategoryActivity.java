/*
 * Shows a grid of categories and lets the player pick one; the chosen index is read from
 * SettingsStore at start and written back only when the OK button is pressed. onCreate runs
 * initViews, setupBannerAd and loadCategories in that order. initViews must come first because it
 * reads selectedCategory and wires the grid's click listener before any data arrives.
 * loadCategories runs a CategoryLoadTask. refreshGrid pushes categories and selectedCategory into
 * a lazily created AlbumAdapter. onDestroy dismisses the dialog, cancels the task and clears the
 * adapter and held references.
 */
package com.ixtevel.memoryanimasimalaysia.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ixtevel.memoryanimasimalaysia.R;
import com.ixtevel.memoryanimasimalaysia.adapter.AlbumAdapter;
import com.ixtevel.memoryanimasimalaysia.util.AppUtils;
import com.ixtevel.memoryanimasimalaysia.util.SettingsStore;

import java.util.ArrayList;

public class CategoryActivity extends Activity {
	
	private GridView gridView;
	private Button purchaseButton;
	private CategoryLoadTask loadTask;
	/**
	 * Grid taps are handled by a CategoryItemClickListener that holds this activity.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new CategoryItemClickListener(
			this);
	private RelativeLayout bannerAdView;
	ProgressDialog progressDialog;
	ArrayList categories;
	AlbumAdapter adapter;
	Context context;
	InterstitialAd interstitialAd;
	/**
	 * Index of the highlighted category; it is loaded in initViews and persisted only by the OK
	 * button.
	 */
	int selectedCategory;

	/**
	 * Also requests an interstitial first; the banner is shown and loaded only while ads are not
	 * removed, otherwise it is hidden with GONE.
	 */
	private void setupBannerAd() {
		loadInterstitialAd();
		if (bannerAdView == null) {
			bannerAdView = (RelativeLayout) findViewById(R.id.bottom_ads_view);
		}
		if (!SettingsStore.isAdsRemoved(context)) {
			bannerAdView.setVisibility(RelativeLayout.VISIBLE);
			AppUtils.loadAd(this, bannerAdView);
		} else {
			bannerAdView.setVisibility(RelativeLayout.GONE);
		}
	}

	/**
	 * An interstitial is created only with a network connection and ads enabled; otherwise
	 * interstitialAd keeps its previous value, which is null at start.
	 */
	private void loadInterstitialAd() {
		if (AppUtils.isNetworkConnected(context)
				&& !SettingsStore.isAdsRemoved(context)) {
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(getString(R.string.admob_interistial_ads_id));

			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);
			interstitialAd.setAdListener(new CategoryAdListener(this));
		}

	}

	private void initViews() {

		selectedCategory = SettingsStore.getSelectedCategory(context);
		purchaseButton = (Button) findViewById(R.id.all_purchase_button);
		purchaseButton.setVisibility(View.GONE);
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage(getString(R.string.loading));
		progressDialog.setCancelable(false);
		gridView = (GridView) findViewById(R.id.grid_view);
		gridView.setOnItemClickListener(itemClickListener);
	}

	private void loadCategories() {
		// Cancelling the previous task before starting a new one keeps two loads from running at
		// once.
		if (loadTask != null) {
			loadTask.cancel(true);
			loadTask = null;
		}
		loadTask = new CategoryLoadTask(this);
		loadTask.execute();
	}

	/**
	 * The adapter is built on the first call and reused after that; setItems calls
	 * notifyDataSetChanged again, so the grid redraws with the new list and selection.
	 */
	final void refreshGrid() {
		if (adapter == null) {
			adapter = new AlbumAdapter(context);
			gridView.setAdapter(adapter);
		}
		adapter.setSelectedPosition(selectedCategory);
		adapter.notifyDataSetChanged();
		adapter.setItems(categories);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.category_layout);
		context = this;
		initViews();
		setupBannerAd();
		loadCategories();
	}

	@Override
	protected void onDestroy() {
		if (context != null) {
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			if (loadTask != null) {
				loadTask.cancel(true);
				loadTask = null;
			}
			if (null != adapter) {
				adapter.clear();
				adapter = null;
			}
			interstitialAd = null;
			categories = null;
			gridView = null;
			context = null;
			super.onDestroy();
		}

	}

	public void viewClickHandler(View view) {

		switch (view.getId()) {
		case R.id.ok_button:
			// Only this path saves the choice; leaving the screen any other way keeps the stored
			// category unchanged.
			SettingsStore.setSelectedCategory(context, selectedCategory);
			finish();
			break;

		default:
			break;
		}
	}
}
