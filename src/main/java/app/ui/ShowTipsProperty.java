/*
 * Property reference that reads showTips from a CutoutToolBarNewState and returns it boxed through
 * the generic get.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ShowTipsProperty extends PropertyReference1Impl {
    public static final ShowTipsProperty INSTANCE = new ShowTipsProperty();

    public ShowTipsProperty() {
        super(CutoutToolBarNewState.class, "showTips", "getShowTips()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CutoutToolBarNewState) obj).showTips;
    }
}
