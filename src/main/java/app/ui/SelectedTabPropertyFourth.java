/*
 * Kotlin property reference to the selectedTab field of LiveBoardsPageState, exposed as the shared
 * INSTANCE1. get casts the receiver to LiveBoardsPageState and returns the field, throwing
 * ClassCastException for another type.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SelectedTabPropertyFourth extends PropertyReference1Impl {
    public static final SelectedTabPropertyFourth INSTANCE1 = new SelectedTabPropertyFourth();

    public SelectedTabPropertyFourth() {
        super(LiveBoardsPageState.class, "selectedTab", "getSelectedTab()Lcom/bytedance/android/livesdk/comp/api/pcs/ui/decoration/PreviewBoardType;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((LiveBoardsPageState) receiver).selectedTab;
    }
}
