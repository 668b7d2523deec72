/*
 * Declares tiktokec_slide_bar_reach_bottom on the business lane with twelve unconditioned
 * parameters. They combine page context, shop, track and product ids with bar_name, slide_type,
 * pdp_sku_attr_rank, total_product_cnt and module_name.
 */
package app.ui;

public final class SlideBarReachBottomTrack extends BizTrackBase {
    public SlideBarReachBottomTrack() {
        super("tiktokec_slide_bar_reach_bottom", "lib_track_builtin_lane_business");
    }

    @Override
    public final EventParams19 getParams() {
        return new EventParams19(new TrackParam("EVENT_ORIGIN_FEATURE"), new TrackParam("page_name"), new TrackParam("entrance_info"), new TrackParam("previous_page"), new TrackParam("shop_id"), new TrackParam("track_id"), new TrackParam("product_id"), new TrackParam("bar_name"), new TrackParam("slide_type"), new TrackParam("pdp_sku_attr_rank"), new TrackParam("total_product_cnt"), new TrackParam("module_name"));
    }
}
