/*
 * Two-argument function object that builds a View through ViewFactory3.createContainerView. It
 * passes the context, id R.id.eid and the value ViewFactory3.resolveCount returns for the list
 * argument.
 */
package app.ui;

import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class TakoUserViewFunction extends AdaptedFunctionReferenceBase implements Function2 {
    public static final TakoUserViewFunction INSTANCE = new TakoUserViewFunction();

    @Override
    public final Object invoke(Object context, Object items) {
        return ViewFactory3.createContainerView((Context) context, com.ss.android.ugc.tiktok.lite.R.id.eid,
                ViewFactory3.resolveCount((List) items));
    }

    public TakoUserViewFunction() {
        // Kotlin reflection reports this object as getTakoUserView, although invoke calls
        // createContainerView.
        super(2, ViewFactory3.class, "getTakoUserView",
                "getTakoUserView(Landroid/content/Context;Ljava/util/List;Ljava/lang/Integer;Ljava/lang/Integer;Ljava/lang/Integer;)Landroid/view/View;",
                1);
    }
}
