/*
 * Returns true when the lazily loaded config's enableStickerImageRefresh is above zero. A value of
 * 1 gives true, and 0 gives false.
 */
package app.ui;

import com.ss.android.ugc.aweme.image.experiment.TTIMImageRefreshConfig;

import kotlin.jvm.functions.Function0;

public final class StickerRefreshEnabled extends BaseLambda implements Function0 {

    public final Object invoke() {
        return ((TTIMImageRefreshConfig) ImageRefreshConfigHolder.configLazy.getValue()).enableStickerImageRefresh > 0;
    }

    public StickerRefreshEnabled() {
        super(0);
    }
}
