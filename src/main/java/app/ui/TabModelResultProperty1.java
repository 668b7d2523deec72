/*
 * Singleton Kotlin property reference for NotificationFragmentState.tabModelResult, an Async value
 * by its getter signature. get returns that field from the given state.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class TabModelResultProperty1 extends PropertyReference1Impl {
    public static final TabModelResultProperty1 INSTANCE = new TabModelResultProperty1();

    public TabModelResultProperty1() {
        super(NotificationFragmentState.class, "tabModelResult", "getTabModelResult()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // The receiver must be a NotificationFragmentState, or the cast throws.
        return ((NotificationFragmentState) receiver).tabModelResult;
    }
}
