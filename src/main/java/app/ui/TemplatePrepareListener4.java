/*
 * Adapts NLE prepare callbacks to a TemplateListener and logs each one under the
 * TemplateSourceService tag. An engine error becomes code -10002 with a message that joins the
 * engine's code and message. Fractional progress becomes a whole percentage unless silent is set.
 * A successful non-null model is passed on as the ready node, and a null model reports -10002 with
 * MODEL_ERROR. onPreSuccess only logs.
 */
package app.ui;

import com.bytedance.ies.cutsame.cut_android.NLEPrepareListener;
import com.bytedance.ies.nle.editor_jni.NLETemplateModel;

public final class TemplatePrepareListener4 implements NLEPrepareListener {
    public final TemplateListener listener;
    public final boolean silent;

    public TemplatePrepareListener4(TemplateListener listener, boolean silent) {
        super();
        this.listener = listener;
        this.silent = silent;
    }

    @Override
    public final void onError(int code, String message) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        TemplateLogger.log(
                "TemplateSourceService",
                StringBuilderUtils.release(sb.append("onError, code: ")
                        .append(code)
                        .append(", message: ")
                        .append(message))
        );
        StringBuilder sb2 = StringBuilderUtils.newBuilder();
        // The engine's code is folded into the message, e.g. code 3 with message timeout becomes
        // -10002 with 3_timeout.
        listener.onError(-10002, StringBuilderUtils.release(sb2.append(code).append('_').append(message)));
    }

    @Override
    public final void onPreSuccess(NLETemplateModel model) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        TemplateLogger.log(
                "TemplateSourceService",
                StringBuilderUtils.release(sb.append("onPreSuccess, model: ").append(model))
        );
    }

    @Override
    public final void onProgress(float progress, String message) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        TemplateLogger.log(
                "TemplateSourceService",
                StringBuilderUtils.release(sb.append("onProgress, progress: ").append(progress))
        );
        // Silent suppresses only progress; errors and success still reach the listener.
        if (!silent) {
            // Progress arrives as a fraction and the cast truncates, e.g. 0.456 becomes 45.
            listener.onProgress((int) (progress * 100));
        }
    }

    @Override
    public final void onSuccess(NLETemplateModel model) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        TemplateLogger.log(
                "TemplateSourceService",
                StringBuilderUtils.release(sb.append("onSuccess, model: ").append(model))
        );
        if (model != null) {
            listener.onNodeReady(model);
        } else {
            listener.onError(-10002, "MODEL_ERROR");
        }
    }
}
