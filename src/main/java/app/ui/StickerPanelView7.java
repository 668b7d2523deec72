/*
 * Panel component contract for a sticker panel: loading and empty states, a check for more data,
 * visibility, and showing a given effect.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public interface StickerPanelView7 extends PanelComponent {
    boolean hasMore();

    boolean isShowing();

    void setEmptyVisible(boolean visible);

    void setLoading(boolean loading);

    void showEffect(Effect effect);
}
