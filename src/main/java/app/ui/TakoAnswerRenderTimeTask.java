/*
 * Coroutine body that reports the tikbot_answer_render_time event for an answer card. It gathers
 * the process id, entry source and entry method from the session state, then the message uuid and
 * card type from the bound chat item. It adds the measured duration, max lines as is_nimble, and
 * the pending push state. After reporting, it resets pushState to "0". The body never suspends.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerBaseAssem;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed;
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@SuspendFunctionInfo(className = "com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerBaseAssem$onBind$5$1", fileName = "TakoAnswerBaseAssem.kt", lines = {}, methodName = "invokeSuspend")
public final class TakoAnswerRenderTimeTask extends SuspendLambda implements Function2 {
    public final TakoAnswerBaseAssem assem;
    public final long elapsed;

    public TakoAnswerRenderTimeTask(TakoAnswerBaseAssem assem, long elapsed, Continuation completion) {
        super(2, completion);
        this.assem = assem;
        this.elapsed = elapsed;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new TakoAnswerRenderTimeTask(this.assem, this.elapsed, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((TakoAnswerRenderTimeTask) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TakoAnswerBaseAssem@27d.onBind$5$1");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed resume rethrows here, before anything is read or reported.
        ResultUtils.throwOnFailure(result);

        TakoAnswerBaseAssem assem = this.assem;
        long duration = this.elapsed;
        // Read before the reset at the end, so the report carries the value that was pending.
        String pushState = assem.pushState;

        TikbotMobReporter reporter = TikbotMobReporter.INSTANCE;
        ITakoContextAbility contextAbility = assem.getContextAbility();
        String processId = null;
        String enterFrom = null;
        String enterMethod = null;

        StateHolderBase<TakoSessionState2> holder;

        // Each of the three lookups fetches the context ability and signal state again; a null at
        // any step leaves that field null in the report.
        if (contextAbility != null && (holder = contextAbility.getSignalState()) != null) {
            TakoSessionState2 state = holder.getValue();
            if (state != null) {
                enterFrom = state.enterFrom;
            }
        }

        contextAbility = assem.getContextAbility();
        if (contextAbility != null && (holder = contextAbility.getSignalState()) != null) {
            TakoSessionState2 state2 = holder.getValue();
            if (state2 != null) {
                enterMethod = state2.enterMethod;
            }
        }

        contextAbility = assem.getContextAbility();
        if (contextAbility != null && (holder = contextAbility.getSignalState()) != null) {
            TakoSessionState2 state2 = holder.getValue();
            if (state2 != null) {
                processId = state2.processId;
            }
        }

        // The null check only guards the cast; the chained reads need itemParams and its item to
        // be set.
        ItemHolder5 params = assem.itemParams;
        BaseChatItem chatItem = (BaseChatItem) (params != null ? params.item : null);
        String messageId = chatItem.messageWrapper.message.uuid;

        String cardType = null;
        chatItem = (BaseChatItem) (params != null ? params.item : null);
        TakoMixFeed feed = chatItem.messageWrapper.message.toMixFeed();
        // No mix feed leaves card_type null; a feed with cardType 5 reports "5".
        if (feed != null) {
            int type = feed.cardType;
            Integer typeObj = Integer.valueOf(type);
            cardType = typeObj.toString();
        }

        // Max lines reported as text, so 3 becomes "3".
        String nimble = String.valueOf(assem.getMaxLines());
        EventReporter33 eventLogger = EventLoggerProvider.get();
        reporter.getClass();
        String durationStr = String.valueOf(duration);
        Pair[] pairs = new Pair[] {
            new Pair<>("process_id", processId),
            new Pair<>("enter_from", enterFrom),
            new Pair<>("enter_method", enterMethod),
            new Pair<>("message_id", messageId),
            new Pair<>("card_type", cardType),
            new Pair<>("duration", durationStr),
            new Pair<>("is_nimble", nimble),
            new Pair<>("new_message", pushState)
        };
        // Values in the map may be null when a lookup found nothing.
        eventLogger.reportEvent("tikbot_answer_render_time", MapUtilsKt.mutableMapOf(pairs));

        // Resetting after the report means the next report carries "0" unless pushState is set
        // again.
        this.assem.pushState = "0";
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TakoAnswerBaseAssem@27d.onBind$5$1");
        return unit;
    }
}
