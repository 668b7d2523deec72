package com.bytedance.android.livesdk.wallet;

/**
 * Stands for the live wallet's diamond package: how many diamonds it gives, its id in the store,
 * and its price (local and custom currency).
 */
public class Diamond {
    public long id;
    public String iapId;
    public int count;
    public int givingCount;
    public String name;
    public String price;
    public long priceMicros;
    public String currencyCode;
    public String currencyPrice;
    public String customPrice;
    public String customPriceCurrency;
    public String extraDesc;
}
