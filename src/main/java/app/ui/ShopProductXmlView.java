/*
 * Inflates layout ayi into itself at construction; the image and price getters cache what they
 * find in fields. The setters may replace a cached view, and later getters then return that
 * replacement without a lookup. data is public with only a getter; style is kept through setStyle
 * and getStyle.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Feed;
import com.ss.android.ugc.tiktok.lite.R;

import cardstyle.ItemViewProvider2;

import java.util.Map;

// 商品图与价格视图在首次访问时从布局中查找
public final class ShopProductXmlView extends FrameLayout {
    public static final int viewType = 0;

    public Feed data;
    public ItemViewProvider2 style;

    public SmartImageView productImage;
    public TuxTextView productPrice;

    public final Feed getData() {
        return this.data;
    }

    public final SmartImageView getProductImageFromXml() {
        SmartImageView view = this.productImage;
        // Looked up only while the cache is null, so a failed lookup is retried on the next call.
        if (view == null) {
            view = findViewById(R.id.r9p);
            this.productImage = view;
        }
        return view;
    }

    public final TuxTextView getProductPriceFromXml() {
        TuxTextView view = this.productPrice;
        if (view == null) {
            view = findViewById(R.id.ra6);
            this.productPrice = view;
        }
        return view;
    }

    public final ItemViewProvider2 getStyle() {
        return this.style;
    }

    public ShopProductXmlView(Context context) {
        super(context);
        Map<Integer, Integer> layoutIds = LayoutIdCache.layoutIds;
        SkuPanelLayoutPreloader.inflate(context, R.layout.ayi, this, true);
    }

    /**
     * Passing null clears the cache, so the next get looks the view up again.
     */
    public final void setProductImageFromXml(SmartImageView image) {
        this.productImage = image;
    }

    public final void setProductPriceFromXml(TuxTextView tuxTextView) {
        this.productPrice = tuxTextView;
    }

    public final void setStyle(ItemViewProvider2 iViewProvider4) {
        this.style = iViewProvider4;
    }
}
