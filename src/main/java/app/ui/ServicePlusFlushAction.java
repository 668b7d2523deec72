/*
 * Detaches a ServicePlusEntity from its data channel by removing the observer registration made
 * under that entity. It does nothing when the channel is null.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.data.playentity.ServicePlusEntity;
import com.bytedance.ies.sdk.datachannel.BaseDataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ServicePlusFlushAction extends LambdaBase implements Function0 {
    public final ServicePlusEntity entity;

    public ServicePlusFlushAction(ServicePlusEntity servicePlusEntity) {
        super(0);
        this.entity = servicePlusEntity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        BaseDataChannel dataChannel = this.entity.dataChannel;
        if (dataChannel != null) {
            dataChannel.removeObserver(this.entity);
        }
        return Unit.INSTANCE;
    }
}
