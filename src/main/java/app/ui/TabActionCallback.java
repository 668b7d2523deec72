/*
 * Supplies ActionCallback44 bodies where type picks a pair of onAction and onCancel handlers, and
 * target and arg are their inputs. Types 0 and 1 call RelationViewDelegate.handleAction with the
 * arg Function2 and true, and their cancel does nothing. Type 2 switches to the HOME tab on action
 * and dismisses a PopupStateMachine on both action and cancel. Unknown types ignore both calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.TabChangeManager;

import kotlin.jvm.functions.Function2;

public class TabActionCallback implements ActionCallback44 {
    // Selects which callback body runs in onAction() and onCancel().
    public final int type;
    public Object target;
    public Object arg;

    public TabActionCallback(Object target, Object arg, int type) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Types 0 and 1 run identical code and differ only in the target and arg each was built with.
     */
    public static final void runFirstAction(TabActionCallback relationViewDelegate$bind$action1$1) {
        ((RelationViewDelegate) relationViewDelegate$bind$action1$1.target).handleAction((Function2) relationViewDelegate$bind$action1$1.arg, true);
    }

    public static final void runSecondAction(TabActionCallback relationViewDelegate$bind$action2$1) {
        ((RelationViewDelegate) relationViewDelegate$bind$action2$1.target).handleAction((Function2) relationViewDelegate$bind$action2$1.arg, true);
    }

    /**
     * The page host of the MineClickHandler is turned into a tab manager and switched to "HOME".
     * The popup is dismissed only after changeTab returns.
     */
    public static final void navigateHome(TabActionCallback mineClickHandler$processDoubleClickEvent$2) {
        TabChangeManager.changeTab(TabChangeManagerProvider.from(((MineClickHandler) mineClickHandler$processDoubleClickEvent$2.target).pageHost), "HOME", false, null, 30);
        ((PopupStateMachine) mineClickHandler$processDoubleClickEvent$2.arg).dismiss();
    }

    public static final void runFirstCancel(TabActionCallback relationViewDelegate$bind$cancel1$1) {
    }

    public static final void runSecondCancel(TabActionCallback relationViewDelegate$bind$cancel2$1) {
    }

    /**
     * Cancel reads only arg, so type 2's cancel path never touches the MineClickHandler in target.
     */
    public static final void dismissPopup(TabActionCallback mineClickHandler$processDoubleClickEvent$3) {
        ((PopupStateMachine) mineClickHandler$processDoubleClickEvent$3.arg).dismiss();
    }

    @Override
    public final void onAction() {
        switch (this.type) {
            case 0:
                runFirstAction(this);
                return;
            case 1:
                runSecondAction(this);
                return;
            case 2:
                navigateHome(this);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onCancel() {
        switch (this.type) {
            case 0:
                runFirstCancel(this);
                return;
            case 1:
                runSecondCancel(this);
                return;
            case 2:
                dismissPopup(this);
                return;
            default:
                return;
        }
    }
}
