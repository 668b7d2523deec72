/*
 * Holds the saved state of CommentSettingController's suspendable switchCommentTray across its
 * suspension point: the enabled flag, a saved local, the step label and the value delivered on
 * resume.
 */
package app.ui;

/* compiled from: CommentSettingController.kt */
@DebugMetadata(c = "com.bytedance.android.livesdk.adminsetting.controller.CommentSettingController", f = "CommentSettingController.kt", l = {189}, m = "switchCommentTray")
public final class SwitchCommentTrayContinuation extends ContinuationImpl {
    public boolean enabled;
    public Object savedLocal;
    public Object result;
    public int label;
    public final CommentSettingController controller;

    public SwitchCommentTrayContinuation(CommentSettingController controller, Continuation<? super SwitchCommentTrayContinuation> continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CommentSettingController@2f69.switchCommentTray$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // With the sign bit of label set, switchCommentTray restores its arguments and step from
        // this object rather than using the values passed here.
        Object commentTray = this.controller.switchCommentTray(false, null, this);
        TraceLogger.end("CommentSettingController@2f69.switchCommentTray$1");
        return commentTray;
    }
}
