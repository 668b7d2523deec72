/*
 * Adapts TemplateSearchHistoryPresenter.delete(item, index) to a Function2 callback; invoke
 * unboxes the position and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.template.search.TemplateSearchHistoryItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchHistoryDeleteRef extends FunctionReferenceBase implements Function2 {
	public SearchHistoryDeleteRef(TemplateSearchHistoryPresenter presenter) {
		// Arguments: arity 2, the bound receiver, the owner class, the method name, its JVM
		// signature and flags.
		super(2, presenter, TemplateSearchHistoryPresenter.class, "delete", "delete(Lcom/ss/android/ugc/aweme/template/search/TemplateSearchHistoryItem;I)V", 0);
	}

	@Override
	public final Object invoke(Object item, Object position) {
		TemplateSearchHistoryItem historyItem = (TemplateSearchHistoryItem) item;
		// Any Number is accepted; intValue truncates fractions and narrows long values.
		int index = ((Number) position).intValue();
		((TemplateSearchHistoryPresenter) receiver).delete(historyItem, index);
		return Unit.INSTANCE;
	}
}
