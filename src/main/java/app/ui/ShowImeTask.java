/*
 * Runnable that shows the input keyboard on an activity. It binds the confirm icon, sets up the
 * input field with the initial text, input type, line mode, hint and placeholder, then shows the
 * keyboard and passes the callback along. If any of these steps throws an Exception, the failure
 * is reported through the callback instead of propagating.
 */
package app.ui;

import android.app.Activity;

public final class ShowImeTask implements Runnable {

    public final KeyboardHelper3 imeService;
    public final Activity activity;
    public final boolean showConfirmIcon;
    public final String hint;
    public final String initialText;
    public final int inputType;
    public final boolean multiline;
    public final String placeholder;
    /**
     * The field is typed as ConfigData2, but the constructor accepts only a HeightResultCallback.
     */
    public final ConfigData2 callback;

    public ShowImeTask(KeyboardHelper3 keyboardHelper3, Activity activity2, boolean z, String str, String str2, int i, boolean z2, String str3, HeightResultCallback heightResultCallback) {
        this.imeService = keyboardHelper3;
        this.activity = activity2;
        this.showConfirmIcon = z;
        this.hint = str;
        this.initialText = str2;
        this.inputType = i;
        this.multiline = z2;
        this.placeholder = str3;
        this.callback = heightResultCallback;
    }

    public final void showIme() {
        try {
            this.imeService.bindConfirmIcon(this.activity, this.showConfirmIcon);
            this.imeService.setupInput(this.activity, this.initialText, this.inputType, this.multiline, this.showConfirmIcon, this.hint, this.placeholder);
            Activity activity2 = this.activity;
            ConfigData2 callback = this.callback;
            KeyboardHelper3.showKeyboard(activity2, callback);
        } catch (Exception e) {
            // Only Exception is caught here; any other Throwable reaches run, where the
            // interceptor decides whether to rethrow it.
            this.callback.onFailed("Failed to show ime.");
        }
    }

    @Override
    public final void run() {
        TraceHelper.beginSection("ImeServiceImpl@ce5f.showIme$1");
        try {
            showIme();
        } catch (Throwable th) {
            // Rethrow unless the interceptor takes the failure.
            if (!ExceptionInterceptor.intercept(th)) {
                throw th;
            }
        }
        TraceHelper.endSection("ImeServiceImpl@ce5f.showIme$1");
    }

}
