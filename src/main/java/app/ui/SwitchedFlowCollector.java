/*
 * Collects an upstream FlowSource3 through an AnimationFlowCollector wrapped around the downstream
 * collector. switching_field chooses the wrapper's integer argument. collect dispatches to one of
 * five helpers, and each one forwards the continuation unchanged and normalises the result.
 */
package app.ui;

import X._02e8;
import X._03KS;
import X._07td;
import Y.AnimationFlowCollector;

import kotlin.Unit;

public class SwitchedFlowCollector implements FlowSource3 {
    // Selects which wrapping variant collect() uses.
    public final int switching_field;
    // Upstream flow that is collected through the wrapper.
    public Object target;

    public SwitchedFlowCollector(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override
    public final Object collect(_02e8 flowCollector, _03KS continuation) {
        // Values 0 to 4 map to wrapper arguments 5, 6, 7, 8 and 10. Any other value returns null
        // without collecting target.
        switch (this.switching_field) {
            case 0:
                return collect$0(this, flowCollector, continuation);
            case 1:
                return collect$1(this, flowCollector, continuation);
            case 2:
                return collect$2(this, flowCollector, continuation);
            case 3:
                return collect$3(this, flowCollector, continuation);
            case 4:
                return collect$4(this, flowCollector, continuation);
            default:
                return null;
        }
    }

    public static final Object collect$0(SwitchedFlowCollector this_, _02e8 flowCollector, _03KS continuation) {
        // target must be a FlowSource3, and the cast is repeated on every call.
        Object collect = ((FlowSource3) this_.target).collect(new AnimationFlowCollector(flowCollector, 5), continuation);
        // If the upstream result is the same object that _07td.LJFF() returns, it is passed back;
        // any other result becomes Unit.INSTANCE.
        return collect == _07td.LJFF() ? collect : Unit.INSTANCE;
    }

    public static final Object collect$1(SwitchedFlowCollector this_, _02e8 flowCollector, _03KS continuation) {
        Object collect = ((FlowSource3) this_.target).collect(new AnimationFlowCollector(flowCollector, 6), continuation);
        return collect == _07td.LJFF() ? collect : Unit.INSTANCE;
    }

    public static final Object collect$2(SwitchedFlowCollector this_, _02e8 flowCollector, _03KS continuation) {
        Object collect = ((FlowSource3) this_.target).collect(new AnimationFlowCollector(flowCollector, 7), continuation);
        return collect == _07td.LJFF() ? collect : Unit.INSTANCE;
    }

    public static final Object collect$3(SwitchedFlowCollector this_, _02e8 flowCollector, _03KS continuation) {
        Object collect = ((FlowSource3) this_.target).collect(new AnimationFlowCollector(flowCollector, 8), continuation);
        return collect == _07td.LJFF() ? collect : Unit.INSTANCE;
    }

    public static final Object collect$4(SwitchedFlowCollector this_, _02e8 flowCollector, _03KS continuation) {
        Object collect = ((FlowSource3) this_.target).collect(new AnimationFlowCollector(flowCollector, 10), continuation);
        return collect == _07td.LJFF() ? collect : Unit.INSTANCE;
    }
}
