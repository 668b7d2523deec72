/*
 * Declares tiktokec_search_entrance_click on the business lane. Its five unconditioned parameters
 * match SearchEntranceShowTrack's in name and order.
 */
package app.ui;

public final class SearchEntranceClickTrack extends BizTrackBase {
    public SearchEntranceClickTrack() {
        super("tiktokec_search_entrance_click", "lib_track_builtin_lane_business");
    }

    @Override
    public final EventParams19 getParams() {
        return new EventParams19(new TrackParam("EVENT_ORIGIN_FEATURE"), new TrackParam("enter_from"), new TrackParam("page_name"), new TrackParam("previous_page"), new TrackParam("entrance_info"));
    }
}
