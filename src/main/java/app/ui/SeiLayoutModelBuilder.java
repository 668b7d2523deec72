/*
 * Mutable collector for LinkMicLayoutSeiLayoutModel2, filled by SeiLayoutModelAdapter.decode or by
 * the model's newBuilder; build turns its fields into the immutable model.
 */
package app.ui;

import com.squareup.wire.Message;

import java.util.List;

public final class SeiLayoutModelBuilder extends Message.Builder<LinkMicLayoutSeiLayoutModel2, SeiLayoutModelBuilder> {
    public String anchorLinkMicId;
    public ArchType archType;
    public LayoutSeiContainerInfo containerInfo;
    public String cohostLayoutExtra;
    public String multiGuestLayoutExtra;
    public Resolution3 resolution;
    /**
     * Starts as the list from EmptyListHolder.emptyList, so a message without tag 3 gives an empty
     * list; decode appends to it.
     */
    public List<LinkMicLayoutMixStreamRegionInfo> windowsInfo = EmptyListHolder.emptyList();

    @Override
    public final LinkMicLayoutSeiLayoutModel2 build() {
        ArchType archType2 = this.archType;
        // arch_type, container_info and resolution are required, while the list and the three
        // strings may be absent.
        if (archType2 == null || this.containerInfo == null || this.resolution == null) {
            // throwMissingFields always throws; the throw only satisfies the compiler
            EmptyListHolder.throwMissingFields(archType2, "arch_type", this.containerInfo, "container_info", this.resolution, "resolution");
            throw null;
        }
        // Arguments follow tag order, so windowsInfo, tag 3, sits between containerInfo and
        // resolution.
        return new LinkMicLayoutSeiLayoutModel2(this.archType, this.containerInfo, this.windowsInfo, this.resolution, this.multiGuestLayoutExtra, this.cohostLayoutExtra, this.anchorLinkMicId, buildUnknownFields());
    }
}
