/*
 * Marks the fragment's inputSource as 1 whenever onInputChanged fires; nothing here resets it.
 */
package app.ui;

import com.bytedance.android.livesdk.subcription.subspaceeditor.SubEmojiInputDialogFragment;

public final class SubEmojiInputListener implements InputChangeListener {
    public final SubEmojiInputDialogFragment fragment;

    public SubEmojiInputListener(SubEmojiInputDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onInputChanged() {
        fragment.inputSource = 1;
    }
}
