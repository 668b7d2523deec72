/*
 * Route handler that claims URIs whose host is sign. handle reads the url query parameter through
 * UriProtector and reports success with true, and handleWithParams ignores its map, delegates to
 * handle and also returns true.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.mt.protector.impl.UriProtector;

import java.util.Map;

public final class SignUriHandler implements RouteUriHandler {
    @Override
    public final boolean handle(Context context, Uri uri) {
        String targetUrl = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "url");
        
        new Intent().putExtra("url", targetUrl);
        
        return true;
    }

    @Override
    public final boolean canHandle(Uri uri) {
        // A null host does not match.
        return TextUtils.equals("sign", uri.getHost());
    }

    @Override
    public final boolean handleWithParams(Context context, Uri uri, Map<String, String> map) {
        handle(context, uri);
        
        return true;
    }
}
