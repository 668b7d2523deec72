/*
 * Collects the assem metadata for a single-card slot. configureSlot builds cardMeta from the
 * template service's slot assem class and a freshly configured SearchCardOptions, always using the
 * first slot key. The static helper sets assemMeta from a caller-given class.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.parser.SearchSingleCardTemplateServiceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchCardSlotBuilder<T extends CardModel> {
    public AssemMeta assemMeta;
    public AssemMeta cardMeta;

    // Bit 4 of the mask selects the default slot key.
    public static void setAssemMeta$default(SearchCardSlotBuilder searchCardSlotBuilder, KClassRef2 assemClass, AssemSlotKey assemSlotKey, int defaultsMask) {
        // Example: mask 4 ignores the passed key and uses first, while mask 0 uses the passed key
        // as given.
        AssemSlotKey slotKey = (defaultsMask & 4) != 0 ? AssemSlotKey.first : assemSlotKey;
        searchCardSlotBuilder.getClass();
        // Unlike cardMeta, this assemMeta carries no options object.
        searchCardSlotBuilder.assemMeta = new AssemMeta((AssemType) assemClass, null, slotKey);
    }

    public final void configureSlot(Function1<? super SearchCardOptions, Unit> block) {
        KClassRef2 assemType = SearchSingleCardTemplateServiceImpl.getInstance().getSlotAssemClass();
        SearchCardOptions config = new SearchCardOptions();
        // A null block leaves the options at the NONE display mode and disabled.
        if (block != null) {
            block.invoke(config);
        }
        this.cardMeta = new AssemMeta((AssemType) assemType, config, AssemSlotKey.first);
    }
}
