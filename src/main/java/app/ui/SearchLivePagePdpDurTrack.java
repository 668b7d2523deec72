/*
 * Declares rd_tiktokec_search_live_page_pdp_dur on the business lane. Like QuitProductDetailTrack,
 * it extends ExposureHelper directly and bypasses BizTrackBase's overrides.
 */
package app.ui;

public final class SearchLivePagePdpDurTrack extends ExposureHelper {
    public SearchLivePagePdpDurTrack() {
        super("rd_tiktokec_search_live_page_pdp_dur", "lib_track_builtin_lane_business");
    }

    @Override
    public final EventParams19 getParams() {
        return new EventParams19(new TrackParam("duration"), new TrackParam("enter_from_info"), new TrackParam("entrance_form"), new TrackParam("scene"));
    }
}
