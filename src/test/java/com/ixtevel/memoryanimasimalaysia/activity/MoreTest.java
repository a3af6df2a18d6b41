/*
 * Opens the more screen from the home screen's tile and checks the about dialog, the store links
 * and sharing. The first test keeps Robolectric's default of starting any intent, so the store-app
 * links are used; the second turns on activity checking and registers a browser only for the web
 * links, so the screen falls back to them.
 */
package com.ixtevel.memoryanimasimalaysia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.ixtevel.memoryanimasimalaysia.MemoryGameApplication;
import com.ixtevel.memoryanimasimalaysia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 9: the more screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {

	/**
	 * The store details address of this package, shared by the share text and the web fallback.
	 */
	private static final String DETAILS = "play.google.com/store/apps/details?id=com.ixtevel.memoryanimasimalaysia";

	private static MoreActivity openMore() {
		HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
		home.findViewById(R.id.more_app_view).performClick();
		return Robolectric.buildActivity(MoreActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	/** Taps a tile and returns the data of the view intent it starts. */
	private static String opened(MoreActivity more, int tile) {
		more.findViewById(tile).performClick();
		return shadowOf(more).getNextStartedActivity().getDataString();
	}

	@Test
	public void aboutStoreLinksAndShare() {
		MoreActivity more = openMore();
		more.findViewById(R.id.about_layout).performClick();
		Dialog about = ShadowDialog.getLatestDialog();
		String message = ((TextView) about.findViewById(R.id.message_textview)).getText().toString();
		// The about message holds the app name line, a blank line, the version line ending in 1,
		// another blank line, and ends with the response message.
		assertTrue(message.startsWith(more.getString(R.string.app_name_message) + " " + more.getString(R.string.app_name)
				+ "\n\n" + more.getString(R.string.app_version) + " 1\n\n"));
		assertTrue(message.endsWith(more.getString(R.string.response_message)));
		// Only the OK button shows.
		assertEquals(View.GONE, about.findViewById(R.id.cancel_button).getVisibility());
		about.findViewById(R.id.ok_button).performClick();
		assertFalse(about.isShowing());

		// No activity is checked here, so each tile starts its store-app uri.
		assertEquals("market://search?q=pub:SampleStudio", opened(more, R.id.moreapp_layout));
		assertEquals("market://details?id=com.ixtevel.memoryanimasimalaysia", opened(more, R.id.checkfor_updates_layout));
		assertEquals("market://details?id=com.ixtevel.memoryanimasimalaysia", opened(more, R.id.rate_us_layout));

		more.findViewById(R.id.share_layout).performClick();
		Intent chooser = shadowOf(more).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(MemoryGameApplication.getShareText(),
				((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
		// The share text is the app name, a new line and the store details link.
		assertEquals(more.getString(R.string.app_name) + "\nhttp://" + DETAILS, MemoryGameApplication.getShareText());
	}

	@Test
	public void storeLinksFallBackToWebWithoutStoreApp() {
		MoreActivity more = openMore();
		Application app = RuntimeEnvironment.getApplication();
		// A browser entry that resolves the two web links only.
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		for (String web : new String[] { "https://play.google.com/store/apps/developer?id=SampleStudio&hl=en", "http://" + DETAILS })
			shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
		// With checking on, an intent nothing resolves, such as the store-app uris, throws
		// ActivityNotFoundException when started.
		shadowOf(app).checkActivities(true);

		// The developer page falls back to an https link and the details links to the http one.
		assertEquals("https://play.google.com/store/apps/developer?id=SampleStudio&hl=en", opened(more, R.id.moreapp_layout));
		assertEquals("http://" + DETAILS, opened(more, R.id.checkfor_updates_layout));
		assertEquals("http://" + DETAILS, opened(more, R.id.rate_us_layout));
	}
}
