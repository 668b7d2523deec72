/*
 * Two-argument function object that builds a View through ViewFactory3.createContainerView. It
 * passes the context, id R.id.ei3 and the value ViewFactory3.resolveCount returns for the list
 * argument.
 */
package app.ui;

import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ShortcutInteractionContainerViewFunction extends AdaptedFunctionReferenceBase implements Function2 {
    public static final ShortcutInteractionContainerViewFunction INSTANCE = new ShortcutInteractionContainerViewFunction();

    @Override
    public final Object invoke(Object context, Object items) {
        return ViewFactory3.createContainerView((Context) context, com.ss.android.ugc.tiktok.lite.R.id.ei3,
                ViewFactory3.resolveCount((List) items));
    }

    public ShortcutInteractionContainerViewFunction() {
        // Kotlin reflection reports this object as getShortcutInteractionContainerView with a
        // five-parameter descriptor, although invoke itself calls createContainerView.
        super(2, ViewFactory3.class, "getShortcutInteractionContainerView",
                "getShortcutInteractionContainerView(Landroid/content/Context;Ljava/util/List;Ljava/lang/Integer;Ljava/lang/Integer;Ljava/lang/Integer;)Landroid/view/View;",
                1);
    }
}
