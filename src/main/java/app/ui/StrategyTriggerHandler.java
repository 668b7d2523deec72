/*
 * Connects a server strategy trigger to the strategy center and reports successful results through
 * onResult. register acts only on triggers flagged triggerByCep: without registerCep it caches the
 * trigger by its id, and with it, it registers the trigger's CEP rule and then a callback that
 * wraps this handler, both under a fixed business name. onStrategyResult calls onResult with 0 for
 * a non-null, error-free, successful result.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.tiktok.strategycenter.TTMStrategyCenter;
import com.tiktok.strategycenter.TTMStrategyResult;
import com.tiktok.strategycenter.TTMStrategyRule;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.api.room.StrategyTrigger;

public final class StrategyTriggerHandler {
    /**
     * Set by the owner before results arrive; while it is null, successful results are dropped.
     */
    public Function1<? super Long, Unit> onResult;
    public final boolean registerCep;
    public final Handler handler;
    public final StrategyTrigger trigger;

    public StrategyTriggerHandler(StrategyTrigger strategyTrigger, boolean z) {
        // Handler bound to the main looper.
        BPEAHandler mainHandler = new BPEAHandler(Looper.getMainLooper());
        this.trigger = strategyTrigger;
        this.registerCep = z;
        this.handler = mainHandler;
    }

    public final void onStrategyResult(TTMStrategyResult result) {
        // Null results, results with an error and results not marked as successful all return
        // without calling onResult.
        if (result != null && result.getError() == null) {
            if (result != null && result.isSuccess()) {
                Function1<? super Long, Unit> function1 = this.onResult;
                if (function1 != null) {
                    function1.invoke(0L);
                    return;
                }
                return;
            }
            return;
        }
    }

    public final void register() {
        StrategyTrigger strategyTrigger = this.trigger;
        // Triggers not flagged triggerByCep are neither cached nor registered.
        if (strategyTrigger.triggerByCep) {
            if (!this.registerCep) {
                StrategyTriggerCache.strategyTriggers.put(strategyTrigger.triggerId, strategyTrigger);
                return;
            }
            // The rule is registered before the callback, which refers to it by the same rule
            // name.
            TTMStrategyCenter.getInstance().registerBizCepRule("live_increase_sdk", new TTMStrategyRule(this.trigger.cepRuleName, this.trigger.cepExpression));
            TTMStrategyCenter.getInstance().registerBizCepCallback("live_increase_sdk", this.trigger.cepRuleName, new StrategyRunCallback(this));
        }
    }
}
