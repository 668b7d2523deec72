/*
 * Builds a new component description on each invoke for the skylight bottom container, scoped to
 * the following scene and reacting to clicks.
 */
package app.ui;

import X._0mlQ;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

public final class SkylightBottomConfigSupplier extends _0mlQ implements Function0 {
    public SkylightBottomConfigSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new ComponentProvider("FrameLayout/fl_skylight_bottom_container", "alex.north", Collections.singletonList(FeedScene.FOLLOWING), "click to open skylight", Collections.singletonList(EventType.ON_CLICK_LISTENER), false, 96);
    }
}
