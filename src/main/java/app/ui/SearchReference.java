/*
 * Two-argument callable reference that unboxes the position and calls reportSearchEvent with the
 * keyword on the bound component; its recorded name is search.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchReference extends FunctionReferenceBase implements Function2 {
    @Override
    public final Object invoke(Object keyword, Object position) {
        String s = (String) keyword;
        int i = ((Number) position).intValue();
        ((TemplateSearchSugComponent) this.receiver).reportSearchEvent(s, i);
        return Unit.INSTANCE;
    }

    public SearchReference(TemplateSearchSugComponent tscc) {
        super(2, tscc, TemplateSearchSugComponent.class ,"search", "search(Ljava/lang/String;I)V", 0);
    }
}
