/*
 * Checks the remove-ads purchase on the home screen and the banner and interstitial of each
 * screen, calling the purchase listener directly and switching connectivity through the shadow
 * connectivity manager. Flags go through SettingsStore before the screen that reads them is
 * created.
 */
package com.ixtevel.memoryanimasimalaysia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.android.vending.billing.util.IabResult;
import com.android.vending.billing.util.Purchase;
import com.ixtevel.memoryanimasimalaysia.R;
import com.ixtevel.memoryanimasimalaysia.util.SettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs 10 and 11: removing the ads through the billing stand-in, and the ads themselves.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsBillingTest {

	/**
	 * Product id carried by the purchase handed to the listener; the home screen treats a purchase
	 * with this id as removing the ads.
	 */
	private static final String REMOVE_ADS = "PASTE YOUR REMOVE ADS PURCHASE ID";

	@Test
	public void removeAdsQueriesPurchasesAndHidesAdsOnceBought() {
		// The flag starts true so the banner begins hidden; the purchase query later clears it
		// because nothing is owned.
		SettingsStore.setAdsRemoved(RuntimeEnvironment.getApplication(), true);
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).create().start().resume().get();
		View tile = home.findViewById(R.id.inapp_purchase_view);
		View bar = home.findViewById(R.id.bottom_ads_view);
		assertEquals(View.GONE, bar.getVisibility());

		tile.performClick();
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		// Before billing setup has signed in, a tap shows the login-needed message instead of
		// starting a purchase.
		assertEquals(home.getString(R.string.login_needed_message), shadowOf(error).getMessage().toString());

		// After 10 ms of the looper, setup has signed in and found no remove-ads purchase, so the
		// flag is false and tile and banner are back.
		Idle.forMillis(10);
		assertTrue(home.signedIn);
		assertFalse(SettingsStore.isAdsRemoved(home));
		assertEquals(View.VISIBLE, tile.getVisibility());
		assertEquals(View.VISIBLE, bar.getVisibility());

		// A tap while signed in starts a purchase, but nothing changes until the listener reports
		// one.
		tile.performClick();
		Idle.forMillis(10);
		assertFalse(SettingsStore.isAdsRemoved(home));
		assertEquals(View.VISIBLE, tile.getVisibility());

		// A successful result for REMOVE_ADS sets the flag, makes the tile INVISIBLE rather than
		// GONE and removes the banner.
		home.purchaseFinishedListener.a(new IabResult(true), new Purchase(REMOVE_ADS));
		assertTrue(SettingsStore.isAdsRemoved(home));
		assertEquals(View.INVISIBLE, tile.getVisibility());
		assertEquals(View.GONE, bar.getVisibility());
	}

	@Test
	public void everyScreenRequestsBannerAndShowsLoadedInterstitial() {
		Class<?>[] screens = { HomeActivity.class, LevelActivity.class, CategoryActivity.class, GameActivity.class,
				MoreActivity.class };
		for (Class<?> screen : screens) {
			// Dialogs shown before this screen are counted, so only one this screen shows passes;
			// the level screen is exempt from the interstitial check.
			int shown = ShadowDialog.getShownDialogs().size();
			Activity activity = Robolectric.setupActivity(screen.asSubclass(Activity.class));
			assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_ads_view).getVisibility());
			assertEquals("Ad", ((TextView) activity.findViewById(R.id.adView)).getText().toString());
			if (screen != LevelActivity.class)
				assertTrue(ShadowDialog.getShownDialogs().size() > shown && ShadowDialog.getLatestDialog().isShowing());
		}
	}

	@Test
	public void offlineOrWithAdsRemovedNoAdShows() {
		ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = network.getActiveNetworkInfo();
		// A null active network means offline: no banner, and no interstitial is even created.
		shadowOf(network).setActiveNetworkInfo(null);
		HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
		assertEquals(View.GONE, home.findViewById(R.id.bottom_ads_view).getVisibility());
		assertNull(home.interstitialAd);

		shadowOf(network).setActiveNetworkInfo(online);
		// Online again with the flag set, so the flag alone must keep the game screen's ads away,
		// even after 100 ms of delayed work.
		SettingsStore.setAdsRemoved(home, true);
		GameActivity game = Robolectric.setupActivity(GameActivity.class);
		Idle.forMillis(100);
		assertEquals(View.GONE, game.findViewById(R.id.bottom_ads_view).getVisibility());
		assertNull(game.interstitialAd);
	}
}
