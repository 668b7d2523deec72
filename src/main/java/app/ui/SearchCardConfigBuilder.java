/*
 * Configuration object for a component card slot. SearchComponentCardProvider creates it and hands
 * it to a configurator, which may change its mutable fields. Only layoutType, spacing, cardStyle
 * and the three callback fields can be reassigned. The final flags, source key and providers stay
 * at the false or null values the constructor gives them.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SearchCardConfigBuilder implements MarkerInterfaceA {
    public final boolean isHorizontal;
    public final boolean isLoadMore;
    public final boolean isAutoPlay;
    public final String sourceKey;
    public final Function1<? super ItemMobParam, Unit> paramsListener;
    public final Function0<? extends Map<String, String>> headerProvider;
    public final Function0<? extends ImageLoadListener13> imageListenerProvider;
    public final Function0<Unit> onClick;
    public SlotLayout layoutType;
    public int spacing;
    public GridCardStyle cardStyle;
    public Function1<? super ItemMobParam, Unit> paramsCallback;
    public Function0<? extends Map<String, String>> extrasProvider;
    public Function0<? extends Map<String, String>> headersProvider;

    public SearchCardConfigBuilder() {
        this(null);
    }

    // The argument is ignored; all fields start at their defaults.
    public SearchCardConfigBuilder(Object marker) {
        // Defaults to a single layout and the video card style.
        this.layoutType = SlotLayout.SINGLE;
        // Spacing is 10 converted by DisplayUtils.toPx and rounded to an int, so the pixel value
        // varies with the display.
        this.spacing = MathUtils.roundToInt(DisplayUtils.toPx(10));
        this.cardStyle = GridCardStyle.VIDEO;
        this.paramsCallback = null;
        this.extrasProvider = null;
        this.headersProvider = null;
        this.isHorizontal = false;
        this.imageListenerProvider = null;
        this.sourceKey = null;
        this.paramsListener = null;
        this.headerProvider = null;
        this.isLoadMore = false;
        this.isAutoPlay = false;
        this.onClick = null;
    }
}
