/*
 * Relays emoji panel events to the subscription sub-space input dialog. A plain emoji is inserted
 * at the caret only if the counted length plus the emoji length fits the limit. The limit is 15
 * while danmuOpen is true and getMaxInputLength() otherwise; when the emoji does not fit, a toast
 * is shown instead. The editable is changed while suppressTextChange is held, and the helper then
 * records the insertion through insertEmoteText. Dismissal goes through
 * dismissWithPerformanceTrack.
 */
package app.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.bytedance.android.livesdk.subcription.subspaceeditor.SubEmojiInputDialogFragment;
import com.ss.android.ugc.tiktok.lite.R;

public final class SubEmojiCallback implements EmojiInputListener {
    public final SubEmojiInputDialogFragment fragment;

    public SubEmojiCallback(SubEmojiInputDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void dismiss() {
        this.fragment.dismissWithPerformanceTrack();
    }

    @Override
    public final void onEmojiSelected(EmojiItem emojiItem) {
        // A null item, a null previewEmoji, a null edit text or a null editable each ends the call
        // silently.
        if (emojiItem != null && emojiItem.previewEmoji != null) {
            BaseCommentEditText baseCommentEditText = this.fragment.inputEditText;
            if (baseCommentEditText != null && EditTextHooks.getInputEditable(baseCommentEditText, new CallerToken("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl+D9GpUDqpxijmBP151Ekm/NvrUkPJB0NWtppm19W3MpfpLShHqBycIE6yoiW7Zg6JpA4YS0F", null)) != null) {
                SubEmojiInputDialogFragment subFragment = this.fragment;
                int totalLength = subFragment.emoteFixTextHelper.calculateLength(EditTextHooks.hookBaseCommentEditable(subFragment.inputEditText, new CallerToken("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl+D9GpUDqpxijmBP151Ekm/NvrUkPJB0NWtppm19W3MpfpLShHqBycIE6yoiW7Zg6JpA4YS0F", null)), null) + emojiItem.previewEmoji.length();
                // For example, with danmuOpen false and getMaxInputLength() returning 50, a
                // counted 49 plus a 1-char emoji gives 50 and fits, while a 2-char emoji gives 51
                // and shows the toast.
                if (totalLength <= (this.fragment.danmuOpen ? 15 : this.fragment.getMaxInputLength())) {
                    // An empty previewEmoji passes the limit check but is not inserted.
                    if (TextUtils.isEmpty(emojiItem.previewEmoji)) {
                        return;
                    }
                    int selectionStart = this.fragment.inputEditText.getSelectionStart();
                    Editable editable = EditTextHooks.getInputEditable(this.fragment.inputEditText, new CallerToken("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl+D9GpUDqpxijmBP151Ekm/NvrUkPJB0NWtppm19W3MpfpLShHqBycIE6yoiW7Zg6JpA4YS0F", null));
                    this.fragment.suppressTextChange = true;
                    editable.insert(selectionStart, emojiItem.previewEmoji);
                    this.fragment.suppressTextChange = false;
                    // This runs after the flag is cleared and uses the caret read before the
                    // insert, so the helper and the text refer to the same position.
                    this.fragment.emoteFixTextHelper.insertEmoteText(selectionStart, emojiItem.previewEmoji);
                    return;
                }
                ToastUtils.show(this.fragment.danmuOpen ? this.fragment.getString(R.string.nkw) : this.fragment.getString(R.string.nkw));
            }
        }
    }

    @Override
    public final void onBackspace() {
        // A key-down of KEYCODE_DEL (67) deletes as the delete key would.
        this.fragment.inputEditText.dispatchKeyEvent(new KeyEvent(0, 67));
    }

    @Override
    public final void onSend() {
        this.fragment.sendMessage(1);
    }

    @Override
    public final void onAttach(EmoteTab emoteTab) {
    }
}
