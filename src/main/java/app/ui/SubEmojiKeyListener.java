/*
 * Handles Enter key events for the input view of SubEmojiInputDialogFragment.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;

import com.bytedance.android.livesdk.subcription.subspaceeditor.SubEmojiInputDialogFragment;

/** 拦截回车键（66），抬起时调用 sendMessage(0)（SubEmojiInputDialogFragment） */
public final class SubEmojiKeyListener implements View.OnKeyListener {
    public final SubEmojiInputDialogFragment fragment;

    public SubEmojiKeyListener(SubEmojiInputDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        SubEmojiInputDialogFragment fragment = this.fragment;
        if (66 == keyCode) {
            if (1 == event.getAction()) {
                fragment.sendMessage(0);
            }
            // Consuming both the press and the release blocks the view's default Enter handling,
            // and sending only on the release means one send per key press.
            return true;
        }
        return false;
    }
}
