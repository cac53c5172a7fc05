/*
 * Opens the product list, the market, or billing for one product string.
 */
package com.synoza.System;

public interface IMarket {
	public void StartProductsList();
	public void StartMarket();
	public void StartBilling(String productString);
}
