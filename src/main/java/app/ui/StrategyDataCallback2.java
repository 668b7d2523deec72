/*
 * Two-argument callback that ignores the scene and applies the received strategies. It then tells
 * the optional completion function whether data arrived.
 */
package app.ui;

import com.bytedance.android.starship.strategy.repository.StrategiesData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StrategyDataCallback2 extends BaseLambda implements Function2 {
    public final Function1<UpdateResult, Unit> onDataReady;

    public StrategyDataCallback2(Function1<? super UpdateResult, Unit> function1) {
        super(2);
        this.onDataReady = (Function1<UpdateResult, Unit>) function1;
    }

    @Override
    public final Object invoke(Object scene, Object data) {
        StrategiesData strategiesData2 = (StrategiesData) data;
        StrategyLoader.applyStrategies(strategiesData2);
        Function1<UpdateResult, Unit> function1 = this.onDataReady;
        if (function1 != null) {
            // Success means only that the data was non-null. The other two fields are passed as
            // null and 0.
            function1.invoke(new UpdateResult(strategiesData2 != null, null, 0));
        }
        return Unit.INSTANCE;
    }
}
