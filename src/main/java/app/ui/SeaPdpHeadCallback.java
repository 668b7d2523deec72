/*
 * Page-state callback that defers its work to the holder's item view. Each invoke posts, through
 * HandlerHook.viewPost, a runnable carrying the holder and the new value, so the work runs later
 * rather than inside the caller. The source argument is not passed on.
 */
package app.ui;

import Y.ARunnableS84S0200000_18;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.godav1.SeaPdpHeadGodaV1ViewHolder;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.IPageStateContextCallback;

public final class SeaPdpHeadCallback implements IPageStateContextCallback {

    public final SeaPdpHeadGodaV1ViewHolder holder;

    public SeaPdpHeadCallback(SeaPdpHeadGodaV1ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void invoke(Object source, Object value) {
        HandlerHook.viewPost(
            holder.itemView,
            new ARunnableS84S0200000_18(holder, value, 51)
        );
    }
}
