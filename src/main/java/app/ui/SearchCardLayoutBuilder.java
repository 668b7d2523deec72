/*
 * Builder scope for one card layout. Each configure method creates a fresh sub-builder, lets the
 * block fill it, then stores it, replacing any earlier one.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchCardLayoutBuilder<T extends CardModel> {
    public SearchCardSettingsBuilder<T> settingsBuilder;
    public SearchCardSlotBuilder<T> slotBuilder;

    public final void configureSettings(Function1<? super SearchCardSettingsBuilder<T>, Unit> block) {
        SearchCardSettingsBuilder<T> builder = new SearchCardSettingsBuilder<>();
        // The field is only set after the block returns, so a block that throws leaves the
        // previous builder in place.
        block.invoke(builder);
        this.settingsBuilder = builder;
    }

    public final void configureSlot(Function1<? super SearchCardSlotBuilder<T>, Unit> block) {
        SearchCardSlotBuilder<T> builder = new SearchCardSlotBuilder<>();
        block.invoke(builder);
        this.slotBuilder = builder;
    }
}
