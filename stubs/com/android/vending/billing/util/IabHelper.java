// Stand-in for the Play billing helper (see README): no store is reached and it answers unpaid.
package com.android.vending.billing.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

/**
 * Stand-in for the Play billing helper: no store is reached. Setup succeeds, the inventory owns
 * nothing and every purchase flow ends unpaid; each answer comes later on the main thread, as the
 * store's would.
 */
public class IabHelper {

	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * The key is ignored; the real helper keeps it to verify purchase signatures.
	 */
	public IabHelper(Context context, String base64PublicKey) {
	}

	/** Starts setup. */
	public void a(OnIabSetupFinishedListener listener) {
		handler.post(() -> listener.a(new IabResult(true)));
	}

	/** Disposes the helper: answers not yet given are dropped. */
	public void a() {
		handler.removeCallbacksAndMessages(null);
	}

	/** Ends a pending async operation; here each one ends when its answer is posted. */
	public void b() {
	}

	public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
			OnIabPurchaseFinishedListener listener) {
		handler.post(() -> listener.a(new IabResult(false), null));
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		handler.post(() -> listener.a(new IabResult(true), new Inventory(Collections.<String>emptySet())));
	}

	public interface OnIabSetupFinishedListener {
		void a(IabResult result);
	}

	public interface OnIabPurchaseFinishedListener {
		void a(IabResult result, Purchase purchase);
	}

	public interface QueryInventoryFinishedListener {
		void a(IabResult result, Inventory inventory);
	}
}
