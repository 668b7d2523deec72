/*
 * Applies an input length limit to a subscription sub-space editor's emoji input and keeps its
 * hint, send icon and listener in step with the text. onTextChanged logs inserted characters in
 * the fragment's emote helper and, unless limitExempt is set, records the inserted range and
 * whether it held a U+FFFC. afterTextChanged reads the text through TextUtils6.getEditable and
 * measures length over the editable from TextUtils6.hookBaseCommentEditable, not the callback
 * argument. It then either deletes the last insertion or turns pasted U+FFFC characters into
 * spaces. beforeTextChanged is empty, so the range fields keep the last recorded insertion.
 */
package app.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.bytedance.android.livesdk.subcription.subspaceeditor.SubEmojiInputDialogFragment;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;
import java.util.Map;

public final class SubEmojiTextWatcher implements TextWatcher {
    public final SubEmojiInputDialogFragment fragment;
    /**
     * Raised when the last recorded insertion held a U+FFFC; lowered once rewritten or when the
     * limit is exceeded.
     */
    public boolean pendingReplace;
    /**
     * Offset and length of the last insertion; -1 before any, and left unchanged while limitExempt
     * is set.
     */
    public int changeStart;
    public int changeLength;

    public SubEmojiTextWatcher(SubEmojiInputDialogFragment fragment) {
        this.fragment = fragment;
        this.changeStart = -1;
        this.changeLength = -1;
    }

    @Override
    public final void beforeTextChanged(CharSequence cs, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence cs, int start, int before, int count) {
        if (fragment.suppressChanges || !fragment.watcherEnabled) return;

        // Replaced or deleted characters are dropped from the helper before new ones are logged,
        // keeping its record aligned with the text.
        if (before != 0) {
            fragment.emoteFixTextHelper.removeRange(start, start + before);
        }

        if (count != 0) {
            // These two values choose what afterTextChanged removes when the text grows past the
            // limit.
            fragment.emoteFixTextHelper.recordInputIndex = start;
            fragment.emoteFixTextHelper.recordLength = count;

            for (int i = start; i < start + count; i++) {
                // A U+FFFC is logged only when isKeyboardFirst is true; the flag is set at the end
                // of each processed change.
                if (cs.charAt(i) != '\uFFFC' || fragment.isKeyboardFirst) {
                    fragment.emoteFixTextHelper.recordChar(i, cs.subSequence(i, i + 1));
                }
            }
        }

        if (!fragment.limitExempt && count != 0) {
            for (int i = start; i < start + count; i++) {
                if (cs.charAt(i) == '\uFFFC') {
                    pendingReplace = true;
                    break;
                }
            }
            changeStart = start;
            changeLength = count;
        }

        fragment.isKeyboardFirst = true;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (!fragment.watcherEnabled || fragment.inputEditText == null) return;

        Editable text = TextUtils6.getEditable(fragment.inputEditText,
                new EncodedString("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl+D9GpUDqpxijmBP151Ekm/NvrUkPJB0NWtppm19W3MpfpLShHqBycIE6yoiW7Zg6JpA4YS0F",null)
        );
        // A null editable counts as empty text.
        fragment.inputText = (text == null) ? "" : text.toString();

        boolean isEmpty = TextUtils.isEmpty(fragment.inputText);

        if (fragment.inputListener != null && !fragment.suppressChanges) {
            fragment.inputListener.notifyTextChanged();
        }

        // Empty text shows the hint, hides and clears the emote hint and makes the send icon
        // unclickable; non-empty text reverses that and fires notifyInputStarted once until
        // selectionNotified is reset.
        if (isEmpty) {
            ViewUtils2.setViewVisibility(fragment.hintTextView, View.VISIBLE);
            ViewUtils2.hideView(fragment.emoteHintView, View.GONE);
            fragment.emoteHintView.setText("");
            fragment.sendIcon.setClickable(false);
        } else {
            ViewUtils2.setViewVisibility(fragment.hintTextView, View.GONE);

            if (!fragment.selectionNotified && fragment.inputListener != null) {
                fragment.selectionNotified = true;
                fragment.inputListener.notifyInputStarted();
            }

            fragment.sendIcon.setClickable(true);
        }

        fragment.updateSendIcon(isEmpty);

        Editable editableContent = TextUtils6.hookBaseCommentEditable(fragment.inputEditText,new EncodedString("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl+D9GpUDqpxijmBP151Ekm/NvrUkPJB0NWtppm19W3MpfpLShHqBycIE6yoiW7Zg6JpA4YS0F", null));
        // The count comes from the helper's own measure rather than a plain character length, so
        // emotes can count differently from characters.
        int count = fragment.emoteFixTextHelper.calculateLength(editableContent, null);
        // The limit is 15 with danmu open, otherwise getMaxInputLength; draftSent disables it.
        int limit = fragment.danmuOpen ? 15 : fragment.getMaxInputLength();

        // Over the limit the current selection is saved; back within it, the saved selection is
        // restored and cleared.
        if (count > limit && !fragment.draftSent) {
            fragment.savedState = TextHelper.captureSelection(fragment.inputEditText, fragment.inputText.length());
        } else {
            TextHelper.restoreSelection(fragment.inputEditText, fragment.savedState);
            fragment.savedState = null;
        }

        int limit2 = fragment.danmuOpen ? 15 : fragment.getMaxInputLength();

        // The entire last insertion is removed: pasting 3 characters at 14 with limit 15 and count
        // 17 deletes offsets 14..17 and puts the cursor at 14.
        if (count > limit2 && !fragment.draftSent) {
            pendingReplace = false;
            ToastUtils.showToast(fragment.danmuOpen ? fragment.getString(R.string.vuy) : fragment.getString(R.string.nkw));
            int start = fragment.emoteFixTextHelper.recordInputIndex;
            text.delete(start, start + fragment.emoteFixTextHelper.recordLength);

            // A failing setSelection is logged as "ttlive_emoji_fragment_error" with the exception
            // message.
            try {
                fragment.inputEditText.setSelection(fragment.emoteFixTextHelper.recordInputIndex);
            } catch (Exception e) {
                Map<String, String> info = new HashMap<>();
                info.put("error", e.getMessage());
                ErrorLogger8.report(1, "ttlive_emoji_fragment_error", info);
            }
        } else {
            // Within the limit, a pending insertion is rewritten with each U+FFFC replaced by a
            // space, provided the stored range is non-empty and still fits both the saved string
            // and the editable.
            if (!fragment.limitExempt && pendingReplace && !fragment.suppressChanges) {
                pendingReplace = false;

                if (changeStart < changeLength + changeStart &&
                        fragment.inputText.length() >= changeStart + changeLength &&
                        text.length() >= changeStart + changeLength) {
                    String replacement = fragment.inputText
                            .substring(changeStart, changeStart + changeLength)
                            .replace('\uFFFC', ' ');
                    text.replace(changeStart, changeStart + changeLength, replacement);
                }
            }
        }

        fragment.emoteSelectListener.getClass();
    }
}
