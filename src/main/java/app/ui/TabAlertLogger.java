/*
 * Reports a shoot_live_tab_alert_show event whose content type is always normal_type and whose
 * shoot way is the caller's value.
 */
package app.ui;

import java.util.List;

public final class TabAlertLogger {
	public static void logTabAlertShow(String shootWay) {
		List<EventHook> hooks = EventReporter3.hooks;
		EventParams4 eventParams4 = new EventParams4();
		eventParams4.putString("content_type", "normal_type");
		eventParams4.putString("shoot_way", shootWay);
		EventReporter3.report("shoot_live_tab_alert_show", eventParams4.params);
	}
}
