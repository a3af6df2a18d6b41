// Stand-in for the Play billing helper (see README): no store is reached and it answers unpaid.
package com.android.vending.billing.util;

/**
 * Stand-in for the Play billing helper's record of a finished purchase.
 */
public class Purchase {

	private final String sku;

	public Purchase(String sku) {
		this.sku = sku;
	}

	/** The purchased product id. */
	public String a() {
		return sku;
	}
}
