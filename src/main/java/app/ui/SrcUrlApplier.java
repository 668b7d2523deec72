/*
 * Behaves the same as SrcApplier: it sets the player's src, then passes the same string to the
 * view's LJJJ and then LJJIZ.
 */
package app.ui;

import com.zenlafen.animax.AnimaXPlayer;
import com.zenlafen.animax.UIAnimaX;

/**
 * 数据源 - SRC
 */
public final class SrcUrlApplier implements PlayerAction4 {

    public final UIAnimaX view;
    public final String src;

    public SrcUrlApplier(UIAnimaX view, String src) {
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
