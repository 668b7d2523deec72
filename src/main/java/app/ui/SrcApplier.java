/*
 * Queues a src string for the player. When applied, it passes that same string to the view's LJJJ
 * and then to LJJIZ.
 */
package app.ui;

import com.zenlafen.animax.AnimaXPlayer;
import com.zenlafen.animax.UIAnimaX;

/**
 * 数据源 - SRC
 */
public final class SrcApplier implements PlayerAction4 {

    public final UIAnimaX view;
    public final String src;

    public SrcApplier(UIAnimaX view, String src) {
        this.view = view;
        this.src = src;
    }

    @Override
    public void applyTo(AnimaXPlayer player) {
        player.setSrc(src);
        view.LJJJ(src);
        view.LJJIZ(src);
    }
}
