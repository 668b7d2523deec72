/*
 * Drives a one-after-another run over a draft's templates, acting as the compression listener for
 * the template at index. When one step finishes, it either starts the next index with the same
 * context, directory, completion callback and retry flag, or, after the last one, hands the whole
 * template list to onComplete. Any failure reports the cache key to onFailure and ends the chain.
 * Start, event and progress notifications are ignored.
 */
package app.ui;

import android.content.Context;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TemplateProducerCallback implements CompressListener {
    public final TemplateDraft draft;
    public final int index;
    public final String workDir;
    public final Context context;
    public final boolean autoRetry;
    public final Function1<ArrayList<NLETrackSlot>, Unit> onComplete;
    public final Function1<String, Unit> onFailure;
    public final String cacheKey;

    /**
     * onFailure is passed as a ResizedPathHandler but stored as a Function1 of String, so that
     * handler must implement it.
     */
    public TemplateProducerCallback(TemplateDraft draft, int index, String workDir, Context context, boolean autoRetry, Function1 onComplete, ResizedPathHandler onFailure, String cacheKey) {
        this.draft = draft;
        this.index = index;
        this.workDir = workDir;
        this.context = context;
        this.autoRetry = autoRetry;
        this.onComplete = onComplete;
        this.onFailure = onFailure;
        this.cacheKey = cacheKey;
    }

    @Override
    public final void onStarted(String message, String path) {
    }

    @Override
    public final void onEvent(NamedCompileOptions event) {
    }

    @Override
    public final void onNextStep(String message, String path, String result) {
        TemplateDraft draft = this.draft;
        int nextIndex = this.index + 1;
        String workDir = this.workDir;
        Context context = this.context;
        boolean autoRetry = this.autoRetry;
        Function1 onComplete = this.onComplete;
        // With three templates and index 2, nextIndex is 3, which is not below 3, so onComplete
        // runs; at index 0 it moves on to 1.
        if (nextIndex < draft.templates.size()) {
            draft.produceFrom(nextIndex, context, workDir, onComplete, autoRetry);
        } else {
            // The completion callback gets the draft's own list, not a copy.
            onComplete.invoke(draft.templates);
        }
    }

    @Override
    public final void onFail(String message, String path) {
        // Only the cache key is reported, and no further templates are produced after a failure.
        this.onFailure.invoke(this.cacheKey);
    }

    @Override
    public final void onProgress(float progress) {
    }
}
