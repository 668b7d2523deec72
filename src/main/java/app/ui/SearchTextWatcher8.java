/*
 * Text watcher that drives an OtpInputView: it fires onInputStarted once, handles a pending reset,
 * reports a full-length entry, then passes each change to the listener's onCountChanged and the
 * content callback and redraws. The old length comes from beforeTextChanged, and the maximum
 * length from the view's pattern, or 0 without one.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

public final class SearchTextWatcher8 implements TextWatcher {
    /**
     * Set by the first non-empty text and never reset here, so onInputStarted fires at most once.
     */
    public boolean hasTyped;
    public final OtpInputView otpView;
    public int previousLength;

    public SearchTextWatcher8(OtpInputView otpView) {
        this.otpView = otpView;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int length = editable != null ? editable.length() : 0;
        PinPattern2 pinPattern2 = otpView.pattern;
        int maxLength = pinPattern2 != null ? pinPattern2.maxLength : 0;
        if (length > 0 && !hasTyped) {
            hasTyped = true;
            OtpListener otpListener = otpView.listener;
            if (otpListener != null) {
                otpListener.onInputStarted();
            }
        }
        if (otpView.resetPending) {
            // During a pending reset, a deletion such as 5 to 4 clears the whole entry when
            // clearOnShrink is set.
            if (length < previousLength && otpView.clearOnShrink && editable != null) {
                editable.clear();
            }
            // The reset itself is left to resetInput; this watcher does not clear resetPending.
            otpView.resetInput();
        }
        // Fires when length reaches maxLength, such as 6 of 6; with no pattern maxLength is 0, so
        // it never fires. A completion-locked view reports only if allowRepeatCompletion is set.
        if ((!otpView.completionLocked || otpView.allowRepeatCompletion) && length > 0 && length == maxLength) {
            if (otpView.disableOnComplete) {
                otpView.setEnabled(false);
            }
            OtpListener otpListener2 = otpView.listener;
            if (otpListener2 != null) {
                otpListener2.onInputMatched(editable);
            }
        }
        OtpListener otpListener3 = otpView.listener;
        if (otpListener3 != null) {
            // Runs on every change, after any match report, with the maximum length and current
            // text.
            otpListener3.onCountChanged(maxLength, editable);
        }
        TuxFieldContentCallback tuxFieldContentCallback = otpView.contentCallback;
        if (tuxFieldContentCallback != null) {
            tuxFieldContentCallback.onTextChanged(maxLength, editable);
        }
        otpView.invalidate();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Length before the edit, compared in afterTextChanged; null counts as 0.
        previousLength = charSequence != null ? charSequence.length() : 0;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
