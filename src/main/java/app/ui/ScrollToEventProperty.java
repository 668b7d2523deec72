/*
 * Singleton accessor that returns the scrollToEvent field of a ScrollToVMState2 unchanged. Any
 * other argument type throws ClassCastException.
 */
package app.ui;

public final class ScrollToEventProperty extends PropertyAccessor {
    public static final ScrollToEventProperty INSTANCE = new ScrollToEventProperty();

    public final Object get(Object obj) {
        return ((ScrollToVMState2) obj).scrollToEvent;
    }

    public ScrollToEventProperty() {
        super(ScrollToVMState2.class, "scrollToEvent", "getScrollToEvent()Lcom/ss/android/ugc/aweme/inbox/bulletin/viewmodel/ScrollToEvent;", 0);
    }
}
