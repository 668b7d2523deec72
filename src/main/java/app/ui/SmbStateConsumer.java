/*
 * Stateless singleton consumer that ignores the emitted value and, on each accept, stores
 * Boolean.TRUE under SmbTargetCreatorCheckCompleted in the global data channel, between trace
 * begin and end calls.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.data.event.SmbTargetCreatorCheckCompleted;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

public final class SmbStateConsumer<T> implements Consumer2 {
    public static final SmbStateConsumer INSTANCE = new SmbStateConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("SmbHelper@dcea.fetchSMBOneStopShopState$2");
        DataChannelGlobal.INSTANCE.put(SmbTargetCreatorCheckCompleted.class, Boolean.TRUE);
        TraceLogger.end("SmbHelper@dcea.fetchSMBOneStopShopState$2");
    }
}
