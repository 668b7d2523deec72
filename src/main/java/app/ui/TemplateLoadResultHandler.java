/*
 * Bridges a callback-style fetch to a suspended caller: whatever the response, it builds a
 * TemplateRequest2 and resumes the stored continuation with it once. On success it logs the
 * elapsed load time. It then picks the payload like the forest handler does, from the local source
 * when pre-decoding is on or from raw bytes otherwise. The payload and response are recorded on
 * the hybrid context before the continuation resumes. Any success without a usable payload, and
 * every failure, resumes with a request whose object fields are all null, so failure is carried by
 * those empty fields rather than by an exception.
 */
package app.ui;

import com.zenlafen.tasm.TemplateBundle;

import java.nio.ByteBuffer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handles the result of a template load operation.
 * Records the loaded payload on the {@link HybridContext} and resumes the
 * waiting continuation with a {@link TemplateRequest2}.
 */
public final class TemplateLoadResultHandler extends LambdaBase implements Function1 {

    /**
     * Wall-clock start of the load in milliseconds, supplied by the caller and used only for the
     * cost log.
     */
    public final long startTimeMs;
    /**
     * Must be resumed at most once; every branch of invoke resumes it once and then returns.
     */
    public final ContinuationHandle<TemplateRequest2> continuation;
    public final HybridContext hybridContext;

    public TemplateLoadResultHandler(long timestamp,
                                    CancellableContinuation continuation,
                                    HybridContext hybridContext) {
        super(1);
        this.startTimeMs = timestamp;
        this.continuation = continuation;
        this.hybridContext = hybridContext;
    }

    @Override
    public final Object invoke(Object response) {
        ResourceResponse3 fetchRequest = (ResourceResponse3) response;
        if (fetchRequest.isSuccess()) {
            // For example, a start of 1000 and a current time of 1250 logs "load template cost:
            // 250".
            long elapsed = System.currentTimeMillis() - this.startTimeMs;
            Logger14.logWithDefaults(Logger14.instance,
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append("load template cost: ")
                            .append(elapsed)),
                    null, "DeferredLynxTemplateTool", 2);

            byte[] bytes;
            if (ByteArrayFlags.preDecodeEnabled) {
                LocalSource localSource = fetchRequest.getLocalSource();
                if (localSource != null) {
                    Object value = localSource.value;
                    if (value != null) {
                        HybridContext hc = this.hybridContext;
                        Continuation cont = this.continuation;
                        // The ByteBuffer case puts the buffer in the fourth constructor slot; byte
                        // arrays go in the third and bundles in the fifth, leaving the other slots
                        // null.
                        if (value instanceof ByteBuffer) {
                            hc.putDependency(ByteBuffer.class, value);
                            hc.putDependency(ResourceResponse3.class, fetchRequest);
                            hc.getCacheKey();
                            TemplateRequest2 result = new TemplateRequest2(
                                    null, fetchRequest, null, (ByteBuffer) value,
                                    null, 8138);
                            Result2.wrap(result);
                            cont.resumeWith(result);
                            return Unit.INSTANCE;
                        }
                        if (value instanceof byte[]) {
                            hc.putDependency(byte[].class, value);
                            hc.putDependency(ResourceResponse3.class, fetchRequest);
                            hc.getCacheKey();
                            TemplateRequest2 result = new TemplateRequest2(
                                    null, fetchRequest, (byte[]) value, null, null, 8146);
                            Result2.wrap(result);
                            cont.resumeWith(result);
                            return Unit.INSTANCE;
                        }
                        if (value instanceof TemplateBundle) {
                            hc.putDependency(TemplateBundle.class, value);
                            hc.putDependency(ResourceResponse3.class, fetchRequest);
                            hc.getCacheKey();
                            TemplateRequest2 result = new TemplateRequest2(
                                    null, fetchRequest, null, null, (TemplateBundle) value, 8026);
                            Result2.wrap(result);
                            cont.resumeWith(result);
                            return Unit.INSTANCE;
                        }
                        // Unrecognized payload type: resume with an empty result
                        hc.getCacheKey();
                        // Nothing is stored on the context for an unknown type, so this ends
                        // exactly like a failed fetch.
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                                .append(fetchRequest.error.getMessage())
                                .append(", forestx load succeeded but null bytes"));
                        TemplateRequest2 result = new TemplateRequest2(
                                null, null, null, null, null, 8094);
                        Result2.wrap(result);
                        cont.resumeWith(result);
                        return Unit.INSTANCE;
                    }
                }
                // A missing local source or null value also resumes with the empty request instead
                // of leaving the caller suspended.
                this.hybridContext.getCacheKey();
                TemplateRequest2 result = new TemplateRequest2(
                        null, null, null, null, null, 8094);
                Result2.wrap(result);
                this.continuation.resumeWith(result);
                return Unit.INSTANCE;
            } else {
                // Without pre-decoding, only the raw byte form is read, and it goes in the third
                // slot like the pre-decoded byte array case.
                bytes = fetchRequest.getBytes();
                if (bytes != null) {
                    HybridContext hc = this.hybridContext;
                    hc.putDependency(byte[].class, bytes);
                    hc.putDependency(ResourceResponse3.class, fetchRequest);
                    Continuation cont = this.continuation;
                    hc.getCacheKey();
                    TemplateRequest2 result = new TemplateRequest2(
                            null, fetchRequest, bytes, null, null, 8146);
                    Result2.wrap(result);
                    cont.resumeWith(result);
                    return Unit.INSTANCE;
                }
                // Null bytes on a successful fetch end the same way as a failure, with the empty
                // request.
                HybridContext hc = this.hybridContext;
                hc.getCacheKey();
                StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append(fetchRequest.error.getMessage())
                        .append(", forestx load succeeded but null bytes"));
                TemplateRequest2 result = new TemplateRequest2(
                        null, null, null, null, null, 8094);
                Result2.wrap(result);
                this.continuation.resumeWith(result);
                return Unit.INSTANCE;
            }
        } else {
            // Failure stores nothing on the context; neither the response nor any payload is
            // recorded.
            HybridContext hc = this.hybridContext;
            Continuation cont = this.continuation;
            hc.getCacheKey();
            fetchRequest.error.getMessage();
            TemplateRequest2 result = new TemplateRequest2(
                    null, null, null, null, null, 8094);
            Result2.wrap(result);
            // Resuming happens before the failure log is written, and that log includes the
            // response's error message.
            cont.resumeWith(result);
            Logger14.logWithDefaults(Logger14.instance,
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append("load template failed: ")
                            .append(fetchRequest.error.getMessage())),
                    null, "DeferredLynxTemplateTool", 2);
        }
        return Unit.INSTANCE;
    }
}
