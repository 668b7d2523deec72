/*
 * Shows the soft keyboard for the live comment dialog, then re-posts itself on the edit text after
 * delay to try again, counting attempts up to maxAttempts. Each run first checks that the fragment
 * is resumed and still has shouldRestoreKeyboard set; otherwise the chain stops and nothing is
 * posted.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.ui.LiveEmojiInputDialogFragment;
import com.bytedance.android.livesdk.utils.KeyBoardUtil;
import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class SoftKeyboardRestorer implements Runnable {
    public final LiveEmojiInputDialogFragment fragment;
    public final long delay;
    public final int attempt;
    public final int maxAttempts;

    public SoftKeyboardRestorer(LiveEmojiInputDialogFragment fragment, long delay, int attempt, int maxAttempts) {
        this.fragment = fragment;
        this.delay = delay;
        this.attempt = attempt;
        this.maxAttempts = maxAttempts;
    }

    @Override
    public final void run() {
        LiveEmojiInputDialogFragment fragment = this.fragment;
        long delay = this.delay;
        int attempt = this.attempt;
        int maxAttempts = this.maxAttempts;
        SectionTracer.begin("LiveEmojiInputDialogFragment@b667.tryRestoreSoftKeyboard$1L");
        if (fragment.isResumed() && fragment.shouldRestoreKeyboard) {
            KeyBoardUtil.showKeyboard(fragment.getContext(), fragment.inputEditText);
            // With attempt 1 and maxAttempts 3, runs happen at attempts 1, 2 and 3. The third
            // computes 4, which exceeds 3, so nothing more is posted. A null edit text or a
            // cleared keepRestoringKeyboard ends the chain earlier.
            int nextAttempt = attempt + 1;
            // keep retrying until the attempt limit is reached
            if (fragment.inputEditText != null && nextAttempt <= maxAttempts && fragment.keepRestoringKeyboard) {
                HandlerHook.viewPostDelay(fragment.inputEditText, new SoftKeyboardRestorer(fragment, delay, nextAttempt, maxAttempts), delay);
            }
            SectionTracer.end("LiveEmojiInputDialogFragment@b667.tryRestoreSoftKeyboard$1L");
            return;
        }
        // The trace section is closed on both exits, so each begin has exactly one end.
        SectionTracer.end("LiveEmojiInputDialogFragment@b667.tryRestoreSoftKeyboard$1L");
    }
}
