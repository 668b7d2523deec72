/*
 * Declares tiktokec_shop_entrance_click on the business lane with a long parameter list. It covers
 * entrance context, the btm chain, author and follow state, seller and platform ids, selling
 * points and badge_type. Most entries are unconditioned; four carry ConditionGroups keyed on
 * page_name.
 */
package app.ui;

public final class ShopEntranceClickTrack extends BizTrackBase {
    public ShopEntranceClickTrack() {
        super("tiktokec_shop_entrance_click", "lib_track_builtin_lane_business");
    }

    @Override
    public final EventParams19 getParams() {
        // author_id gets three ConditionGroups, for page_name product_review, shop_review and
        // product_detail. impression_tag_cnt, page_info and review_cnt get only the first two, so
        // product_detail appears on author_id alone. Each group holds a single ConditionRule.
        return new EventParams19(new TrackParam("EVENT_ORIGIN_FEATURE"), new TrackParam("enter_from"), new TrackParam("page_name"), new TrackParam("entrance_info"), new TrackParam("source_page_type"), new TrackParam("entrance_type"), new TrackParam("source_previous_page"), new TrackParam("shop_id"), new TrackParam("is_self"), new TrackParam("btm"), new TrackParam("btm_pre"), new TrackParam("btm_ppre"), new TrackParam("btm_show_id"), new TrackParam("author_id", new ConditionGroup(new ConditionRule("page_name", "product_review")), new ConditionGroup(new ConditionRule("page_name", "shop_review")), new ConditionGroup(new ConditionRule("page_name", "product_detail"))), new TrackParam("impression_tag_cnt", new ConditionGroup(new ConditionRule("page_name", "product_review")), new ConditionGroup(new ConditionRule("page_name", "shop_review"))), new TrackParam("page_info", new ConditionGroup(new ConditionRule("page_name", "product_review")), new ConditionGroup(new ConditionRule("page_name", "shop_review"))), new TrackParam("review_cnt", new ConditionGroup(new ConditionRule("page_name", "product_review")), new ConditionGroup(new ConditionRule("page_name", "shop_review"))), new TrackParam("author_type"), new TrackParam("follow_status"), new TrackParam("is_platform_product"), new TrackParam("sale_modes"), new TrackParam("seller_product_id"), new TrackParam("platform_product_id"), new TrackParam("seller_sku_id"), new TrackParam("platform_sku_id"), new TrackParam("seller_seller_id"), new TrackParam("seller_shop_id"), new TrackParam("platform_seller_id"), new TrackParam("platform_shop_id"), new TrackParam("source_previous_page"), new TrackParam("shop_selling_point_info"), new TrackParam("badge_type"));
    }
}
