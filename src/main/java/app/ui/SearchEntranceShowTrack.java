/*
 * Declares tiktokec_search_entrance_show on the business lane with the same five parameters, in
 * the same order, as SearchEntranceClickTrack, starting with EVENT_ORIGIN_FEATURE.
 */
package app.ui;

public final class SearchEntranceShowTrack extends BizTrackBase {
    public SearchEntranceShowTrack() {
        super("tiktokec_search_entrance_show", "lib_track_builtin_lane_business");
    }

    @Override
    public final EventParams19 getParams() {
        return new EventParams19(new TrackParam("EVENT_ORIGIN_FEATURE"), new TrackParam("enter_from"), new TrackParam("page_name"), new TrackParam("previous_page"), new TrackParam("entrance_info"));
    }
}
