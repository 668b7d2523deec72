/*
 * A function reference bound to a SuggestAuthPage: invoke unboxes its argument, calls onAuthGrant
 * with it and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.relation.auth.SuggestAuthPage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SuggestAuthGrantFunction extends FunctionReferenceBase implements Function1 {
    public SuggestAuthGrantFunction(Object obj) {
        super(1, obj, SuggestAuthPage.class, "onAuthGrant", "onAuthGrant(Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument throws NullPointerException on unboxing, and a non-Boolean one throws
        // ClassCastException.
        boolean granted = (Boolean) obj;
        ((SuggestAuthPage) this.receiver).onAuthGrant(granted);
        return Unit.INSTANCE;
    }
}
