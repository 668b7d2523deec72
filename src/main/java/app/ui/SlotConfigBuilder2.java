/*
 * Collects per-model item configurations plus an assem type and an anchor view for one slot.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SlotConfigBuilder2 {

    /**
     * Insertion-ordered. Configuring the same model again replaces its config but keeps its
     * original position.
     */
    public final Map<Countable, ItemConfig2> itemConfigs = new LinkedHashMap<>();
    public AssemType<? extends ReusedUISlotAssem<? extends PagingMarker>> assemType;
    public AnchoredSlotView anchorView;

    public final void configureItem(Countable model, Function1<? super ItemConfig2, Unit> block) {
        ItemConfig2 config = new ItemConfig2();
        // The block fills a fresh config before it is stored, so a block that throws leaves the
        // map unchanged.
        block.invoke(config);
        this.itemConfigs.put(model, config);
    }

}
