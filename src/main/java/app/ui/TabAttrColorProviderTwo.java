/*
 * Resolves the R.attr.e5 theme attribute to an integer on every invoke against the context of the
 * transformer's view.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.homepage.ui.view.tab.TabAnimationTransformerV2;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class TabAttrColorProviderTwo extends LambdaBase implements Function0<Integer> {
    public final TabAnimationTransformerV2 transformer;

    public TabAttrColorProviderTwo(TabAnimationTransformerV2 transformer) {
        super(0);
        this.transformer = transformer;
    }

    @Override
    public final Integer invoke() {
        View view = transformer.view;
        Context context;
        // The application context is used when the view is missing or gives no context.
        if (view == null || (context = view.getContext()) == null) {
            context = ApplicationProvider.getApplication();
        }
        Integer color = ThemeAttrResolver2.resolveAttr(R.attr.e5, context);
        // An unresolved attribute yields 0 instead of null, so callers never need a null check.
        return color != null ? color : 0;
    }
}
