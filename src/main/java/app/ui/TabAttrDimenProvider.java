/*
 * Resolves the attribute id held by LazyDimens.lazyDefaultDimen to an integer on every invoke,
 * with the transformer's view supplying the context.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.homepage.ui.view.tab.TabAnimationTransformerV2;

import kotlin.jvm.functions.Function0;

// Resolves a theme attribute against the tab view's context, falling back to the application context.
public final class TabAttrDimenProvider extends LambdaBase implements Function0<Integer> {
    public final TabAnimationTransformerV2 transformer;

    public TabAttrDimenProvider(TabAnimationTransformerV2 transformer) {
        super(0);
        this.transformer = transformer;
    }

    @Override
    public final Integer invoke() {
        View view = transformer.view;
        Context context;
        // Short-circuiting means view.getContext() is called only when the view is non-null. A
        // null context from the view also triggers the fallback.
        if (view == null || (context = view.getContext()) == null) {
            context = ApplicationProvider.getApplication();
        }
        Integer size = ThemeAttrResolver2.resolveAttr(((Number) LazyDimens.lazyDefaultDimen.getValue()).intValue(), context);
        // A null resolution becomes 0, so callers always receive a non-null Integer.
        return size != null ? size : 0;
    }
}
