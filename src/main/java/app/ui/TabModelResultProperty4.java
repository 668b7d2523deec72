/*
 * Kotlin property reference to NotificationFragmentState.tabModelResult, shared through INSTANCE.
 * get returns that Async field of the supplied state.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class TabModelResultProperty4 extends PropertyReference1Impl {
    public static final TabModelResultProperty4 INSTANCE = new TabModelResultProperty4();

    public TabModelResultProperty4() {
        super(NotificationFragmentState.class, "tabModelResult", "getTabModelResult()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // The receiver is cast to NotificationFragmentState, so any other object throws here.
        return ((NotificationFragmentState) receiver).tabModelResult;
    }
}
