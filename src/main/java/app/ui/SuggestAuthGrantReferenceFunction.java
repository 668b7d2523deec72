/*
 * A bound reference to onAuthGrant of the given SuggestAuthPage: invoke unboxes the Boolean
 * argument, calls the method and returns Unit. Its constructor takes the page with its real type
 * rather than as an Object.
 */
package app.ui;

import com.ss.android.ugc.aweme.relation.auth.SuggestAuthPage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SuggestAuthGrantReferenceFunction extends FunctionReferenceBase implements Function1 {
    public SuggestAuthGrantReferenceFunction(SuggestAuthPage suggestAuthPage) {
        super(1, suggestAuthPage, SuggestAuthPage.class, "onAuthGrant", "onAuthGrant(Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Boolean argument fails the cast, and a null one fails when unboxed.
        boolean granted = (Boolean) obj;
        ((SuggestAuthPage) this.receiver).onAuthGrant(granted);
        return Unit.INSTANCE;
    }
}
