/*
 * Turns a draft-save callback into a Boolean result for a waiting coroutine. onSuccess resumes the
 * stored continuation with true. onFailed resumes it with false. Each writes a debug log naming
 * the draft id and the offline model first. A continuation may be resumed only once, so only one
 * of the two callbacks should fire per listener.
 */
package app.ui;

import X._03KS;
import X._0nBu;

import com.ss.android.ugc.aweme.creative.model.AIGCOfflineModel;
import com.ss.android.ugc.aweme.services.draft.ISaveVideoToDraftListener;

public final class SaveDraftListener implements ISaveVideoToDraftListener {
    public final String draftId;
    public final AIGCOfflineModel aigcOfflineModel;
    public final _03KS<Boolean> continuation;

    @Override
    public final void onFailed(Exception exc) {
        AigcLogTags aigcLogTags = AigcLogTags.draft;
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("save draft failed for draft ");
        newBuilder.append(this.draftId);
        newBuilder.append(", aigcOfflineModel: ");
        newBuilder.append(this.aigcOfflineModel);
        AigcLog.logDebug(aigcLogTags.tag, StringBuilderUtils.build(newBuilder));
        _03KS<Boolean> continuation = this.continuation;
        Boolean valueOf = Boolean.valueOf(false);
        // resumeWith receives the plain Boolean, which is the form a successful Kotlin Result
        // takes. Failure is therefore never delivered as an exception.
        Result2.wrap(valueOf);
        continuation.resumeWith(valueOf);
    }

    @Override
    public final void onSuccess() {
        AigcLogTags aigcLogTags = AigcLogTags.draft;
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("save draft success for draft ");
        newBuilder.append(this.draftId);
        newBuilder.append(", aigcOfflineModel: ");
        newBuilder.append(this.aigcOfflineModel);
        AigcLog.logDebug(aigcLogTags.tag, StringBuilderUtils.build(newBuilder));
        _03KS<Boolean> continuation = this.continuation;
        Boolean valueOf = Boolean.valueOf(true);
        Result2.wrap(valueOf);
        // true tells the waiting coroutine the draft was saved.
        continuation.resumeWith(valueOf);
    }

    public SaveDraftListener(String str, AIGCOfflineModel aIGCOfflineModel, _0nBu cancellableContinuation) {
        this.draftId = str;
        this.aigcOfflineModel = aIGCOfflineModel;
        this.continuation = cancellableContinuation;
    }
}
