/*
 * One-argument Kotlin function that ignores its argument and returns a new TakoPreviewPage built
 * from seven captured values. Each call yields a separate page over the same captured lists and
 * map.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewItem;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class TakoPreviewPageFactory extends LambdaBase implements Function1 {
    public final Map<String, String> extra;
    public final List<String> imageUrls;
    public final int position;
    public final boolean showHeader;
    public final String source;
    public final String title;
    public final List<TakoContentPreviewItem> items;

    public TakoPreviewPageFactory(List<? extends TakoContentPreviewItem> items, int position, String title, boolean showHeader, List<String> imageUrls, Map<String, String> extra, String source) {
        // The wildcard list is cast to a concrete element type, and the references are stored as
        // given, not copied.
        this.items = (List<TakoContentPreviewItem>) items;
        this.position = position;
        this.title = title;
        this.showHeader = showHeader;
        this.imageUrls = imageUrls;
        this.extra = extra;
        this.source = source;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return new TakoPreviewPage(this.items, this.position, this.title, this.showHeader, this.imageUrls, this.extra, this.source);
    }
}
