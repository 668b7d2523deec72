/*
 * Configuration callback that points an AssemConfigBase's type at ScreenTimePanelComponent and
 * returns Unit; any other argument type fails the cast.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.dailyscreentime.ScreenTimePanelComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScreenTimePanelBinder extends LambdaBase implements Function1 {
    public ScreenTimePanelBinder() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((AssemConfigBase) obj).type = ReflectionFactoryHolder.createKClass(ScreenTimePanelComponent.class);
        return Unit.INSTANCE;
    }
}
