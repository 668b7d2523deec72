/*
 * On each refresh tick, shows or hides the owner's sticker view depending on whether the sticker
 * struct has timestamps at the given time, then binds the lazily created EmojiStickerOwner to the
 * provider's view. Binding is posted through a ViewPostRunnable while the view still has zero
 * width or height, and done at once otherwise. A null time or a null struct leaves everything
 * unchanged.
 */
package app.ui;

import app.runnable.ViewPostRunnable;

import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.sticker.data.NormalTrackTimeStamp;

import java.util.List;

public final class StickerTimeListener implements StickerRefreshListener {
    public final InteractStickerOwner owner;

    public StickerTimeListener(InteractStickerOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh(Long time) {
        InteractStickerOwner stickerOwner = this.owner;
        if (time != null) {
            long t = time.longValue();
            InteractStickerStruct struct = stickerOwner.stickerStruct;
            if (struct != null) {
                List<NormalTrackTimeStamp> stamps =
                        StickerAttrHelper.getTimeStamps(t, struct);

                // A null or empty list hides the sticker with GONE (8). A non-empty list sets it
                // to VISIBLE (0) only when it is not visible already.
                if (stamps == null || stamps.isEmpty()) {
                    View stickerView = stickerOwner.stickerView;
                    if (stickerView != null) {
                        ViewUtils5.setVisibility(8, stickerView);
                    }
                } else {
                    View stickerView = stickerOwner.stickerView;
                    if (stickerView == null || stickerView.getVisibility() != 0) {
                        View stickerView2 = stickerOwner.stickerView;
                        if (stickerView2 != null) {
                            ViewUtils5.setVisibility(0, stickerView2);
                        }
                    }
                }

                ViewProvider6 viewProvider = stickerOwner.viewProvider;
                // Binding needs both a view provider and its view; without them only the
                // visibility update above takes effect.
                if (viewProvider != null && viewProvider.getView() != null) {
                    // The lazy owner is first created here, on the first tick that has a view to
                    // bind.
                    EmojiStickerOwner stickerOwner2 =
                            stickerOwner.stickerOwnerLazy.getValue();

                    ViewProvider6 vp = stickerOwner.viewProvider;
                    // The provider is read again after the check above, so this throws only if it
                    // became null in between.
                    if (vp == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }

                    View view = vp.getView();

                    // Zero width or height means the view has not been laid out yet, so binding is
                    // posted to run later on the view's queue instead of being done now.
                    if (view.getWidth() == 0 || view.getHeight() == 0) {
                        HandlerHook.viewPost(view,
                                new ViewPostRunnable(view, stickerOwner2, 65));
                    } else {
                        stickerOwner2.bindView(view);
                    }
                }
            }
        }
    }
}
