/*
 * Accessor for the showState field of ResourcePagerStates. The constructor hands the owner class,
 * the name and the getter signature to the superclass.
 */
package app.ui;

import X._18oh;

public final class ShowStateRefProperty2 extends _18oh {
    public static final ShowStateRefProperty2 INSTANCE = new ShowStateRefProperty2();

    @Override
    public final Object get(Object state) {
        return ((ResourcePagerStates) state).showState;
    }

    public ShowStateRefProperty2() {
        super(ResourcePagerStates.class, "showState", "getShowState()Lcom/bytedance/als/ui/Visibility;", 0);
    }
}
