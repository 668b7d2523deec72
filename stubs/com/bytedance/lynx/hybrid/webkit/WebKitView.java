package com.bytedance.lynx.hybrid.webkit;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.Map;

/**
 * Stands for the hybrid kit's web view (com.bytedance.lynx.hybrid.webkit): a plain WebView that
 * keeps the address it was last asked to load, as given (its raw url).
 */
public class WebKitView extends WebView {
    private String rawUrl;

    public WebKitView(Context context) {
        super(context);
    }

    public WebKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void loadUrl(String url) {
        rawUrl = url;
        super.loadUrl(url);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        rawUrl = url;
        super.loadUrl(url, additionalHttpHeaders);
    }

    public String getRawUrl() {
        return rawUrl;
    }
}
