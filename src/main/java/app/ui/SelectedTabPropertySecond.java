/*
 * Singleton Kotlin property reference, INSTANCE1, for LiveBoardsPageState.selectedTab. get casts
 * its receiver to LiveBoardsPageState and reads selectedTab directly. A receiver of another type
 * fails with ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SelectedTabPropertySecond extends PropertyReference1Impl {
    public static final SelectedTabPropertySecond INSTANCE1 = new SelectedTabPropertySecond();

    public SelectedTabPropertySecond() {
        super(LiveBoardsPageState.class, "selectedTab", "getSelectedTab()Lcom/bytedance/android/livesdk/comp/api/pcs/ui/decoration/PreviewBoardType;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((LiveBoardsPageState) receiver).selectedTab;
    }
}
