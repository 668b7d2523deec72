/*
 * Adapts a ShowdownRequestListener to a payload-free ResultCallback32, dropping codes, messages
 * and errors.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import alrelin.linkmic.common.PosIdentity;

public final class TaskResultAdapter implements ShowdownRequestListener {
    public final ResultCallback32 callback;

    public TaskResultAdapter(ResultHandler2 resultHandler) {
        this.callback = resultHandler;
    }

    @Override
    public void onRequestSuccess(String message) {
        // Read into a local and null-checked, so a null handler makes success a no-op.
        ResultCallback32 resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onSuccess();
        }
    }

    @Override
    public void onRequestFailed(int code, String message, String extra, Throwable error) {
        // The failure details are discarded; only onFailed is signalled.
        ResultCallback32 resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onFailed();
        }
    }

    /**
     * Position updates are ignored, and the given function is never invoked.
     */
    @Override
    public void onPositionsUpdated(List<PosIdentity> list, Function1<? super PosIdentity, Unit> function1) {
    }
}
