/*
 * Casts the state to ResourcePagerStates and reads its showState field. The superclass gets the
 * owner class, the field name and the getter signature.
 */
package app.ui;

import X._18oh;

public final class ShowStateProperty2 extends _18oh {
    public static final ShowStateProperty2 INSTANCE = new ShowStateProperty2();

    @Override
    public final Object get(Object state) {
        return ((ResourcePagerStates) state).showState;
    }

    public ShowStateProperty2() {
        super(ResourcePagerStates.class, "showState", "getShowState()Lcom/bytedance/als/ui/Visibility;", 0);
    }
}
