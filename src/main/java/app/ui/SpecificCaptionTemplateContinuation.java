/*
 * Resume object for the repository's suspending lookup of a specific caption template effect, with
 * effect holding state between suspensions. On resume it stores the value in result, sets label's
 * sign bit to flag a resumption, and re-enters getSpecificCaptionTemplateEffect with itself. It
 * returns that call's result inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

@CoroutineDebugInfo(f = "CaptionAnimFetch.kt", l = {62, 80}, m = "getSpecificCaptionTemplateEffect", c = "com.ss.android.ugc.gamora.editorpro.caption.CaptionAnimFetch")
public final class SpecificCaptionTemplateContinuation extends ContinuationImpl2 {

    public Object result;

    public int label;

    public Effect effect;

    public final CaptionTemplateRepository repository;


    public SpecificCaptionTemplateContinuation(CaptionTemplateRepository repository, CoroutineContinuation<? super SpecificCaptionTemplateContinuation> completion) {
        super((CoroutineContinuation) completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("CaptionAnimFetch@8587.getSpecificCaptionTemplateEffect$1");
        result = value;
        label = label | Integer.MIN_VALUE;
        Object outcome = repository.getSpecificCaptionTemplateEffect(this);
        TraceLogger.end("CaptionAnimFetch@8587.getSpecificCaptionTemplateEffect$1");
        return outcome;
    }
}
