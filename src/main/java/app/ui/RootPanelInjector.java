/*
 * Sets the passed AssemBuilderFragment's type to the KClass of RootPanelComponent and returns
 * Unit; any other argument type makes the cast throw.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.RootPanelComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RootPanelInjector extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ((AssemBuilderFragment) obj).type = ReflectionFactory.createKClass(RootPanelComponent.class);
        return Unit.INSTANCE;
    }

    public RootPanelInjector() {
        super(1);
    }
}
