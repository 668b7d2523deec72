/*
 * Kotlin property reference singleton naming NotificationFragmentState.tabModelResult. get reads
 * that Async field directly from the state it is passed.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class TabModelResultProperty2 extends PropertyReference1Impl {
    public static final TabModelResultProperty2 INSTANCE = new TabModelResultProperty2();

    public TabModelResultProperty2() {
        super(NotificationFragmentState.class, "tabModelResult", "getTabModelResult()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // A receiver of any other type makes this cast throw ClassCastException.
        return ((NotificationFragmentState) receiver).tabModelResult;
    }
}
