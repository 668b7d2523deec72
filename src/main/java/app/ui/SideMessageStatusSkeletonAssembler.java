/*
 * Side-status assembler whose content provider is injected: the provider builds its
 * ReusedSkeletonFactory with the default AssemSlotKey.any and is also kept in a field, while
 * skeleton state and list updates go to the delegate.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.data.model.MessageLeftIconState;
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.assem.ReusedSkeletonUISlotAssem;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.slots.SideMessageStatusReusedSkeletonUISlot;

import java.util.List;

public final class SideMessageStatusSkeletonAssembler extends SkeletonAssembler<SideMessageStatusReusedSkeletonUISlot, MessageLeftIconState> {

    public final AssemHost<? extends ReusedSkeletonUISlotAssem<SideMessageStatusReusedSkeletonUISlot, MessageLeftIconState>> assemblerProvider;
    public final SkeletonAssembler<?, MessageLeftIconState> delegate;

    public SideMessageStatusSkeletonAssembler(AssemHost<? extends ReusedSkeletonUISlotAssem<SideMessageStatusReusedSkeletonUISlot, MessageLeftIconState>> assemblerProvider, SkeletonAssembler<?, MessageLeftIconState> delegate) {
        super(new ReusedSkeletonFactory(assemblerProvider));
        this.assemblerProvider = assemblerProvider;
        this.delegate = delegate;
    }

    @Override
    public final SlotContent buildSkeleton(int i, ChatMessage4 chatMessage4, List list) {
        // Returns whatever the delegate builds for this index and list, unchanged.
        return delegate.buildSkeleton(i, chatMessage4, list);
    }

    @Override
    public final void onMessagesUpdated(List<? extends ChatMessage4> list) {
        // Without this forward, a delegate that overrides onMessagesUpdated would never see list
        // changes.
        delegate.onMessagesUpdated(list);
    }
}
