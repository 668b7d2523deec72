/*
 * Each invoke builds a new component description for the feed fragment container under the
 * skylight touch mask, scoped to following and friends and using an overridden touch method.
 */
package app.ui;

import X._0mlQ;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

public final class SkylightTouchMaskConfigSupplier extends _0mlQ implements Function0 {
    public SkylightTouchMaskConfigSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new ComponentProvider("FeedSkylightTouchEventMask/common_feed_fragment_container", "alex.north", ListUtils.listOf(new FeedScene[]{FeedScene.FOLLOWING, FeedScene.FRIENDS}), "scroll to open/close skylight", Collections.singletonList(EventType.OVERRIDE_TOUCH_METHOD), true, 64);
    }
}
