/*
 * Builds a single-card slot assem. It runs the caller's block on a new SearchCardLayoutBuilder,
 * then passes the filled builder to the template service's createSlotAssem.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.parser.SearchSingleCardTemplateServiceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchSingleCardFactory {
    public static final <T extends CardModel> ReusedUISlotAssem<? extends PagingMarker> createCard(Function1<? super SearchCardLayoutBuilder<T>, Unit> block) {
        SearchCardLayoutBuilder<T> layout = new SearchCardLayoutBuilder<>();
        block.invoke(layout);
        // The builder's settings and slot sub-builders stay null if the block skipped
        // configureSettings or configureSlot.
        return SearchSingleCardTemplateServiceImpl.getInstance().createSlotAssem(layout);
    }
}
