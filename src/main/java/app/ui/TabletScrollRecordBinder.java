/*
 * One-argument function that configures a component entry by setting its type to the tablet
 * external-device feed scroll record component class, then returns Unit.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.tablet.TabletExternalDeviceFeedScrollRecordComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TabletScrollRecordBinder extends LambdaBase implements Function1 {
    public TabletScrollRecordBinder() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((AssemConfigBase) obj).type = ReflectionFactoryHolder.createKClass(TabletExternalDeviceFeedScrollRecordComponent.class);
        return Unit.INSTANCE;
    }
}
