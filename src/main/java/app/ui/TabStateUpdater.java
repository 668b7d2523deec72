/*
 * Two-argument function object that passes its icon and state pair, together with the presenter's
 * tabData, to the owning tab item's updateIcon, and always returns Unit.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TabStateUpdater extends LambdaBase implements Function2 {
    public final BaseTabItem owner;
    public final BottomTabPresenter2 presenter;

    public TabStateUpdater(BaseTabItem baseTabItem, BottomTabPresenter2 bottomTabPresenter) {
        super(2);
        this.owner = baseTabItem;
        this.presenter = bottomTabPresenter;
    }

    @Override
    public final Object invoke(Object bottomTabIcon, Object pair) {
        // Arguments of any other type throw ClassCastException here, before updateIcon is reached.
        BottomTabIcon icon = (BottomTabIcon) bottomTabIcon;
        Pair state = (Pair) pair;
        // tabData is read from the presenter on each call, not captured at construction.
        owner.updateIcon(presenter.tabData, icon, state);
        return Unit.INSTANCE;
    }
}
