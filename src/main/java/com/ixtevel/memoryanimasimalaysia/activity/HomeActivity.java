package com.ixtevel.memoryanimasimalaysia.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.vending.billing.util.IabHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ixtevel.memoryanimasimalaysia.BaseActivity;
import com.ixtevel.memoryanimasimalaysia.R;
import com.ixtevel.memoryanimasimalaysia.util.AppUtils;
import com.ixtevel.memoryanimasimalaysia.util.SettingsStore;

/**
 * 
 * <p>
 * Home page of the app
 * 
 */

public class HomeActivity extends BaseActivity {
	
	private TextView levelsValuesView;
	private TextView categoryValuesView;
	private String[] categories;

	private View purchaseView;
	private RelativeLayout bottomAdsView;
	Dialog settingsDialog;
	
	/** Ads variables **/
	InterstitialAd interstitialAd;

	/** In App billing variables **/
	private IabHelper billingHelper;
	private AlertDialog alertDialog;
	Context context;
	boolean signedIn;
		
	IabHelper.QueryInventoryFinishedListener queryInventoryListener = new HomeInventoryListener(this);
	IabHelper.OnIabPurchaseFinishedListener purchaseFinishedListener = new HomePurchaseListener(this);

	/** To receive settings change notification and take necessary actions **/
	private HomeSettingsReceiver settingsReceiver;

	/** Press back to leave app **/
	boolean backPressedOnce;
	// Handler to reset after press back
	Handler backHandler = new HomeResetHandler(this);

	/**
	 * To setup billing service
	 */
	private void setupBilling() {
		billingHelper.a(new HomeBillingSetupListener(this));
	}

	/**
	 * To load views
	 */
	private void loadViews() {
		categories = getResources().getStringArray(R.array.categories);
		levelsValuesView = (TextView) findViewById(R.id.levels_values_textview);
		categoryValuesView = (TextView) findViewById(R.id.category_values_textview);
		
		purchaseView = findViewById(R.id.inapp_purchase_view);
	}

	/**
	 * Purchase in app by item id
	 * 
	 * @param itemId
	 */
	final void purchase(String itemId) {
		// launch the purchase UI flow
		// job to be done:
		// 1. check if the user is signed in, if not, promp the error message
		if (signedIn) {
			// The helper is set to null in onDestroy, so a purchase after that does nothing.
			if (billingHelper != null) {
				billingHelper.b();
				// 303 is the request code for this purchase flow; the result is delivered to
				// purchaseFinishedListener.
				billingHelper.launchPurchaseFlow(this, itemId, 303, purchaseFinishedListener);
			}
		} else {
			// promp the error message
			showErrorDialog(getString(R.string.login_needed_message));
		}

	}

	/**
	 * Query all in app purchases items from Google Play
	 */
	final void queryPurchases() {
		// Inventory is only queried once the user is signed in and the helper still exists, which
		// it does not after onDestroy.
		if (signedIn && billingHelper != null) {
			billingHelper.b();
			billingHelper.queryInventoryAsync(queryInventoryListener);
		}
	}
	
	/**
	 * To show or remove ads according to current billing status
	 */
	final void updateAdsVisibility() {
		// This first call sets the view visible whatever the ads setting; the branches below then
		// decide its final state.
		purchaseView.setVisibility(View.VISIBLE);

		// The banner container is looked up once and reused on later calls.
		if (bottomAdsView == null)
			bottomAdsView = (RelativeLayout)findViewById(R.id.bottom_ads_view);
			
		if (!SettingsStore.isAdsRemoved(context)) {
			purchaseView.setVisibility(View.VISIBLE);

			bottomAdsView.setVisibility(View.VISIBLE);
			AppUtils.loadAd(this, bottomAdsView);
		} else {
			// Hide the remove ads button and the banner
			purchaseView.setVisibility(View.INVISIBLE);

			bottomAdsView.setVisibility(View.GONE);
		}
		
		// Runs on every path; loadInterstitial itself skips loading when ads are removed or there
		// is no network.
		loadInterstitial();
	}
	
	/**
	 * To load interstitial 
	 */
	private void loadInterstitial(){
		// Both conditions must hold, so no interstitial request is made offline or after ads are
		// removed.
		if (AppUtils.isNetworkConnected(context) && !SettingsStore.isAdsRemoved(context)) {
		// To create an interstitial ad view
			interstitialAd = new InterstitialAd(this);
			// Insert the Ad Unit ID
			interstitialAd.setAdUnitId(getString(R.string.admob_interistial_ads_id));
			
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);
			// Set the AdListener for the ad
			interstitialAd.setAdListener(new HomeAdListener(this));
		}
	}
	
	/**
	 * To show settings dialog, e.x. sounds on, vibrations or random category
	 */
	private void showSettingsDialog(){
		View contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_view, null);
		// To setup views
		CheckBox soundCheckBox = (CheckBox)contentView.findViewById(R.id.sound_checkbox);
		CheckBox vibrationCheckBox = (CheckBox)contentView.findViewById(R.id.vibration_checkbox);
		CheckBox randomCheckBox = (CheckBox)contentView.findViewById(R.id.random_category_checkbox);
		ImageView closeImageView = (ImageView)contentView.findViewById(R.id.close_imageview);
		
		// To assign original value
		soundCheckBox.setChecked(SettingsStore.isSoundEnabled(context));
		vibrationCheckBox.setChecked(SettingsStore.isVibrationEnabled(context));
		randomCheckBox.setChecked(SettingsStore.isRandomCategory(context));
		
		// To show dialog
		if (settingsDialog != null){
			settingsDialog.dismiss();
			settingsDialog = null;
		}
		
		settingsDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
		settingsDialog.setContentView(contentView);
		settingsDialog.setOnKeyListener(new HomeDialogKeyListener(this));
		settingsDialog.setOnDismissListener(new HomeDialogDismissListener(this));
		// The dialog closes only through the close image or the back key, not by touching outside.
		settingsDialog.setCanceledOnTouchOutside(false);
		
		// To register click listener
		closeImageView.setOnClickListener(new HomeDialogCloseClickListener(this));
		
		soundCheckBox.setOnClickListener(new HomeSoundSettingListener(this, soundCheckBox));
			
		vibrationCheckBox.setOnClickListener(new HomeVibrationSettingListener(this, vibrationCheckBox));
		
		randomCheckBox.setOnClickListener(new HomeRandomCategorySettingListener(this, randomCheckBox));
		// Display dialog
		settingsDialog.show();
	}
	
	/**
	 * Show error dialog
	 * 
	 * @param message
	 */
	public void showErrorDialog(String message) {
		// Each call builds a new dialog; the field keeps only the most recent one.
		alertDialog = null;
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(message).setTitle(R.string.error);
		builder.setPositiveButton(R.string.ok, new HomeDialogOkListener(this));
		
		alertDialog = builder.create();
		alertDialog.show();
	}

	/**
	 * Leave the app only when back is pressed twice within two seconds
	 */
	@Override
	public void onBackPressed() {
		if (backPressedOnce) {
			finish();
		} else {
			backPressedOnce = true;
			AppUtils.showToast(context, getString(R.string.press_again_back_message));
			// Clearing any pending reset first means only the latest press starts the two second
			// window.
			backHandler.removeMessages(1);
			// After 2000 ms the handler gets message 1; a second press before then calls finish.
			backHandler.sendEmptyMessageDelayed(1, 2000L);
		}
	}

	/**
	 * To initiate activity
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_layout);
		context = this;
		
		// Create billing helper to integrate with Google Play
		billingHelper = new IabHelper(this, "PASTE YOUR GOOGLE PLAY LICENSE KEY");
		// Setup in app billing
		setupBilling();
		
		// Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
		// this activity.
		settingsReceiver = new HomeSettingsReceiver(this);
		// Intent receiver to receive setting changed notification
		registerReceiver(settingsReceiver, new IntentFilter("app.intent.action.SETTINGS_CHANGED"));

		// Views must be looked up before updateAdsVisibility, which dereferences purchaseView.
		loadViews();
		// To show admob
		updateAdsVisibility();
		
		// purchaseView is set in loadViews, so this must follow it.
		purchaseView.setOnClickListener(new HomeRemoveAdsClickListener(this));
	}

	/**
	 * To clear resources
	 */
	@Override
	protected void onDestroy() {
		AppUtils.stopEffect();
		AppUtils.stopMusic();

		// The helper is released once and nulled so later purchase or query calls are skipped.
		if (billingHelper != null) {
			billingHelper.a();
			billingHelper = null;
		}
		
		if (settingsDialog != null){
			settingsDialog.dismiss();
			settingsDialog = null;
		}
		
		// Remove intent receiver
		if (settingsReceiver != null) {
			unregisterReceiver(settingsReceiver);
			settingsReceiver = null;
		}
		
		interstitialAd = null;
		
		bottomAdsView = null;

		// Cleanup runs before the superclass call so activity resources are still valid.
		super.onDestroy();
	}

	/**
	 * To update settings labels
	 */
	@Override
	protected void onResume() {
		super.onResume();
		
		// Shows the board size as columns then rows, for example 4 columns and 5 rows give "4 x
		// 5".
		levelsValuesView.setText(new StringBuilder(String.valueOf(SettingsStore.getColumns(context))).append(" x ").append(SettingsStore.getRows(context)).toString());
		// The stored category is used as an index into the categories array, so it must lie within
		// its bounds.
		categoryValuesView.setText(categories[SettingsStore.getSelectedCategory(context)]);
	}

	/**
	 * To handle click events
	 * 
	 * @param view
	 */
	public void viewClickHandler(View view) {
		// Every clickable view on the home layout routes through this one handler by id.
		switch (view.getId()) {
			case R.id.levels_view:
				startActivity(new Intent(context, LevelActivity.class));
				break;
			case R.id.category_view:
				startActivity(new Intent(context, CategoryActivity.class));
				break;
			case R.id.settings_view:
				showSettingsDialog();
				break;
			case R.id.play_imageview:
				startActivity(new Intent(context, GameActivity.class));
				break;
			case R.id.more_app_view:
				startActivity(new Intent(context, MoreActivity.class));
				break;
			case R.id.inapp_purchase_view:
				purchase("PASTE YOUR REMOVE ADS PURCHASE ID");
				break;
			default:
				break;
		}
	}
}
