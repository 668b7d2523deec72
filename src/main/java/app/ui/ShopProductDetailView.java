/*
 * Inflates layout ayk into itself on construction and keeps references to the cover image, title,
 * icon and divider. data is public with only a getter, and style has a setter and getter; no
 * method here binds a feed to the views.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Feed;
import com.ss.android.ugc.tiktok.lite.R;

import cardstyle.ItemViewProvider2;

import java.util.Map;

public final class ShopProductDetailView extends FrameLayout {
    public final SmartImageView coverImage;

    public final View dividerView;
    public final TuxIconView icon;
    public final TuxTextView title;

    public Feed data;
    public ItemViewProvider2 style;

    public final Feed getData() {
        return this.data;
    }

    public final ItemViewProvider2 getStyle() {
        return this.style;
    }

    public ShopProductDetailView(Context context) {
        super(context);
        Map<Integer, Integer> layoutIds = LayoutIdCache.layoutIds;
        // Inflating with attach true must happen before the lookups below, which search this
        // view's children.
        SkuPanelLayoutPreloader.inflate(context, R.layout.ayk, this, true);
        this.coverImage = (SmartImageView) findViewById(R.id.r9u);
        findViewById(R.id.r_z);
        this.title = (TuxTextView) findViewById(R.id.ra8);
        // All four kept views come from ayk; a missing id leaves its field null.
        this.icon = (TuxIconView) findViewById(R.id.a8_);
        findViewById(R.id.rmo);
        findViewById(R.id.rm4);
        findViewById(R.id.s36);
        findViewById(R.id.sro);
        findViewById(R.id.vai);
        findViewById(R.id.t_e);
        this.dividerView = findViewById(R.id.fmj);
    }

    public final void setStyle(ItemViewProvider2 ui) {
        this.style = ui;
    }
}
