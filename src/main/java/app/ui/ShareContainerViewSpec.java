/*
 * Supplies one fixed ThemeConfig2 through a no-argument invoke, for share_container with the
 * DEFAULT_ALL_FEED scene and ON_CLICK_LISTENER.
 */
package app.ui;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

public final class ShareContainerViewSpec extends LambdaBase implements Function0 {
    public ShareContainerViewSpec() { super(0); }

    @Override
    public final Object invoke() {
        // Each call builds a new object. It matches ShareImageViewSpec except for the id and the
        // description.
        return new ThemeConfig2(
                "ConstraintLayout/share_container",
                "dev.alpha",
                Collections.singletonList(FeedScene4.DEFAULT_ALL_FEED),
                "share button container",
                Collections.singletonList(EventType19.ON_CLICK_LISTENER),
                false, 96);
    }
}
