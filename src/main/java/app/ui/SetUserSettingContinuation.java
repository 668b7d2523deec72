/*
 * Holds the suspended state of TakoConversationManager.setUserSetting, with a UserSetting in L$1;
 * invokeSuspend stores the resumed value in L$0, sets the top bit of label and re-enters
 * setUserSetting with this object.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tako.base.model.conversation.ConversationModel", f = "ConversationModel.kt", l = {195, 196, 196}, m = "setUserSetting")
public final class SetUserSettingContinuation extends ContinuationImpl2 {
    public final TakoConversationManager manager;
    public Object L$0;
    public UserSetting L$1;
    public Object L$2;
    public int I$0;
    public int I$1;
    public int label;

    public SetUserSettingContinuation(TakoConversationManager manager, Continuation<? super SetUserSettingContinuation> $completion) {
        super($completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("ConversationModel@ae6d.setUserSetting$1");
        this.L$0 = $result;
        this.label |= 0x80000000;
        // The continuation is the fifth argument; the result returns unchanged after the trace
        // ends.
        Object continuation = this.manager.setUserSetting(0, 0, null, null, this);
        TraceLogger.end("ConversationModel@ae6d.setUserSetting$1");
        return continuation;
    }
}
