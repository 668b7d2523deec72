/*
 * Declares tiktokec_stay_age_restriction on the business lane with ten parameters. They repeat
 * EnterAgeRestrictionTrack's list without product_id and add stay_time and quit_type after
 * biz_type.
 */
package app.ui;

public final class StayAgeRestrictionTrack extends BizTrackBase {
    public StayAgeRestrictionTrack() {
        super("tiktokec_stay_age_restriction", "lib_track_builtin_lane_business");
    }

    @Override
    public final EventParams19 getParams() {
        return new EventParams19(new TrackParam("EVENT_ORIGIN_FEATURE"), new TrackParam("enter_from"), new TrackParam("source_page_type"), new TrackParam("entrance_form"), new TrackParam("previous_page"), new TrackParam("page_name"), new TrackParam("page_show_type"), new TrackParam("biz_type"), new TrackParam("stay_time"), new TrackParam("quit_type"));
    }
}
