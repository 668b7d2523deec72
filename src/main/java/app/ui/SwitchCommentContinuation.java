/*
 * Holds the saved state of CommentSettingController's suspendable switchComment across its
 * suspension point: the enabled flag, the callback, a saved local, the step label and the value
 * delivered on resume.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

/* compiled from: CommentSettingController.kt */
@DebugMetadata(c = "com.bytedance.android.livesdk.adminsetting.controller.CommentSettingController", f = "CommentSettingController.kt", l = {136}, m = "switchComment")
public final class SwitchCommentContinuation extends ContinuationImpl {
    public boolean enabled;
    public Function1 callback;
    public Object savedLocal;
    public Object result;
    public int label;
    public final CommentSettingController controller;

    public SwitchCommentContinuation(CommentSettingController controller, Continuation<? super SwitchCommentContinuation> continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CommentSettingController@2f69.switchComment$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // With the sign bit of label set, switchComment takes its arguments from this object's
        // saved fields rather than from the values passed here.
        Object switchResult = this.controller.switchComment(false, null, null, this);
        TraceLogger.end("CommentSettingController@2f69.switchComment$1");
        return switchResult;
    }
}
