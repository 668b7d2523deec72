/*
 * A function object that calls streamFlow on a bound StreamingConfig. Given a map, it builds an
 * EffectStreamFlow and returns it as a flow whose upstream runs on the IO dispatcher.
 */
package app.ui;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class StreamFlowReference extends FunctionReferenceImpl implements Function1 {
    public StreamFlowReference(StreamingConfig config) {
        super(1, config, StreamingConfig.class, "streamFlow", "streamFlow(Ljava/util/Map;)Lkotlinx/coroutines/flow/Flow;", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        Map map = (Map) p1;
        StreamingConfig config = (StreamingConfig) this.receiver;
        // Throws NullPointerException here if the bound receiver is null.
        config.getClass();
        EffectStreamFlow streamFlow = new EffectStreamFlow(config, map, null);
        return FlowUtils.flowOn(new LambdaFlow<>(streamFlow), CoroutineDispatchers.ioDispatcher);
    }
}
