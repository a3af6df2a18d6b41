// Stand-in for the Play billing helper (see README): no store is reached and it answers unpaid.
package com.android.vending.billing.util;

/**
 * Stand-in for the Play billing helper's result of a setup, query or purchase.
 */
public class IabResult {

	private final boolean success;

	public IabResult(boolean success) {
		this.success = success;
	}

	/** Whether the operation succeeded. */
	public boolean b() {
		return success;
	}
}
