/*
 * SparkView callback that logs each event in the same message format as the drama callback. Only
 * onPageStarted returns normally; no handler uses a fragment or changes any state.
 */
package app.ui;

import android.webkit.WebView;

public final class StubSparkViewCallback implements SparkViewCallback {
    @Override
    public final void onPageFinished(String str) {
        int level = LogSettings.level;
        StringBuilderCache.release(StringBuilderCache.acquire().append("sparkViewCallback, onPageFinished, url:").append(str));
        throw null;
    }

    @Override
    public final void onPageStarted(String str) {
        int level = LogSettings.level;
        // The message text matches DramaSparkViewCallback, so logs from both look the same.
        StringBuilderCache.release(StringBuilderCache.acquire().append("sparkViewCallback, onPageStarted, url:").append(str));
    }

    @Override
    public final void onLoadStart(KitView kitView, String str) {
        int level = LogSettings.level;
        // The URL is logged before anything else happens in the method.
        StringBuilderCache.release(StringBuilderCache.acquire().append("sparkViewCallback, onLoadStart, url:").append(str));
        throw null;
    }

    @Override
    public final void onLoadFinish(KitView kitView) {
        StringBuilder builder = StringBuilderCache.acquire();
        builder.append("sparkViewCallback, onLoadFinish, isWebEntryPageLoadFinished:");
        throw null;
    }

    @Override
    public final void onTitleReceived(String str) {
        int level = LogSettings.level;
        StringBuilderCache.release(StringBuilderCache.acquire().append("onReceivedTitle, title:").append(str));
        throw null;
    }

    @Override
    public final void onLoadFailed(String url, LoadError loadError) {
        int level = LogSettings.level;
        StringBuilderCache.release(StringBuilderCache.acquire().append("sparkViewCallback, onLoadFailed, url:").append(url));
        throw null;
    }

    @Override
    public final void onProgressChanged(WebView webView, int i) {
        int level = LogSettings.level;
        // Progress is logged for every value, including 100.
        StringBuilderCache.release(StringBuilderCache.acquire().append("sparkViewCallback, onProgressChanged, newProgress:").append(i));
        throw null;
    }
}
