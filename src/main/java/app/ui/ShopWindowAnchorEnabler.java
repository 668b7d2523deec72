/*
 * Runnable that sets the maker's enabled flag back to true, with trace markers around the write.
 */
package app.ui;

import com.ss.android.ugc.aweme.multi.maker.ShopWindowAnchorMaker;

public final class ShopWindowAnchorEnabler implements Runnable {

    public final ShopWindowAnchorMaker maker;

    @Override
    public final void run() {
        TraceLogger.begin("ShopWindowAnchorMaker@fcfe.enableAgainRunnable$1");

        try {
            maker.enabled = true;
        } catch (Throwable e) {
            // Exceptions that ExceptionFilter calls ignorable are swallowed so the trace end still
            // runs; others propagate and skip it.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }

        TraceLogger.end("ShopWindowAnchorMaker@fcfe.enableAgainRunnable$1");
    }

    public ShopWindowAnchorEnabler(ShopWindowAnchorMaker shopWindowAnchorMaker) {
        maker = shopWindowAnchorMaker;
    }
}
