/*
 * Continuation state object for MatchCountDownAssem.showLeagueTaskTip. L$0 keeps a Text across its
 * suspension point. On resume, invokeSuspend stores the result, marks the label and calls
 * showLeagueTaskTip again, passing itself, inside trace markers.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.ui.MatchCountDownAssem;
import com.bytedance.android.livesdk.model.message.common.Text;

@CoroutineDebugInfo(f = "MatchCountDownAssem.kt", c = "com.bytedance.android.live.liveinteract.multimatch.ui.MatchCountDownAssem", l = {921}, m = "showLeagueTaskTip")
public final class ShowLeagueTaskTipContinuation extends SuspendContinuationImpl {

    public Text L$0; // text
    public int label;
    public Object result;
    public final MatchCountDownAssem assem;

    public ShowLeagueTaskTipContinuation(MatchCountDownAssem assem, Continuation<? super ShowLeagueTaskTipContinuation> continuation) {
        super((Continuation) continuation);
        this.assem = assem;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("MatchCountDownAssem@1efb.showLeagueTaskTip$1");
        this.result = result;
        // The sign bit marks a resume, so showLeagueTaskTip continues from label instead of
        // restarting and ignores the null argument.
        this.label |= Integer.MIN_VALUE;
        Object it = this.assem.showLeagueTaskTip(null, this);
        TraceLogger.end("MatchCountDownAssem@1efb.showLeagueTaskTip$1");
        return it;
    }
}
