/*
 * Casts each argument to TabItemView4, passes it to the tab strip's showCustomIcon, and returns
 * Unit. An argument of any other type fails the cast.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TabEventHandler extends LambdaBase implements Function1 {
    public final TopTabLayout tabStrip;

    public TabEventHandler(TopTabLayout tabStrip) {
        super(1);
        this.tabStrip = tabStrip;
    }

    @Override
    public final Object invoke(Object obj) {
        this.tabStrip.showCustomIcon((TabItemView4) obj);
        return Unit.INSTANCE;
    }
}
