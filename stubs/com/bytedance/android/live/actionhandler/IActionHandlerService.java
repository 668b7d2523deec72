package com.bytedance.android.live.actionhandler;

import android.content.Context;
import android.net.Uri;

/**
 * Stands for the live SDK's action handler service (a stub: the SDK is not served): it opens the
 * page that a scheme URL names. handle answers whether the URL was handled.
 */
public interface IActionHandlerService {
    boolean handle(Context context, String url);

    default boolean handle(Context context, Uri uri) {
        return uri != null && handle(context, uri.toString());
    }
}
