/*
 * Adapts TemplateSearchHistoryPresenter.clickSearch(item, index) to a Function2 so it can be
 * passed as a callback; invoke unboxes the position and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.template.search.TemplateSearchHistoryItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchHistoryClickRef extends FunctionReferenceBase implements Function2 {
	public SearchHistoryClickRef(TemplateSearchHistoryPresenter presenter) {
		// Arguments: arity 2, the bound receiver, the owner class, the method name, its JVM
		// signature and flags.
		super(2, presenter, TemplateSearchHistoryPresenter.class, "clickSearch", "clickSearch(Lcom/ss/android/ugc/aweme/template/search/TemplateSearchHistoryItem;I)V", 0);
	}

	@Override
	public final Object invoke(Object item, Object position) {
		TemplateSearchHistoryItem historyItem = (TemplateSearchHistoryItem) item;
		// Accepts any Number; intValue truncates non-integer values and narrows long values.
		int index = ((Number) position).intValue();
		((TemplateSearchHistoryPresenter) receiver).clickSearch(historyItem, index);
		return Unit.INSTANCE;
	}
}
