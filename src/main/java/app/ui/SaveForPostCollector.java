/*
 * Receives each state emitted while a file is saved for posting, stores it in the state holder,
 * logs it, and updates the save component's UI. A loading-progress state shows or updates the
 * loading dialog, passing the coroutine job taken from the scope. A success state dismisses the
 * dialog. An error state shows a two-second toast, worded by whether the URL is local, and then
 * dismisses the dialog. Any other state is only stored and logged.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.tiktok.lite.R;

import X._02e8;
import X._02mF;
import X._03KS;
import X._0Ept;
import X._0nDU;

import kotlin.Unit;

public final class SaveForPostCollector<T> implements _02e8 {
    public final _0Ept<GenericTag<String>> stateHolder;
    public final AiChatSaveComponent component;
    public final Context context;
    public final String url;
    public final _02mF scope;

    public SaveForPostCollector(
            _0Ept<GenericTag<String>> stateHolder,
            String url,
            AiChatSaveComponent component,
            Context context,
            _02mF scope) {
        this.stateHolder = stateHolder;
        this.url = url;
        this.component = component;
        this.context = context;
        this.scope = scope;
    }

    @Override
    public final Object emit(Object value, _03KS continuation) {
        GenericTag state = (GenericTag) value;
        // Storing first means the holder reflects the latest state even for states that change
        // nothing on screen.
        stateHolder.setValue(state);
        StringBuilder builder = StringBuilderUtils.newBuilder()
                .append("saveForPost: url=")
                .append(url)
                .append(", state=")
                .append(state);
        String message = StringBuilderUtils.build(builder);
        AiChatLogger2.info("AiChatSaveComponent", message);
        if (state instanceof IntLoadingProgress) {
            AiChatSaveComponent component = this.component;
            Context context = this.context;
            // The job is fetched from the scope's coroutine context with the key _0nDU.LJZI and
            // handed to the dialog.
            _0nDU job = scope.getCoroutineContext().get(_0nDU.LJZI);
            IntLoadingProgress progressState = (IntLoadingProgress) state;
            component.showLoadingDialog(
                    context,
                    job,
                    progressState.progress
            );
            // progressDialog is read after showLoadingDialog, so a dialog set up by that call also
            // gets the progress; if the field is still null the update is skipped.
            LoadingProgressHUD progressDialog = this.component.progressDialog;
            if (progressDialog != null) {
                progressDialog.setProgress(progressState.progress, false);
            }
        } else if (state instanceof SuccessWithSource) {
            component.dismissLoadingDialog();
        } else if (state instanceof ErrorCodeResult) {
            // Without an activity no toast is shown, but the dialog is still dismissed below.
            Activity activity = ActivityUtils2.findActivity(this.context);
            if (activity != null) {
                String url = this.url;
                Context context = this.context;
                // A local URI gets string kv9 and any other URI gets string ipj.
                String toastText = UriUtils.isLocalUri(UriProtector.parse(url))
                        ? context.getString(R.string.kv9)
                        : context.getString(R.string.ipj);
                ToastBuilder7 builder7 = new ToastBuilder7(activity);
                builder7.setMessage(toastText);
                builder7.setDuration(2000L);
                builder7.show();
            }
            component.dismissLoadingDialog();
        }
        // Every path returns Unit, so emit completes without suspending.
        return Unit.INSTANCE;
    }
}
