/*
 * Listens to card load results for a popup fragment. On error it switches the fragment to its
 * fallback sheet and logs the failure. On success it records the params under the
 * EcSeaPopupFragment tag.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.container.SeaLivePopupFragment;

public final class SeaPopupLoadListener extends LynxCardCallback {

    /**
     * Held so that onError can open the fallback sheet.
     */
    public final SeaLivePopupFragment fragment;

    public SeaPopupLoadListener(SeaLivePopupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(String error, SeaContentLynxCardLoadParams params) {
        // The fallback is opened first, before any logging work.
        fragment.openFallbackSheet();

        SeaContentLogger2 logger = SeaContentLogger2.INSTANCE;
        StringBuilderCache.release(
            StringBuilderCache.obtain()
                .append("onLoadFailed, errorMsg: ")
                .append(error)
                .append(", params: ")
                .append(params)
        );
        SeaContentLogger2.logLoadFailure(logger);
    }

    @Override
    public final void onLoadSuccess(SeaContentLynxCardLoadParams params, SeaLynxCard card) {
        // The built message is kept and passed to logRecord as its text.
        String message = StringBuilderCache.release(
            StringBuilderCache.obtain()
                .append("onLoadSuccess, params: ")
                .append(params)
        );
        SeaContentLogger2.logRecord("EcSeaPopupFragment", message);
    }
}
