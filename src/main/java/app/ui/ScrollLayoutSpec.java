/*
 * Supplies one fixed ThemeConfig2 through a no-argument invoke, for scroll_layout with the FYP
 * scene and ON_TOUCH_LISTENER.
 */
package app.ui;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

public final class ScrollLayoutSpec extends LambdaBase implements Function0 {
    public ScrollLayoutSpec() { super(0); }

    @Override
    public final Object invoke() {
        // Each call builds a new object. It shares "dev.bravo", FYP, ON_TOUCH_LISTENER and 64 with
        // FlexiblePanelCoordinatorSpec.
        return new ThemeConfig2(
                "ScrollableLayout/scroll_layout",
                "dev.bravo",
                Collections.singletonList(FeedScene4.FYP),
                "scroll 7 split effect page scroll root",
                Collections.singletonList(EventType19.ON_TOUCH_LISTENER),
                false, 64);
    }
}
