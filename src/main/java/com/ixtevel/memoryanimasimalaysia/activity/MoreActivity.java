/*
 * Secondary screen that shows an about dialog, opens the store search or this app's store page,
 * and shares text through a chooser. On creation it shows the bottom banner unless ads were
 * removed, then asks for an interstitial that MoreAdListener shows as soon as it loads. The about
 * dialog is kept in aboutDialog so that the dialog's listeners can dismiss it and onDestroy can
 * close it.
 */
package com.ixtevel.memoryanimasimalaysia.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ixtevel.memoryanimasimalaysia.BaseActivity;
import com.ixtevel.memoryanimasimalaysia.MemoryGameApplication;
import com.ixtevel.memoryanimasimalaysia.R;
import com.ixtevel.memoryanimasimalaysia.util.AppUtils;
import com.ixtevel.memoryanimasimalaysia.util.SettingsStore;

public class MoreActivity extends BaseActivity {
	
	/** For Admob view ad at bottom */
	private RelativeLayout bottomAdsView;
	/** For Admob interistial ad */
	InterstitialAd interstitialAd;
	
	Dialog aboutDialog;
	
	private Context context;
	
	/**
	 * To show the banner ad unless ads are removed, then load the interstitial
	 * 
	 */
	private void setupAds() {
		// Reuse banner ad that already added at the screen mockup
		if (bottomAdsView == null)
			bottomAdsView = (RelativeLayout)findViewById(R.id.bottom_ads_view);
		
		// When ads are removed the banner is set to GONE, so it takes no layout space;
		// loadInterstitial is still called, but it checks the same flag itself.
		if (!SettingsStore.isAdsRemoved(context)) {
			bottomAdsView.setVisibility(View.VISIBLE);
			AppUtils.loadAd(this, bottomAdsView);
		} else
			bottomAdsView.setVisibility(View.GONE);
		
		loadInterstitial();
	}
	
	/**
	 * Share text via...
	 * 
	 * @param subject
	 * @param text
	 * 
	 */
	private void shareText(String subject, String text){
		// ACTION_SEND with the text/plain type, wrapped in createChooser, lets the user pick any
		// app that accepts plain text, under the share_via title.
		Intent intent = new Intent(Intent.ACTION_SEND);

		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, text);

		startActivity(Intent.createChooser(intent, getString(R.string.share_via)));
	}
	
	/**
	 * To display about info
	 * 
	 * @param title
	 * @param message
	 * @param okText
	 * @param cancelText
	 * @param showOkOnly
	 */
	private void showAboutDialog(String title, String message, String okText, String cancelText, boolean showOkOnly){
		// It is inflated without a parent because the Dialog's setContentView attaches it below.
		View contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.about_dialog_view, null);
		// To setup views
		TextView titleView = (TextView)contentView.findViewById(R.id.title_textview);
		TextView messageView = (TextView)contentView.findViewById(R.id.message_textview);
		Button okButton = (Button)contentView.findViewById(R.id.ok_button);
		Button cancelButton = (Button)contentView.findViewById(R.id.cancel_button);
		TextView emailText = (TextView)contentView.findViewById(R.id.email_textview);
		
		String email = "contact@memorygame.example";
		emailText.setText(email);
		
		// To show dialog
		if (aboutDialog != null){
			// An earlier about dialog is closed first, so repeated taps never stack dialogs and
			// aboutDialog always refers to the one on screen, which MoreOkClickListener and
			// MoreCancelClickListener dismiss.
			aboutDialog.dismiss();
			aboutDialog = null;
		}
		
		aboutDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
		aboutDialog.setContentView(contentView);
		aboutDialog.setOnKeyListener(new MoreDialogKeyListener(this));
		aboutDialog.setOnDismissListener(new MoreDialogDismissListener(this));
		// Outside touches do not close the dialog; only the back key, handled by
		// MoreDialogKeyListener, or one of the two buttons does.
		aboutDialog.setCanceledOnTouchOutside(false);
		
		titleView.setText(title);
		messageView.setText(message);

		// When showOkOnly is true, cancelText is never used and the cancel button is hidden.
		// showAboutInfo always passes true.
		if (showOkOnly) {
			okButton.setText(okText);
			cancelButton.setVisibility(View.GONE);
		} else {
			okButton.setText(okText);
			cancelButton.setText(cancelText);
		}
		
		okButton.setOnClickListener(new MoreOkClickListener(this));
		cancelButton.setOnClickListener(new MoreCancelClickListener(this));
		// Display dialog
		aboutDialog.show();
	}
	
	/**
	 * To load interstitial 
	 */
	private void loadInterstitial() {
		// An interstitial is requested only when the network is up and ads are not removed;
		// otherwise interstitialAd keeps its earlier value.
		if (AppUtils.isNetworkConnected(context) && !SettingsStore.isAdsRemoved(context)) {
		// To create an interstitial ad view
			interstitialAd = new InterstitialAd(this);
			// Insert the Ad Unit ID
			interstitialAd.setAdUnitId(getString(R.string.admob_interistial_ads_id));
			
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);
			// Set the AdListener for the ad
			interstitialAd.setAdListener(new MoreAdListener(this));
		}
	}
	
	/**
	 * To open market through search...
	 */
	private void openMarketSearch() {
		try {
			// The market scheme needs an app that can handle it. If none exists, startActivity
			// throws ActivityNotFoundException and the web address is opened instead.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:SampleStudio")));
		} catch (android.content.ActivityNotFoundException anfe) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=SampleStudio&hl=en")));
		}
	}
	
	/**
	 * To open app store page
	 */
	private void openAppStorePage(){
		try {
			// The same fallback as in openMarketSearch, here using this package's name so the page
			// shown is this app's own.
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + context.getPackageName())));
		} catch (android.content.ActivityNotFoundException anfe) {
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
		}
	}
	
	/**
	 * To display app info
	 */
	private void showAboutInfo(){
		try {
			// For example, the result is "<app_name_message> <app_name>", a blank line,
			// "<app_version> <versionCode>", a blank line, then the four remaining strings, each
			// separated by a blank line.
			String constantSpace = " ";
			String constantNew = "\n\n";
			
			// To compose app name message
			String appName = new StringBuilder(getString(R.string.app_name_message)).append(constantSpace).append(getString(R.string.app_name)).append(constantNew).toString();
			// To compose app version message
			String appVersion = new StringBuilder(getString(R.string.app_version)).append(constantSpace).append(context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).versionCode).append(constantNew).toString();
			
			// To compose wrap up message
			String message = new StringBuilder(getString(R.string.inapp_message)).append(constantNew).append(getString(R.string.graphics_usage)).append(constantNew).append(getString(R.string.audio_usage)).append(constantNew).append(getString(R.string.response_message)).toString();
			
			// To display about dialog
			showAboutDialog(getString(R.string.about), new StringBuilder().append(appName).append(appVersion).append(message).toString(), getString(R.string.ok), getString(R.string.cancel), true);
		} catch (PackageManager.NameNotFoundException e) {
			// If getPackageInfo cannot find this package, only the stack trace is printed and no
			// dialog appears.
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_layout);
		
		// This must be set before setupAds, because setupAds and loadInterstitial read context.
		context = this;
				
		setupAds();
	}
	
	@Override
	protected void onDestroy() {
		if (context != null){
			// The dialog is closed here so it does not outlive the activity's window.
			if (aboutDialog != null){
				aboutDialog.dismiss();
				aboutDialog = null;
			}
			
			bottomAdsView = null;
			context = null;
			
			super.onDestroy();
		}
	}

	/**
	 * To handle view click event
	 * 
	 * @param view
	 */
	public void viewClickHandler(View view) {
		switch (view.getId()) {
			case R.id.about_layout:
				showAboutInfo();
				break;
			case R.id.moreapp_layout:
				openMarketSearch();
				break;
			case R.id.share_layout:
				// The shared body comes from the application object, and the subject comes from a
				// string resource.
				String content = MemoryGameApplication.getShareText();
				shareText(getString(R.string.share_subject), content);
				break;
			case R.id.checkfor_updates_layout:
				openAppStorePage();
				break;
			// Rating and checking for updates both open the same store page.
			case R.id.rate_us_layout:
				openAppStorePage();
				break;
			default:
				break;
		}
	}
}
