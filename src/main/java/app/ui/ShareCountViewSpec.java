/*
 * Supplies one fixed ThemeConfig2 through a no-argument invoke, for share_count with the
 * DEFAULT_ALL_FEED scene and the OTHERS event.
 */
package app.ui;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

public final class ShareCountViewSpec extends LambdaBase implements Function0 {
    public ShareCountViewSpec() { super(0); }

    @Override
    public final Object invoke() {
        // Each call builds a new object. It is the only "dev.alpha" spec that uses OTHERS rather
        // than ON_CLICK_LISTENER.
        return new ThemeConfig2(
                "TuxTextView/share_count",
                "dev.alpha",
                Collections.singletonList(FeedScene4.DEFAULT_ALL_FEED),
                "share button counter",
                Collections.singletonList(EventType19.OTHERS),
                false, 96);
    }
}
