package app.ui;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;

public interface SlotAssemProvider extends ConfigSource4 {

    /**
     * Supplies the reusable slot assem type used to build the host.
     */
    AssemType<? extends ReusedUISlotAssem<? extends PagingMarker>> getSlotSource();
}
