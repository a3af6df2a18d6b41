// Stand-in for the Play billing helper (see README): no store is reached and it answers unpaid.
package com.android.vending.billing.util;

import java.util.Set;

/**
 * Stand-in for the Play billing helper's inventory: the product ids the user owns.
 */
public class Inventory {

	private final Set<String> owned;

	Inventory(Set<String> owned) {
		this.owned = owned;
	}

	/** Whether the product is owned. */
	public boolean a(String sku) {
		return owned.contains(sku);
	}
}
