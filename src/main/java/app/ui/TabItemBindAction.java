/*
 * Deferred action that binds the tab item to the presenter's host activity when invoked. The
 * activity is read at invoke time, not at construction.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TabItemBindAction extends KotlinLambda implements Function0 {
    public final BottomTabPresenter2 presenter;
    public final BaseTabItem tabItem;

    public TabItemBindAction(BaseTabItem tabItem, BottomTabPresenter2 presenter) {
        super(0);
        this.tabItem = tabItem;
        this.presenter = presenter;
    }

    @Override
    public Object invoke() {
        tabItem.onBind(presenter.hostActivity);
        return Unit.INSTANCE;
    }
}
