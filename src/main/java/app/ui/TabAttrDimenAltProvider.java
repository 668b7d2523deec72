/*
 * Reads the attribute id held by LazyDimens.lazyAltDimen on every invoke, unboxes it through
 * Number, and resolves it against the context of the transformer's view, or the application
 * context when the view has none.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.homepage.ui.view.tab.TabAnimationTransformerV2;

import kotlin.jvm.functions.Function0;

// As TabAttrDimenProvider, but for the alternative attribute.
public final class TabAttrDimenAltProvider extends LambdaBase implements Function0<Integer> {
    public final TabAnimationTransformerV2 transformer;

    public TabAttrDimenAltProvider(TabAnimationTransformerV2 transformer) {
        super(0);
        this.transformer = transformer;
    }

    @Override
    public final Integer invoke() {
        View view = transformer.view;
        Context context;
        if (view == null || (context = view.getContext()) == null) {
            context = ApplicationProvider.getApplication();
        }
        Integer size = ThemeAttrResolver2.resolveAttr(((Number) LazyDimens.lazyAltDimen.getValue()).intValue(), context);
        // An unresolved attribute returns 0, so the result is never null.
        return size != null ? size : 0;
    }
}
