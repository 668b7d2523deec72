/*
 * Drives a route through an ordered list of processors, using one chain object for each position.
 * proceed gives the processor at index a new chain whose index is one higher, so a processor
 * continues the route by calling proceed on the chain it receives. The request, listeners and
 * interceptors are shared by every chain object. At index 0 it checks the first payload's refer
 * and routerScene with debug toasts and notifies each listener that the route has started. Past
 * the end of the list it reports and returns a failed "no one can consume" result.
 */
package app.ui;

import android.content.Context;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

import kotlin.text.a0;

/**
 * 责任链
 * - 规则校验
 * - 按顺序执行处理器
 * - 每个处理器通过 process() 向后传递
 */
public final class RouterChainImpl implements RouterChain {

    public final CRouterRequest request;

    public final List<RouterResultListener> resultCallbacks;

    public final List<RouterInterceptor> interceptors;

    public final List<RouterProcessor> processors;
    /**
     * The index is fixed for each chain object; moving on means building a new chain with index +
     * 1.
     */
    public final int index;

    public RouterChainImpl(List<? extends RouterProcessor> processors,
                           CRouterRequest request,
                           int index,
                           List<RouterResultListener> resultCallbacks,
                           List<RouterInterceptor> interceptors) {
        this.processors = (List<RouterProcessor>) processors;
        this.request = request;
        this.index = index;
        this.resultCallbacks = resultCallbacks;
        this.interceptors = interceptors;
    }

    /**
     * Raw-typed convenience constructor that starts at index 0, the start of a route.
     */
    public RouterChainImpl(List processors,
                           CRouterRequest request,
                           List resultCallbacks,
                           List interceptors) {
        this(processors, request, 0, resultCallbacks, interceptors);
    }

    @Override
    public final Object proceed(Continuation<? super RouterResult> c) {
        // Reached when index is at or past the list size, for example index 3 on a three-processor
        // list, or index 0 on an empty list.
        if (this.index >= this.processors.size()) {
            UnspecifiedPayload unspecifiedPayload = null;
            ProcessorInfo unspecifiedInfo;
            try {
                // The last processor's payload, if there is one, is wrapped so listeners can see
                // what was being routed; if lastOrNull gives no processor, or its info or payload
                // is null, the payload stays null.
                RouterProcessor lastProcessor = ListUtils17.lastOrNull(processors);
                if (lastProcessor != null) {
                    ProcessorInfo info = lastProcessor.getInfo();
                    if (info != null) {
                        ResultPayloadType params = info.payload;
                        if (params != null) {
                            unspecifiedPayload = new UnspecifiedPayload(params);
                        }
                    }
                }
                StringBuilderCache.release(StringBuilderCache.acquire()
                        .append("getUnspecifiedInfo() , processorPayload = ").append(unspecifiedPayload));
                unspecifiedInfo = new ProcessorInfo("no_one_can_consume", unspecifiedPayload, false, false, 28);
            } catch (Throwable th) {
                ResultFailure failure = new ResultFailure(th);
                Result2.constructor_impl(failure);
                Throwable th2 = Result2.exceptionOrNull_impl(failure);
                if (th2 != null) {
                    StringBuilderCache.release(StringBuilderCache.acquire()
                            .append("getUnspecifiedInfo() exception , message = ").append(th2.getMessage()));
                }
                unspecifiedInfo = new ProcessorInfo("no_one_can_consume", null, false, false, 28);
            }
            // Status -1, so both the listeners and the caller see success as false.
            RouterResult result = new RouterResult(-1, "failed_cause_no_one_can_consume");
            List<RouterResultListener> list = resultCallbacks;
            if (list != null) {
                // With an empty processor list, listeners receive this result without any
                // onRouterStart before it, because the index-0 branch never ran.
                for (RouterResultListener callback : list) {
                    callback.onRouterResult(unspecifiedInfo, result);
                }
            }
            StringBuilderCache.release(StringBuilderCache.acquire()
                    .append("finishProceedWithNoResponse(),onRouterResult() processorType = ")
                    .append(unspecifiedInfo.processorType).append(", result = ").append(result));
            return result;
        }
        RouterProcessor processor = ListProtector.get(processors, this.index);
        ProcessorInfo processorInfo = processor.getInfo();
        // only for the first processor in the chain
        if (this.index == 0) {
            ResultPayloadType params = processorInfo.payload;
            CRouterClickPayload clickPayload;
            String refer;
            if (params != null && (clickPayload = params.getScene()) != null) {
                refer = clickPayload.refer;
            } else {
                refer = null;
            }
            // A null refer, or one for which a0.LJJJ returns true, only triggers a debug toast and
            // routing continues; the toast context is null when the payload or its refer is
            // absent.
            if (refer == null || a0.LJJJ(refer)) {
                ResultPayloadType referParams = processorInfo.payload;
                CRouterContext routerContext;
                Context context;
                if (referParams != null && (routerContext = referParams.getRefer()) != null) {
                    context = routerContext.context;
                } else {
                    context = null;
                }
                DebugToastUtils.show(context, "your refer is null!! check it!!,the refer can not be null");
            }

            ResultPayloadType params3 = processorInfo.payload;
            CRouterClickPayload clickPayload2;
            String routerScene;
            if (params3 != null && (clickPayload2 = params3.getScene()) != null) {
                routerScene = clickPayload2.routerScene;
            } else {
                routerScene = null;
            }
            // The same check is applied to routerScene, again only with a debug toast.
            if (routerScene == null || a0.LJJJ(routerScene)) {
                ResultPayloadType sceneParams = processorInfo.payload;
                CRouterContext routerContext;
                Context context;
                if (sceneParams != null && (routerContext = sceneParams.getRefer()) != null) {
                    context = routerContext.context;
                } else {
                    context = null;
                }
                DebugToastUtils.show(context, "your routerScene is null!! check it!!,the routerScene can not be null");
            }

            ResultPayloadType params5 = processorInfo.payload;
            if (params5 != null) {
                params5.getScene();
            }

            ResultPayloadType params6 = processorInfo.payload;
            CRouterContext goContext;
            Context context;
            if (params6 != null && (goContext = params6.getRefer()) != null) {
                context = goContext.context;
            } else {
                context = null;
            }
            // This toast is shown on every route start, whether or not a field was missing.
            DebugToastUtils.show(context, "handle commerce router go()");

            List<RouterResultListener> list = resultCallbacks;
            if (list != null) {
                for (RouterResultListener callback : list) {
                    ResultPayloadType payload = processorInfo.payload;
                    CRouterContext routerContext = payload != null ? payload.getRefer() : null;
                    ResultPayloadType payload2 = processorInfo.payload;
                    // Each listener gets the first payload's refer and scene, or null for both
                    // when the payload is null.
                    callback.onRouterStart(routerContext, payload2 != null ? payload2.getScene() : null);
                }
            }

        }
        // The processor's return value becomes the result of this call, and later processors run
        // only if this one calls proceed on the chain passed in.
        return processor.process(
                new RouterChainImpl(this.processors, this.request, this.index + 1, this.resultCallbacks, this.interceptors),
                c);
    }

    @Override
    public final List<RouterResultListener> getResultCallbacks() {
        return this.resultCallbacks;
    }
}
