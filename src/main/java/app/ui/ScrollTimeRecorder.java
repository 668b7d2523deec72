/*
 * On each scroll to an Aweme, resets the presenter's scrollState to 0, then either uses up one
 * pending skip or stores the current wall-clock time under last_scroll_time in the presenter's
 * Keva.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class ScrollTimeRecorder implements AwemeChangeListener2 {
    public final ConversationResult3 presenter;

    @Override // X.AwemeChangeListener2
    public final void onAwemeScrolled(Aweme aweme) {
        ConversationResult3 conversationResult3 = this.presenter;
        conversationResult3.scrollState = 0;
        // Example: with pendingSkipCount 2, the next two scrolls only decrement it and the third
        // writes the time.
        if (conversationResult3.pendingSkipCount > 0) {
            conversationResult3.pendingSkipCount--;
        } else {
            ((Keva) conversationResult3.kevaLazy.getValue()).storeLong("last_scroll_time", System.currentTimeMillis());
        }
    }

    public ScrollTimeRecorder(ConversationResult3 conversationResult3) {
        this.presenter = conversationResult3;
    }
}
