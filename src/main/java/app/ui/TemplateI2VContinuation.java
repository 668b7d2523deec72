/*
 * Continuation object for the suspending submitI2VTask of TemplateI2VPreTask. Its L$ fields keep
 * values across suspension, label tracks the resume point, and result stores the value the
 * continuation resumes with. The owner reference lets invokeSuspend re-enter that method.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.ies.nle.editor_jni.NLEVideoEffect;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;

@ContinuationMetadata(
    c = "com.ss.android.ugc.aweme.task.template.tasks.TemplateI2VPreTask",
    f = "TemplateI2VPreTask.kt",
    l = 166,
    m = "submitI2VTask")
public final class TemplateI2VContinuation extends SuspendContinuationImpl {
  public CreativeInfo L$0;
  public Object L$1;
  public EditSession L$2;
  public NLEEditor L$3;
  public NLETrackSlot L$4;
  public NLEVideoEffect L$5;
  public Object result;
  public int label;
  public final TemplateI2VPreTask owner;

  public TemplateI2VContinuation(TemplateI2VPreTask owner, CoroutineContinuation<? super TemplateI2VContinuation> continuation) {
    super((CoroutineContinuation) continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    TraceLogger.begin("TemplateI2VPreTask@d636.submitI2VTask$1");
    this.result = result;
    // The sign bit of label is set before re-entering submitI2VTask with null arguments and this
    // object, so the needed state travels in the fields; trace markers bracket the call.
    this.label |= Integer.MIN_VALUE;
    Object suspendResult = this.owner.submitI2VTask(null, null, null, null, null,
        null, this);
    TraceLogger.end("TemplateI2VPreTask@d636.submitI2VTask$1");
    return suspendResult;
  }
}
