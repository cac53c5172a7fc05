/*
 * Lists five credit packs by label. When one is picked, it asks Resident.market to bill the
 * matching product and then closes itself.
 */
package com.synoza.resident;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.synoza.Billing.Products;
import com.synoza.Resident;

/**
 * The credits for sale; a pick asks the market for that purchase.
 */
public class PurchaseList extends ListActivity {
	/**
	 * PRODUCTS and LABELS are parallel: the row position indexes both, so their order and length
	 * must match.
	 */
	private static final String[] PRODUCTS = {Products.CREDITS_500, Products.CREDITS_1500,
		Products.CREDITS_3000, Products.CREDITS_5000, Products.CREDITS_10000};
	private static final String[] LABELS = {"500 credits", "1500 credits", "3000 credits",
		"5000 credits", "10000 credits"};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, LABELS));
	}

	@Override
	protected void onListItemClick(ListView list, View view, int position, long id) {
		Resident.market.StartBilling(PRODUCTS[position]);
		// Closing right away leaves the billing outcome to the market; the list does not wait for
		// it.
		finish();
	}
}
