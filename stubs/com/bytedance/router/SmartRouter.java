package com.bytedance.router;

import android.content.Context;

/** Stands for the maker's router: opens the app's pages by scheme URL (aweme://...). */
public final class SmartRouter {
    private SmartRouter() {
    }

    public static SmartRoute buildRoute(Context context, String url) {
        return new SmartRoute(context, url);
    }
}
