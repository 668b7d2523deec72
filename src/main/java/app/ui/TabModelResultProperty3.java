/*
 * Singleton property reference exposing the tabModelResult Async field of
 * NotificationFragmentState through Kotlin's reflection-style get.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class TabModelResultProperty3 extends PropertyReference1Impl {
    public static final TabModelResultProperty3 INSTANCE = new TabModelResultProperty3();

    public TabModelResultProperty3() {
        super(NotificationFragmentState.class, "tabModelResult", "getTabModelResult()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // The cast requires a NotificationFragmentState receiver and throws otherwise.
        return ((NotificationFragmentState) receiver).tabModelResult;
    }
}
