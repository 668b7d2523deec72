/*
 * Returns a copy of the given FeedResponseMapper through copy$default, with a new EventWrapper
 * holding TRUE as the fifth argument and null in every other argument slot.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SubSpaceItemAltFlagMapper extends Lambda implements Function1 {
    public SubSpaceItemAltFlagMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return FeedResponseMapper.copy$default((FeedResponseMapper) obj, null, null, null, null, new EventWrapper<>(Boolean.TRUE), null, null, null, null, null,
                null, null, 8159);
    }
}
