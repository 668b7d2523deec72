/*
 * A no-argument function object that, when invoked, creates a SeaSkuPanelScreenshotCallback for
 * the fragment it holds, or returns null on older Android versions.
 */
package app.ui;

import android.os.Build;

import X._0mlQ;

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.strategy.SeaSkuPanelFragment;

import kotlin.jvm.functions.Function0;

public final class SeaSkuPanelLazyFactory extends _0mlQ implements Function0 {
    public final SeaSkuPanelFragment $fragment;

    // The callback is only created on API level 34 and above.
    @Override
    public final Object invoke() {
        if (Build.VERSION.SDK_INT >= 34) {
            // Each call builds a new callback, because nothing is cached in this object.
            return new SeaSkuPanelScreenshotCallback(this.$fragment);
        }
        return null;
    }

    public SeaSkuPanelLazyFactory(SeaSkuPanelFragment seaSkuPanelFragment) {
        super(0);
        this.$fragment = seaSkuPanelFragment;
    }
}
