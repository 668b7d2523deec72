/*
 * A track event named sug_report_launch that inherits the report helpers of SugTrackEvent.
 */
package app.ui;

public final class SugReportLaunchEvent extends SugTrackEvent<SugReportLaunchEvent> {
    public SugReportLaunchEvent() {
        super("sug_report_launch");
    }
}
