/*
 * Returns a copy of the given FeedResponseMapper through copy$default, with a new EventWrapper
 * holding TRUE as the fourth argument and null in every other argument slot.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SubSpaceItemFlagMapper extends Lambda implements Function1 {
    public SubSpaceItemFlagMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return FeedResponseMapper.copy$default((FeedResponseMapper) obj, null, null, null, new EventWrapper<>(Boolean.TRUE), null, null, null, null, null, null,
                null, null, 8175);
    }
}
