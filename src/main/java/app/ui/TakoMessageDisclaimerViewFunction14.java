/*
 * Two-argument function object that casts its arguments to a Context and a List. It returns
 * ViewFactory3.getTakoMessageDisclaimerView called with them and Boolean.FALSE.
 */
package app.ui;

import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class TakoMessageDisclaimerViewFunction14 extends AdaptedFunctionReferenceBase implements Function2 {
    public static final TakoMessageDisclaimerViewFunction14 INSTANCE = new TakoMessageDisclaimerViewFunction14();

    @Override
    public final Object invoke(Object context, Object items) {
        return ViewFactory3.getTakoMessageDisclaimerView((Context) context, (List) items, Boolean.FALSE);
    }

    public TakoMessageDisclaimerViewFunction14() {
        // The declared arity is 2, while the descriptor lists six parameters. invoke fills only
        // the trailing Boolean, with FALSE, and passes none of the three Integer values.
        super(2, ViewFactory3.class, "getTakoMessageDisclaimerView",
                "getTakoMessageDisclaimerView(Landroid/content/Context;Ljava/util/List;Ljava/lang/Integer;Ljava/lang/Integer;Ljava/lang/Integer;Ljava/lang/Boolean;)Landroid/view/View;",
                1);
    }
}
