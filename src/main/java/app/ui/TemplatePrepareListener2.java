/*
 * Adapts the template prepare callbacks to a cancellable continuation waiting for a
 * DraftFileRestoreResult. An error resumes it with a failure result carrying an error string
 * resource and code -3004 tagged AutoCut. Success applies the returned template model when present
 * and resumes with a result whose exception code is 0. The pre-success and progress callbacks do
 * nothing.
 */
package app.ui;

import com.bytedance.ies.cutsame.cut_android.NLEPrepareListener;
import com.bytedance.ies.nle.editor_jni.NLETemplateModel;
import com.ss.android.ugc.aweme.autocut.AutoCutHelper;
import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreException;
import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreResult;
import com.ss.android.ugc.tiktok.lite.R;

public final class TemplatePrepareListener2 implements NLEPrepareListener {
    public final CancellableContinuation3<DraftFileRestoreResult> continuation;

    @Override
    public void onPreSuccess(NLETemplateModel nLETemplateModel) {
    }

    /**
     * Stores the continuation that onError and onSuccess resume.
     */
    public TemplatePrepareListener2(CancellableContinuation2 cancellableContinuation2) {
        this.continuation = cancellableContinuation2;
    }

    @Override
    public void onError(int i, String str) {
        // The error code and message passed in are not used, so every error produces the same
        // result.
        CancellableContinuation3<DraftFileRestoreResult> cancellableContinuation2 = this.continuation;
        DraftFileRestoreResult draftFileRestoreResult = new DraftFileRestoreResult(
                4,
                1000,
                Integer.valueOf(R.string.hfv),
                true,
                new DraftFileRestoreException(
                        -3004,
                        null,
                        "AutoCut"
                )
        );
        Result2.constructor_impl(draftFileRestoreResult);
        cancellableContinuation2.resumeWith(draftFileRestoreResult);
    }

    @Override
    public void onProgress(float f, String str) {
    }

    @Override
    public void onSuccess(NLETemplateModel nLETemplateModel) {
        // A null model skips applying but still resumes with the success result, so the waiting
        // coroutine is resumed either way.
        if (nLETemplateModel != null) {
            AutoCutHelper.applyTemplateModel(nLETemplateModel);
        }
        CancellableContinuation3<DraftFileRestoreResult> cancellableContinuation2 = this.continuation;
        DraftFileRestoreResult draftFileRestoreResult = new DraftFileRestoreResult(
                4,
                1000,
                null,
                false,
                new DraftFileRestoreException(
                        0,
                        null,
                        "Unknown"
                )
        );
        Result2.constructor_impl(draftFileRestoreResult);
        cancellableContinuation2.resumeWith(draftFileRestoreResult);
    }
}
