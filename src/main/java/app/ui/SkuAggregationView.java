/*
 * Shows a group of SKUs as a title, an optional name-and-props block, and a horizontal row of 40
 * dp thumbnails. setImage is the main entry point. It shows the text block only for a one-item
 * list, then rebuilds the thumbnail row, reusing SkuImageLayout children it removed. Every child
 * is reached through a lazy getter that finds it by id after the constructor has inflated the
 * layout, then caches it. The layout must therefore contain each id before the setters that use
 * them run.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class SkuAggregationView extends ConstraintLayout {
    public TuxTextView ospAggregationGiftForSkusTitleFromXml;
    public LinearLayout ospAggregationMainSkuInfoTextLayoutFromXml;
    public LinearLayout usOrderSubmitAggregationMainSkuImagesListFromXml;
    public HorizontalScrollView usOrderSubmitAggregationMainSkuImagesLayoutFromXml;
    public TuxTextView ospAggregationMainSkuNameFromXml;
    public TuxTextView ospAggregationMainSkuPropsFromXml;

    public SkuAggregationView(Context context, AttributeSet attributeSet) {
        // Delegates to the three-argument constructor with a default style of 0.
        this(context, attributeSet, 0);
    }

    public SkuAggregationView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        ViewUtils5.inflate(ViewUtils5.getLayoutInflater(context), R.layout.b1x, this, true);
    }

    public final void setSkuTitle(String str) {
        ViewExtensionsKt2.setTextOrHide(getOspAggregationGiftForSkusTitleFromXml(), str, true);
    }

    public final void setImage(List<SkuInfoVO> list) {
        SkuImageLayout skuImageLayout;
        // Name and props are shown only for exactly one item. A null, empty or multi-item list
        // hides the block. Both firstOrNull calls return that single element.
        if (list != null && list.size() == 1) {
            ViewVisibility4.setVisibility(0, getOspAggregationMainSkuInfoTextLayoutFromXml());
            SkuInfoVO skuInfoVO = (SkuInfoVO) ListUtils17.firstOrNull(list);
            String str = skuInfoVO != null ? skuInfoVO.name : null;
            SkuInfoVO skuInfoVO2 = (SkuInfoVO) ListUtils17.firstOrNull(list);
            String str2 = skuInfoVO2 != null ? skuInfoVO2.props : null;
            ViewExtensionsKt2.setTextOrHide(getOspAggregationMainSkuNameFromXml(), str, true);
            ViewExtensionsKt2.setTextOrHide(getOspAggregationMainSkuPropsFromXml(), str2, true);
        } else {
            ViewExtensionsKt2.hide(getOspAggregationMainSkuInfoTextLayoutFromXml());
        }
        // Detach the current image views and keep them for reuse
        LinkedList<View> linkedList = new LinkedList<>();
        LinearLayout usOrderSubmitAggregationMainSkuImagesListFromXml2 = getUsOrderSubmitAggregationMainSkuImagesListFromXml();
        // Removing child 0 until none remain empties the row. Only SkuImageLayout children go into
        // the reuse pool, and any other child type is dropped.
        while (usOrderSubmitAggregationMainSkuImagesListFromXml2.getChildCount() > 0) {
            View childAt = usOrderSubmitAggregationMainSkuImagesListFromXml2.getChildAt(0);
            ViewUtils5.removeView(childAt, usOrderSubmitAggregationMainSkuImagesListFromXml2);
            if (childAt instanceof SkuImageLayout) {
                linkedList.add(childAt);
            }
        }
        // Images are collected in list order. A null image is kept, so its slot still gets a view
        // and a load request with a null model.
        ArrayList arrayList = new ArrayList();
        if (list != null) {
            for (SkuInfoVO skuInfoVO3 : list) {
                arrayList.add(skuInfoVO3.image);
            }
        }
        HorizontalScrollView usOrderSubmitAggregationMainSkuImagesLayoutFromXml2 = getUsOrderSubmitAggregationMainSkuImagesLayoutFromXml();
        // The scroll container is GONE when there are no images, including when the list is null.
        ViewUtils5.setVisibility(arrayList.size() > 0 ? 0 : 8, usOrderSubmitAggregationMainSkuImagesLayoutFromXml2);
        int i = 0;
        for (Object obj : arrayList) {
            int i2 = i + 1;
            // The index starts at 0 and only increases. The else branch is reached only if the int
            // index overflows past Integer.MAX_VALUE.
            if (i >= 0) {
                Image image = (Image) obj;
                // poll takes from the front, so reused views keep their old order, and new views
                // are created once the pool is empty. Leftover pooled views are never re-added.
                // For example, with 3 old views and 2 images, the first two are reused and the
                // third is discarded.
                SkuImageLayout skuImageLayout2 = (SkuImageLayout) linkedList.poll();
                if (skuImageLayout2 == null) {
                    skuImageLayout = new SkuImageLayout(getContext(), null, 0);
                } else {
                    skuImageLayout = skuImageLayout2;
                }
                SmartImageView ospAggregationOrderMainSkuListImageFromXml = skuImageLayout.getOspAggregationOrderMainSkuListImageFromXml();
                ImageUrlModel2 imageUrlModel2 = null;
                if (image != null) {
                    imageUrlModel2 = image.toImageUrlModel();
                }
                LightenImageRequestBuilder request = ImageLoader11.request(imageUrlModel2);
                // Each thumbnail load runs at high priority under the "product_image_tag" tag,
                // into the layout's image view.
                request.priority = ImagePriority.HIGH;
                request.setTag("product_image_tag");
                request.target = ospAggregationOrderMainSkuListImageFromXml;
                ViewUtils5.load(request);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DimensionUtils2.toPx(DpConverter2.dp(40)), DimensionUtils2.toPx(DpConverter2.dp(40)));
                // The first thumbnail has no start margin and each later one has 12 dp. Three
                // images get margins of 0, 12 and 12 dp.
                layoutParams.setMarginStart(DimensionUtils2.toPx(DpConverter2.dp(i == 0 ? 0 : 12)));
                getUsOrderSubmitAggregationMainSkuImagesListFromXml().addView(skuImageLayout, layoutParams);
            } else {
                ListUtils16.throwIndexOverflow();
                throw null;
            }
            i = i2;
        }
    }

    /**
     * Same lazy pattern as the other getters: look up by id once, cache, and return. A null lookup
     * result is retried on the next call.
     */
    public final TuxTextView getOspAggregationGiftForSkusTitleFromXml() {
        TuxTextView tuxTextView = this.ospAggregationGiftForSkusTitleFromXml;
        if (tuxTextView == null) {
            tuxTextView = (TuxTextView) findViewById(R.id.p8x);
            this.ospAggregationGiftForSkusTitleFromXml = tuxTextView;
        }
        return tuxTextView;
    }

    /**
     * Replaces the cached view. Null makes the next getter call look it up again.
     */
    public final void setOspAggregationGiftForSkusTitleFromXml(TuxTextView tuxTextView) {
        this.ospAggregationGiftForSkusTitleFromXml = tuxTextView;
    }

    public final LinearLayout getOspAggregationMainSkuInfoTextLayoutFromXml() {
        LinearLayout linearLayout = this.ospAggregationMainSkuInfoTextLayoutFromXml;
        if (linearLayout == null) {
            linearLayout = (LinearLayout) findViewById(R.id.p8y);
            this.ospAggregationMainSkuInfoTextLayoutFromXml = linearLayout;
        }
        return linearLayout;
    }

    public final void setOspAggregationMainSkuInfoTextLayoutFromXml(LinearLayout linearLayout) {
        this.ospAggregationMainSkuInfoTextLayoutFromXml = linearLayout;
    }

    public final TuxTextView getOspAggregationMainSkuNameFromXml() {
        TuxTextView tuxTextView = this.ospAggregationMainSkuNameFromXml;
        if (tuxTextView == null) {
            tuxTextView = (TuxTextView) findViewById(R.id.p8z);
            this.ospAggregationMainSkuNameFromXml = tuxTextView;
        }
        return tuxTextView;
    }

    public final void setOspAggregationMainSkuNameFromXml(TuxTextView tuxTextView) {
        this.ospAggregationMainSkuNameFromXml = tuxTextView;
    }

    public final TuxTextView getOspAggregationMainSkuPropsFromXml() {
        TuxTextView tuxTextView = this.ospAggregationMainSkuPropsFromXml;
        if (tuxTextView == null) {
            tuxTextView = (TuxTextView) findViewById(R.id.p90);
            this.ospAggregationMainSkuPropsFromXml = tuxTextView;
        }
        return tuxTextView;
    }

    public final void setOspAggregationMainSkuPropsFromXml(TuxTextView tuxTextView) {
        this.ospAggregationMainSkuPropsFromXml = tuxTextView;
    }

    public final HorizontalScrollView getUsOrderSubmitAggregationMainSkuImagesLayoutFromXml() {
        HorizontalScrollView horizontalScrollView = this.usOrderSubmitAggregationMainSkuImagesLayoutFromXml;
        if (horizontalScrollView == null) {
            horizontalScrollView = (HorizontalScrollView) findViewById(R.id.us_order_submit_aggregation_main_sku_images_layout);
            this.usOrderSubmitAggregationMainSkuImagesLayoutFromXml = horizontalScrollView;
        }
        return horizontalScrollView;
    }

    public final void setUsOrderSubmitAggregationMainSkuImagesLayoutFromXml(HorizontalScrollView horizontalScrollView) {
        this.usOrderSubmitAggregationMainSkuImagesLayoutFromXml = horizontalScrollView;
    }

    public final LinearLayout getUsOrderSubmitAggregationMainSkuImagesListFromXml() {
        LinearLayout linearLayout = this.usOrderSubmitAggregationMainSkuImagesListFromXml;
        if (linearLayout == null) {
            linearLayout = (LinearLayout) findViewById(R.id.us_order_submit_aggregation_main_sku_images_list);
            this.usOrderSubmitAggregationMainSkuImagesListFromXml = linearLayout;
        }
        return linearLayout;
    }

    public final void setUsOrderSubmitAggregationMainSkuImagesListFromXml(LinearLayout linearLayout) {
        this.usOrderSubmitAggregationMainSkuImagesListFromXml = linearLayout;
    }
}
