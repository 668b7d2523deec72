/*
 * One-argument function that sets the passed AssemConfigBase's type to the assem class reported by
 * the SearchWidgetServiceImpl instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.widget.core.communicate.SearchWidgetServiceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchWidgetInjector extends LambdaBase implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        ((AssemConfigBase) o).type = SearchWidgetServiceImpl.getInstance().getAssemClass();
        return Unit.INSTANCE;
    }

    public SearchWidgetInjector() {
        // Arity 1 matches invoke's single argument.
        super(1);
    }
}
