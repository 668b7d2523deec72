/*
 * Callback that keeps ticket icons on the holder's V3 feed mask windows in step with ticket data
 * from SEI, driven by the holder's iconTicketShown flag and createTime stamp. Null input hides
 * icons only after five quiet seconds, an empty ticket map hides them at once, and a non-empty map
 * restarts the timer. Each ticket entry is then passed to a TicketUpdateConsumer with the holder,
 * the SEI frame and the ticket extra.
 */
package app.ui;

import com.bytedance.android.livesdk.sei.TicketInfo;
import com.bytedance.android.livesdk.sei.TicketInfoExtra;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SeiDataHandler extends LambdaBase implements Function1 {
    public final MultiGuestFeedMaskHandler holder;
    public final SeiFrameInfo seiFrame;

    public SeiDataHandler(MultiGuestFeedMaskHandler multiGuestFeedMaskHandler, SeiFrameInfo seiFrameInfo) {
        super(1);
        this.holder = multiGuestFeedMaskHandler;
        this.seiFrame = seiFrameInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        MultiGuestV3FeedMaskWindow multiGuestV3FeedMaskWindow;
        TicketInfoExtra ticketInfoExtra = (TicketInfoExtra) obj;
        if (ticketInfoExtra == null) {
            // hide the ticket icons once no ticket data arrived for more than 5 seconds
            if (this.holder.iconTicketShown && System.currentTimeMillis() - this.holder.createTime > 5000L) {
                LogHelper.log("MultiGuestV3FeedMaskWindowHandler", "onLiveSeiData clear iconTicket");
                this.holder.iconTicketShown = false;
                // Only MultiGuestV3FeedMaskWindow entries are touched; other window types in
                // holderMap are skipped.
                for (Map.Entry<String, BaseMaskWindow> entry : this.holder.holderMap.entrySet()) {
                    entry.getKey();
                    BaseMaskWindow value = entry.getValue();
                    if ((value instanceof MultiGuestV3FeedMaskWindow) && (multiGuestV3FeedMaskWindow = (MultiGuestV3FeedMaskWindow) value) != null) {
                        multiGuestV3FeedMaskWindow.setTicketVisible(false);
                    }
                }
            }
        } else {
            Map<String, TicketInfo> map = ticketInfoExtra.map;
            // An empty or missing map hides icons at once but leaves the flag and timestamp as
            // they were.
            if (map == null || map.isEmpty()) {
                for (Map.Entry<String, BaseMaskWindow> entry2 : this.holder.holderMap.entrySet()) {
                    entry2.getKey();
                    BaseMaskWindow value2 = entry2.getValue();
                    if ((value2 instanceof MultiGuestV3FeedMaskWindow)) {
                        MultiGuestV3FeedMaskWindow multiGuestV3FeedMaskWindow2 = (MultiGuestV3FeedMaskWindow) value2;
                        if (multiGuestV3FeedMaskWindow2 != null) {
                            multiGuestV3FeedMaskWindow2.setTicketVisible(false);
                        }
                    }
                }
            } else {
                LogHelper.log("MultiGuestV3FeedMaskWindowHandler", "onLiveSeiData updateIconTicket");
                // A non-empty map restarts the five second window used by the null branch.
                this.holder.createTime = System.currentTimeMillis();
                this.holder.iconTicketShown = true;
            }
            Map allTickets = ticketInfoExtra.map;
            if (allTickets != null) {
                // Runs for empty and non-empty maps alike; a null map forwards nothing.
                allTickets.forEach(new TicketUpdateConsumer<>(this.holder, this.seiFrame, ticketInfoExtra));
            }
        }
        return Unit.INSTANCE;
    }
}
