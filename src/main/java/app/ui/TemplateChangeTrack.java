/*
 * Defines the tracking event "rd_tiktokec_pdp_template_change" with a fixed second string for
 * BizTrackBase. The event declares sixteen parameter keys: two diff flags, new and old business
 * and template values, the template source, and region, cache, settings and server template
 * values.
 */
package app.ui;

public final class TemplateChangeTrack extends BizTrackBase {
    @Override
    public final EventParams getTrackParams() {
        // Only the keys are declared here, and the order of the TrackParam entries is the order in
        // which they are passed to EventParams.
        return new EventParams(new TrackParam("bizTypeDiff"), new TrackParam("templateDiff"), new TrackParam("new_value_biz"), new TrackParam("old_value_biz"), new TrackParam("new_value_template"), new TrackParam("old_value_template"), new TrackParam("template_from"), new TrackParam("device_region"), new TrackParam("mx_region_type"), new TrackParam("pdp_cache_key"), new TrackParam("mx_setting_region"), new TrackParam("settings_cloud_template_region"), new TrackParam("settings_cloud_template"), new TrackParam("server_template_region"), new TrackParam("server_template"), new TrackParam("pdp_cache_template"));
    }

    public TemplateChangeTrack() {
        // Both strings are constants, so every instance reports under the same event name.
        super("rd_tiktokec_pdp_template_change", "lib_track_builtin_lane_business");
    }
}
