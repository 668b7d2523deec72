/*
 * Base for per-slot skeleton assemblers: it holds a slot factory and an error monitor, and
 * subclasses build each message's SlotContent from its index and the full list.
 */
package app.ui;

import java.util.List;

public abstract class SkeletonAssembler<RECEIVER extends PagingMarker, T> {
    public final SlotFactory2<RECEIVER, T> factory;
    public final MonitorError monitorError;

    public abstract SlotContent buildSkeleton(int i, ChatMessage4 chatMessage4, List list);

    public SkeletonAssembler(SlotFactory2 slotFactory2) {
        this(slotFactory2, NoOpProps.INSTANCE);
    }

    public SkeletonAssembler(SlotFactory2<RECEIVER, T> slotFactory2, MonitorError monitorError2) {
        this.factory = slotFactory2;
        this.monitorError = monitorError2;
    }

    /**
     * The default does nothing; wrapper assemblers forward this call to their delegates.
     */
    public void onMessagesUpdated(List<? extends ChatMessage4> list) {
    }
}
