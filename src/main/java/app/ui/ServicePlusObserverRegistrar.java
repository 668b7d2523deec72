/*
 * Runnable that registers a PageActionObserver for SMBPageActionChannel on a ServicePlusEntity's
 * data channel, passing the entity as the owner, inside a named trace section.
 * ServicePlusFlushAction removes the observer again by that same entity.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.util.SMBPageActionChannel;
import com.bytedance.android.livesdk.comp.impl.pcs.data.playentity.ServicePlusEntity;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class ServicePlusObserverRegistrar implements Runnable {
    public final ServicePlusEntity entity;

    public ServicePlusObserverRegistrar(ServicePlusEntity servicePlusEntity) {
        this.entity = servicePlusEntity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.beginSection("ServicePlusEntity@7a11.addSMBPageActionChannelObserver$1");
        try {
            DataChannel dataChannel = this.entity.dataChannel;
            // A null data channel skips registration silently.
            if (dataChannel != null) {
                dataChannel.observe(SMBPageActionChannel.class, this.entity, new PageActionObserver(this.entity));
            }
        } catch (Throwable throwable) {
            // Throwables that ExceptionFilter reports as handled are swallowed; all others are
            // rethrown.
            if (!ExceptionFilter.isHandled(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.endSection("ServicePlusEntity@7a11.addSMBPageActionChannelObserver$1");
    }
}
