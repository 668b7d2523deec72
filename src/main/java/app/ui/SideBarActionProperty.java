/*
 * Property reference to SideBarListState.action, shared through INSTANCE; get casts its argument
 * to SideBarListState and reads the field directly.
 */
package app.ui;

public final class SideBarActionProperty extends PropertyReferenceBase {
    public static final SideBarActionProperty INSTANCE = new SideBarActionProperty();

    public SideBarActionProperty() {
        super(SideBarListState.class, "action", "getAction()Lcom/ss/android/ugc/aweme/sidebar/components/vm/SideBarListAction;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((SideBarListState) obj).action;
    }
}
