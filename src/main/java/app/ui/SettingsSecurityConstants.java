/*
 * Defines the settings share targets: a map with a single ContactListShareTarget under
 * contact_list, and an ordered list of five target names. Only contact_list has a map entry, so
 * looking up any other listed name returns no target.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;

public final class SettingsSecurityConstants {
	public static final SettingsSecurityConstants INSTANCE = new SettingsSecurityConstants();
	public static final Map<String, ShareTarget2> shareTargets;
	public static final ArrayList<String> shareTargetNames;

	static {
		ContactListShareTarget contactListShareTarget = new ContactListShareTarget();
		shareTargets = MapsKt.mapOf(new Pair("contact_list", contactListShareTarget));
		shareTargetNames = ListUtils16.listOf("contact_list", "download", "personal_qr_code", "beta_feedback", "bulletin_board_share_qr_code");
	}
}
