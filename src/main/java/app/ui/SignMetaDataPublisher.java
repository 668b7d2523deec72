/*
 * Emission source that writes the current time in milliseconds into the shared metadata map under
 * timestamp, signs that map through the frame sign helper, and emits the converted result once.
 */
package app.ui;

import java.util.Map;

public final class SignMetaDataPublisher<T> implements EmissionSource {
    public static final SignMetaDataPublisher INSTANCE = new SignMetaDataPublisher<>();

    @Override // app.ui.EmissionSource
    public final void subscribe(ValueEmitter emitter) {
        TraceLogger.begin("FrameSignHelper@4381.signMetaData$1");
        Map<String, String> map = FrameSignHelper.metaData;
        // The shared map is changed in place, so the timestamp stays in it after this call.
        map.put("timestamp", String.valueOf(System.currentTimeMillis()));
        emitter.onNext(SignResultConverter.convert(FrameSignHelper.sign(1, map)));
        TraceLogger.end("FrameSignHelper@4381.signMetaData$1");
    }
}
