/*
 * Supplies one fixed ThemeConfig2 through a no-argument invoke, for share_iv with the
 * DEFAULT_ALL_FEED scene and ON_CLICK_LISTENER.
 */
package app.ui;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

public final class ShareImageViewSpec extends LambdaBase implements Function0 {
    public ShareImageViewSpec() { super(0); }

    @Override
    public final Object invoke() {
        // Each call builds a new object. It matches ShareContainerViewSpec except for the id and
        // the description.
        return new ThemeConfig2(
                "RemoteImageView/share_iv",
                "dev.alpha",
                Collections.singletonList(FeedScene4.DEFAULT_ALL_FEED),
                "click share button",
                Collections.singletonList(EventType19.ON_CLICK_LISTENER),
                false, 96);
    }
}
