/*
 * Declares tiktokec_similar_items_entrance_click on the business lane with eleven unconditioned
 * parameters covering entrance, shop, author and follow details. The names and order match
 * SimilarItemsEntranceShowTrack.
 */
package app.ui;

public final class SimilarItemsEntranceClickTrack extends BizTrackBase {
    public SimilarItemsEntranceClickTrack() {
        super("tiktokec_similar_items_entrance_click", "lib_track_builtin_lane_business");
    }

    @Override
    public final EventParams19 getParams() {
        return new EventParams19(new TrackParam("EVENT_ORIGIN_FEATURE"), new TrackParam("enter_from"), new TrackParam("page_name"), new TrackParam("entrance_info"), new TrackParam("source_page_type"), new TrackParam("entrance_type"), new TrackParam("shop_id"), new TrackParam("author_id"), new TrackParam("author_type"), new TrackParam("is_self"), new TrackParam("follow_status"));
    }
}
