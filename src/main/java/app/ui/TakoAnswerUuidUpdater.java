/*
 * Records which answer is current by storing a snapshot of process id, message uuid, label and
 * position in TakoAnswerStore.current, then asks the target view to redraw.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerBaseAssem;
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TakoAnswerUuidUpdater extends LambdaBase implements Function0 {
    public final TakoAnswerBaseAssem<BaseChatItem> answerAssem;
    public final String label;
    public final int position;
    public final View targetView;

    public TakoAnswerUuidUpdater(TakoAnswerBaseAssem<BaseChatItem> answerAssem, String label, int position, View view) {
        super(0);
        this.answerAssem = answerAssem;
        this.label = label;
        this.position = position;
        this.targetView = view;
    }

    @Override
    public final Object invoke() {
        ITakoContextAbility contextAbility = this.answerAssem.getContextAbility();
        String processId = null;
        // Any null on the path to the session state leaves processId null, and the snapshot is
        // still stored.
        if (contextAbility != null) {
            StateHolderBase<TakoSessionState2> holder = contextAbility.getSignalState();
            if (holder != null) {
                TakoSessionState2 state = holder.getValue();
                if (state != null) {
                    processId = state.processId;
                }
            }
        }

        // Needs the assem's item params to be a BaseChatItem with a message.
        String uuid = ((BaseChatItem) ItemParamsProvider.paramsOf(this.answerAssem)).messageWrapper.message.uuid;
        String currentLabel = this.label;
        int currentPosition = this.position;

        // Replaces the previous snapshot, so only the latest invocation is kept.
        TakoAnswerStore.current = new TakoAnswerSnapshot(processId, uuid, currentLabel, currentPosition);
        // postInvalidate schedules the redraw on the UI thread, so invoke may run off it.
        this.targetView.postInvalidate();
        return Unit.INSTANCE;
    }
}
