/*
 * Returns the boolean showLoading field of a ResourcePagerStates state. The constructor registers
 * the owner class, the name and the getter signature with the superclass.
 */
package app.ui;

import X._18oh;

public final class ShowLoadingProperty5 extends _18oh {
    public static final ShowLoadingProperty5 INSTANCE = new ShowLoadingProperty5();

    @Override
    public final Object get(Object state) {
        return ((ResourcePagerStates) state).showLoading;
    }

    public ShowLoadingProperty5() {
        super(ResourcePagerStates.class, "showLoading", "getShowLoading()Z", 0);
    }
}
