/*
 * Zero-argument Kotlin function wrapping one SearchCoinHelper: each invoke calls its refresh and
 * returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.cointask.core.utils.SearchCoinHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchCoinHelperInvoker extends LambdaBase implements Function0 {

    public final SearchCoinHelper helper;

    public SearchCoinHelperInvoker(SearchCoinHelper helper) {
        // Arity 0 matches Function0.
        super(0);
        this.helper = helper;
    }

    @Override
    public Object invoke() {
        helper.refresh();
        return Unit.INSTANCE;
    }
}
