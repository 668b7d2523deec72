/*
 * Creates a SearchCardSettings, applies an optional block to it and keeps the result. A null block
 * still stores a settings object whose callbacks are all null.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchCardSettingsBuilder<T extends CardModel> {
    public SearchCardSettings<T> settings;

    public final void configure(Function1<? super SearchCardSettings<T>, Unit> block) {
        SearchCardSettings<T> config = new SearchCardSettings<>();
        if (block != null) {
            block.invoke(config);
        }
        this.settings = config;
    }
}
