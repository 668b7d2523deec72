/*
 * Declares tiktokec_similar_items_entrance_show on the business lane with eleven unconditioned
 * parameters, identical in name and order to SimilarItemsEntranceClickTrack, from
 * EVENT_ORIGIN_FEATURE through follow_status.
 */
package app.ui;

public final class SimilarItemsEntranceShowTrack extends BizTrackBase {
    public SimilarItemsEntranceShowTrack() {
        super("tiktokec_similar_items_entrance_show", "lib_track_builtin_lane_business");
    }

    @Override
    public final EventParams19 getParams() {
        return new EventParams19(new TrackParam("EVENT_ORIGIN_FEATURE"), new TrackParam("enter_from"), new TrackParam("page_name"), new TrackParam("entrance_info"), new TrackParam("source_page_type"), new TrackParam("entrance_type"), new TrackParam("shop_id"), new TrackParam("author_id"), new TrackParam("author_type"), new TrackParam("is_self"), new TrackParam("follow_status"));
    }
}
