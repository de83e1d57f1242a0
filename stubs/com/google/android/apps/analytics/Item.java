/*
 * The builder fills a single Item, and build returns that same object.
 */
package com.google.android.apps.analytics;

/**
 * Stand-in for the tracker library's e-commerce item: what GoogleAnalyticsTracker sends.
 */
public class Item 
{
	String orderId, sku, itemName, itemCategory;
	double price;
	long count;
	public static class Builder 
	{
		private final Item i = new Item();
		public Builder(String orderId, String sku, double price, long count)
		{
			i.orderId = orderId;
			i.sku = sku;
			i.price = price;
			i.count = count;
		}
		public Builder setItemName(String itemName)
		{
			i.itemName = itemName;
			return this;
		}
		public Builder setItemCategory(String itemCategory)
		{
			i.itemCategory = itemCategory;
			return this;
		}
		public Item build()
		{
			return i;
		}
	}
}
