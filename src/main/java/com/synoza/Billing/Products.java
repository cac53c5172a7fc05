/*
 * Holds the SKU strings of the five credit packs as constants, so each pack size is named in one
 * place.
 */
package com.synoza.Billing;

public class Products {
    // SKU for our products.
    public static final String CREDITS_500 = "com.synoza.resident.credits500";
    public static final String CREDITS_1500 = "com.synoza.resident.credits1500";
    public static final String CREDITS_3000 = "com.synoza.resident.credits3000";
    public static final String CREDITS_5000 = "com.synoza.resident.credits5000";
    public static final String CREDITS_10000 = "com.synoza.resident.credits10000";	
}
