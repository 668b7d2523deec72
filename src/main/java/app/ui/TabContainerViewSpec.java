/*
 * Supplies one fixed ThemeConfig2 through a no-argument invoke, for rl_tab_container with the
 * DEFAULT_ALL_FEED scene and the OTHERS event.
 */
package app.ui;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

public final class TabContainerViewSpec extends LambdaBase implements Function0 {
    public TabContainerViewSpec() { super(0); }

    @Override
    public final Object invoke() {
        // Each call builds a new object. It matches AdPhotoSlideGuideSpec and ProductTilesViewSpec
        // except for the id and the description.
        return new ThemeConfig2(
                "TabVisibilityFrameLayout/rl_tab_container",
                "dev.charlie",
                Collections.singletonList(FeedScene4.DEFAULT_ALL_FEED),
                "feed photo mode guide home top tab container",
                Collections.singletonList(EventType19.OTHERS),
                true, 64);
    }
}
