// Stands for the maker's strategy center engine (on-device strategies per account), which no
// registry serves: it keeps the account that the app has switched to.
package com.tiktok.strategycenterengine.manager;

public final class TTMStrategyCenterManager {
    private static volatile String accountId;

    private TTMStrategyCenterManager() {
    }

    /** The app has switched to the account with this id. */
    public static void accountChange(String id) {
        accountId = id;
    }

    public static String getAccountId() {
        return accountId;
    }
}
