/*
 * Each invoke builds a new component description for the skylight bubble container, scoped to the
 * following and friends scenes, reacting to clicks, with its boolean option true.
 */
package app.ui;

import X._0mlQ;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

public final class SkylightBubbleConfigSupplier extends _0mlQ implements Function0 {
    public SkylightBubbleConfigSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new ComponentProvider("FrameLayout/skylight_bubble_container", "alex.north", ListUtils.listOf(new FeedScene[]{FeedScene.FOLLOWING, FeedScene.FRIENDS}), "click to open/close skylight", Collections.singletonList(EventType.ON_CLICK_LISTENER), true, 64);
    }
}
