/*
 * Reacts to refresh states of a PowerList for an EmbeddedGifPanel. While loading, the list data is
 * replaced with _0o4L.INSTANCE. A finished load tells the panel's onVisibleChange callback whether
 * any items exist and then posts a PostRunnable on the list. An error reports false.
 */
package app.ui;

import Y.PostRunnable;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StickerLoadCallback extends PageStateDispatcher {
    public final PowerList powerList;
    public final EmbeddedGifPanel panel;

    public StickerLoadCallback(PowerList powerList, EmbeddedGifPanel embeddedGifPanel) {
        this.powerList = powerList;
        this.panel = embeddedGifPanel;
    }

    @Override
    public final void onRefreshLoaded(boolean empty) {
        Function1<Boolean, Unit> f;
        f = this.panel.onVisibleChange;
        if (f != null) {
            boolean z = true;
            // Visibility comes from the list's current count, not from the empty flag passed in; a
            // count of 0 reports false.
            if (this.powerList.getState().getCount() <= 0) {
                z = false;
            }
            f.invoke(z);
        }
        PowerList pl = this.powerList;
        HandlerHook.viewPost(pl, new PostRunnable(pl, 15));
    }

    @Override
    public final void onRefreshLoading() {
        this.powerList.getState().setData(_0o4L.INSTANCE, null);
    }

    @Override
    public final void onRefreshError(Exception throwable) {
        Function1<Boolean, Unit> f;
        f = this.panel.onVisibleChange;
        if (f != null) {
            f.invoke(false);
        }
    }
}
