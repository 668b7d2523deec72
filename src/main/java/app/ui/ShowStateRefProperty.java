/*
 * Reads showState from a ResourcePagerStates state, and any other type fails the cast. The
 * constructor supplies the class, the name and the signature to the superclass.
 */
package app.ui;

import X._18oh;

public final class ShowStateRefProperty extends _18oh {
    public static final ShowStateRefProperty INSTANCE = new ShowStateRefProperty();

    @Override
    public final Object get(Object state) {
        return ((ResourcePagerStates) state).showState;
    }

    public ShowStateRefProperty() {
        super(ResourcePagerStates.class, "showState", "getShowState()Lcom/bytedance/als/ui/Visibility;", 0);
    }
}
