package com.bytedance.android.btm.api;

import androidx.fragment.app.Fragment;

import com.bytedance.android.btm.api.model.PageFinder;

import java.util.HashMap;
import java.util.Map;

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

    /**
     * The params that an event of the btm id on the page carries; the SDK keeps no page chain
     * here, so there are none.
     */
    public static Map<String, Object> createReportParams(String btm, PageFinder page) {
        return new HashMap<>();
    }
}
