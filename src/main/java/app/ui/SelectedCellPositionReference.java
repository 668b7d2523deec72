/*
 * Singleton property reference with the same property name as SelectedCellPositionRef. Unlike that
 * one, it reads an InboxSkylightListState through getSelectedCellPosition() rather than a
 * FeedSkylightListState field.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.skylight.plat.InboxSkylightListState;

public final class SelectedCellPositionReference extends PropertyReference {
    public static final SelectedCellPositionReference INSTANCE = new SelectedCellPositionReference();

    @Override
    public final Object get(Object obj) {
        return ((InboxSkylightListState) obj).getSelectedCellPosition();
    }

    public SelectedCellPositionReference() {
        super(InboxSkylightListState.class, "selectedCellPosition", "getSelectedCellPosition()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
