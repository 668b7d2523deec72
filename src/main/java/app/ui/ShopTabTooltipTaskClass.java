/*
 * Popup task for the shop-tab tooltip, with priority 1800. When triggered it runs the stored task
 * and ignores both the context and the dismiss callback. When its state changes to SHOWED it posts
 * a BubbleShownEvent with type 0 through EventBus3. Its config passes the host activity as both of
 * the first two PopupContext arguments and null as the third.
 */
package app.ui;

@PopupTag("global_shop_tab_tooltip")
public final class ShopTabTooltipTaskClass extends BasePopup {


    public ShopTabTooltipTaskClass(HostActivity context, TooltipTask task) {
        this.context = context;
        this.task = task;
    }

    @Override
    public final void onTooltipTriggered(PopupContext popupContext, DismissCallback2 callback) {
        this.task.run();
    }



    @Override
    public final int getPriority() {
        return 1800;
    }

    @Override
    public final void onPopupStateChanged(ViewState9 oldState, ViewState9 newState) {
        // The superclass handler runs first, so the base class's state handling is complete before
        // the shown event goes out.
        super.onPopupStateChanged(oldState, newState);
        if (newState == ViewState9.SHOWED) {
            EventBus3.send(new BubbleShownEvent(0));
        }

    }

    @Override
    public final PopupContext buildConfig() {
        HostActivity hostActivity = this.context;
        return new PopupContext(hostActivity, hostActivity, null);
    }


    public final HostActivity context;
    public final Task12 task;
}
