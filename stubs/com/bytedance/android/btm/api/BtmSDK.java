package com.bytedance.android.btm.api;

import androidx.fragment.app.Fragment;

/**
 * Stands for the maker's page-tracking SDK (a stub: the tracking service is not served). A page
 * registers its tracking id when it is created; here nothing is sent.
 */
public final class BtmSDK {
    public static final BtmSDK INSTANCE = new BtmSDK();

    private BtmSDK() {
    }

    public void registerBtmPageOnCreate(Fragment page, String btm, String extra) {
    }
}
