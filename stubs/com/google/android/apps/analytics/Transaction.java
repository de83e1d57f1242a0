/*
 * Tax and shipping stay 0.0 unless set, as the purchase test's line shows.
 */
package com.google.android.apps.analytics;

/**
 * Stand-in for the tracker library's e-commerce transaction: what GoogleAnalyticsTracker sends.
 */
public class Transaction 
{
	String orderId, storeName;
	double totalCost, totalTax, shippingCost;
	public static class Builder 
	{
		private final Transaction t = new Transaction();
		public Builder(String orderId, double totalCost)
		{
			t.orderId = orderId;
			t.totalCost = totalCost;
		}
		public Builder setStoreName(String storeName)
		{
			t.storeName = storeName;
			return this;
		}
		public Builder setTotalTax(double totalTax)
		{
			t.totalTax = totalTax;
			return this;
		}
		public Builder setShippingCost(double shippingCost)
		{
			t.shippingCost = shippingCost;
			return this;
		}
		public Transaction build()
		{
			return t;
		}
	}
}
