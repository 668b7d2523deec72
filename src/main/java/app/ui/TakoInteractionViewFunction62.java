/*
 * Two-argument function object that casts its arguments to a Context and a List. It returns
 * ViewFactory3.getTakoInteractionView called with them and Boolean.FALSE.
 */
package app.ui;

import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class TakoInteractionViewFunction62 extends AdaptedFunctionReferenceBase implements Function2 {
    public static final TakoInteractionViewFunction62 INSTANCE = new TakoInteractionViewFunction62();

    @Override
    public final Object invoke(Object context, Object items) {
        return ViewFactory3.getTakoInteractionView((Context) context, (List) items, Boolean.FALSE);
    }

    public TakoInteractionViewFunction62() {
        // The declared arity is 2, while the descriptor lists six parameters. invoke fills only
        // the Boolean, with FALSE, and passes no Integer values.
        super(2, ViewFactory3.class, "getTakoInteractionView",
                "getTakoInteractionView(Landroid/content/Context;Ljava/util/List;Ljava/lang/Integer;Ljava/lang/Integer;Ljava/lang/Integer;Ljava/lang/Boolean;)Landroid/view/View;",
                1);
    }
}
