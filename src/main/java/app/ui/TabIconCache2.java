/*
 * Static holder of shared icon sizes, a thread-safe map from integer keys to a view, text view and
 * integer triple, and a lazily created home icon service provider.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import java.util.concurrent.ConcurrentHashMap;

public final class TabIconCache2 {
    public static final TabIconCache2 INSTANCE = new TabIconCache2();

    /**
     * Both sizes, 32 dp and 132 dp, are converted to pixels once, when the class is first
     * initialized.
     */
    public static final int ICON_SIZE = DimensionUtils2.toPx(DpConverter2.dp(32));
    public static final int LARGE_ICON_SIZE = DimensionUtils2.toPx(DpConverter2.dp(132));
    public static final ConcurrentHashMap<Integer, ValueTriple<View, TextView, Integer>> cache = new ConcurrentHashMap<>();
    public static final DeferredValue2 lazyHolder = LazyFactory2.lazy(new HomeIconServiceProvider());
}
