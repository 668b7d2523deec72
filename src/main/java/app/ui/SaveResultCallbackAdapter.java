/*
 * Adapts an ExitCallbackSource, used as a Function0, to SaveResultListener: each success invokes
 * it, and failure is ignored.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * SaveResultListener 适配器：保存成功时调用传入的 Function0 回调。
 */
public final class SaveResultCallbackAdapter implements SaveResultListener {
    public final Function0<Unit> callback;

    public SaveResultCallbackAdapter(ExitCallbackSource callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure() {}

    @Override
    public void onSuccess() {
        callback.invoke();
    }
}
