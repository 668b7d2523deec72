package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SaleProp;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SalePropTag;
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.a0;

/**
 * Kotlin function object that fills a LaneParams with tracking fields for one SKU attribute select
 * or cancel. The constructor captures the item state, its ranks, the tag counts, the product pack
 * and the page context; invoke writes fixed module and button fields, then the captured values,
 * taking the low-stock flag from AddCartTracker's shared params. Several fields are written only
 * when their source value is present.
 */
public final class SkuTrackingLambda extends Lambda implements Function1 {
    public SkuTrackingLambda(int singleSku, SkuItemState item, int attrRank, int valueRank, Map<String, Integer> tagCounts, ProductPackStruct productPack, String positiveReviewTagPercentage, String firstCategoryId, String pageType) {
        // Arity 1, matching Function1.
        super(1);
        this.singleSku = singleSku;
        this.item = item;
        this.attrRank = attrRank;
        this.valueRank = valueRank;
        this.tagCounts = tagCounts;
        this.productPack = productPack;
        this.positiveReviewTagPercentage = positiveReviewTagPercentage;
        this.firstCategoryId = firstCategoryId;
        this.pageType = pageType;
    }

    public final int attrRank;
    public final String firstCategoryId;
    public final SkuItemState item;
    public final String pageType;
    public final String positiveReviewTagPercentage;
    public final ProductPackStruct productPack;
    public final int singleSku;
    public final Map<String, Integer> tagCounts;
    public final int valueRank;

    @Override  // kotlin.jvm.functions.Function1
    public Object invoke(Object params) {
        // Function1 bridge: casts the argument to LaneParams, so any other type throws
        // ClassCastException, and returns Unit.
        this.invoke(((LaneParams)params));
        return Unit.INSTANCE;
    }

    public final void invoke(LaneParams laneParams) {
        laneParams.plusAssign("module_name", "sku");
        laneParams.plusAssign("button_name", "sku_select");
        laneParams.plusAssign("button_type", "select_attr");
        laneParams.plusAssign("is_single_sku", this.singleSku);
        laneParams.plusAssign("select_type", this.item.selected ? "select" : "cancel");
        // The ranks are zero-based here and reported one-based, so attrRank 0 is sent as 1.
        laneParams.plusAssign("pdp_sku_attr_rank", this.attrRank + 1);
        laneParams.plusAssign("pdp_sku_value_rank", this.valueRank + 1);
        laneParams.plusAssign("sale_prop_status", this.item.available ? 1 : 0);
        AddCartTracker.INSTANCE.getClass();
        laneParams.plusAssign("is_low_stock", AddCartTracker.sharedParams.get("is_low_stock"));
        laneParams.plusAssign("is_price_value_shown", (this.item.priceValue == null ? 0 : 1));
        // An empty map is written as {}; a null or non-empty map goes through formatTagCounts.
        laneParams.plusAssign("sku_tag_cnt", (this.tagCounts == null || this.tagCounts.size() != 0 ? AddCartTracker.formatTagCounts(this.tagCounts) : "{}"));
        if(this.productPack != null) {
            List<SaleProp> saleProps = this.productPack.saleProps;
            if(saleProps != null) {
                saleProps.size();
                // sku_attr_cnt is the number of sale props, added only when both the pack and its
                // list exist.
                laneParams.plusAssign("sku_attr_cnt", this.productPack.saleProps.size());
            }
        }
        String percentage = this.positiveReviewTagPercentage;
        // The percentage is added only when it is non-null and a0.LJJJ returns false for it.
        if(percentage != null && !a0.LJJJ(percentage)) {
            laneParams.plusAssign("positive_review_tag_percentage", this.positiveReviewTagPercentage);
        }
        laneParams.plusAssign("is_image_sku", (this.item.isImage() ? 1 : 0));
        SalePropTag salePropTag = this.item.tag;
        if(salePropTag != null) {
            String tagName = salePropTag.tagName;
            // A tag whose name is null is reported as hot.
            String shownTagName = tagName == null ? "hot" : tagName;
            laneParams.plusAssign("sku_tag_name", shownTagName);
        }
        // first_category_id is added unconditionally, while page_type below needs a non-null
        // value.
        laneParams.plusAssign("first_category_id", this.firstCategoryId);
        if(this.pageType != null) {
            laneParams.plusAssign("page_type", this.pageType);
        }
    }
}
