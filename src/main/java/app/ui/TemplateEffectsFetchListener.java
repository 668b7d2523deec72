/*
 * Connects the effect manager's category fetch callbacks to a suspended coroutine. Each outcome
 * resumes the continuation once, with a pair holding an error and a list of effects. Failures are
 * logged under the recorder tag and resume with the exception, which may be null, and an empty
 * list. Success resumes with no error and the category's effects. A null page or category model
 * counts as a failure carrying a "category list null" exception.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchCategoryEffectListener;
import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel;
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectpanel.TemplateEffectsViewModel;

import java.util.List;

import kotlin.Pair;

public final class TemplateEffectsFetchListener implements IFetchCategoryEffectListener {
    public final TemplateEffectsViewModel viewModel;
    public final CoroutineContinuation<Pair<? extends Throwable, ? extends List<? extends Effect>>> continuation;

    public TemplateEffectsFetchListener(TemplateEffectsViewModel templateEffectsViewModel, CancellableCoroutineContinuation cancellableContinuation) {
        this.viewModel = templateEffectsViewModel;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onFail(ExceptionResult exceptionResult) {
        // exceptionResult may be null; the log line then carries no throwable and the pair's error
        // is null.
        Exception exception = exceptionResult != null ? exceptionResult.getException() : null;
        if (exception != null) {
            ToolsLog.logError(LogTags.RECORDER, "TemplateEffectsViewModel", "fetchAmeAICreateTemplatesV2", exception);
        } else {
            ToolsLog.log(LogTags.RECORDER, "TemplateEffectsViewModel", "fetchAmeAICreateTemplatesV2");
        }
        CoroutineContinuation continuation = this.continuation;
        Pair pair = new Pair<>(exceptionResult != null ? exceptionResult.getException() : null, EmptyList2.INSTANCE);
        ResultCompat.constructor_impl(pair);
        continuation.resumeWith(pair);
    }

    @Override
    public final void onSuccess(Object o) {
        CategoryPageModel categoryPageModel = (CategoryPageModel) o;
        if (categoryPageModel != null) {
            CategoryEffectModel categoryEffects = categoryPageModel.getCategoryEffects();
            if (categoryEffects != null) {
                List category_effects = categoryEffects.getCategory_effects();
                CoroutineContinuation continuation = this.continuation;
                // A null effect list is replaced by the empty list, so the waiting coroutine
                // always receives a list.
                Pair pair = new Pair<>(null, category_effects == null ? EmptyList2.INSTANCE : category_effects);
                ResultCompat.constructor_impl(pair);
                continuation.resumeWith(pair);
                return;
            }
        }
        CoroutineContinuation continuation = this.continuation;
        // Resuming here instead of returning silently keeps the waiting coroutine from staying
        // suspended when the response lacks category data.
        Pair pair = new Pair<>(new Exception("category list null"), EmptyList2.INSTANCE);
        ResultCompat.constructor_impl(pair);
        continuation.resumeWith(pair);
    }
}
