/*
 * Binds a tracker event to a slot component, or to its parent when that parent is a
 * BaseSlashReusedComponent. Bit 2 of the mask replaces the second string with null.
 */
package app.ui;

import com.ss.android.ugc.aweme.slash.component.BaseSlashReusedComponent;
import com.ss.android.ugc.aweme.slash.component.BaseSlashSlotAssemComponent;

public final class SlashSlotEventUtil {
    public static void sendSlashEvent(BaseSlashSlotAssemComponent baseSlashSlotAssemComponent, String str, String str2, int i) {
        String str3;
        if ((i & 2) != 0) {
            str3 = null;
        } else {
            str3 = str2;
        }
        if (baseSlashSlotAssemComponent.getParent() instanceof BaseSlashReusedComponent) {
            // Both branches pass the same trailing arguments to bindTracker: false, two nulls and
            // mask 16.
            TrackerBinder2.bindTracker(baseSlashSlotAssemComponent.getParent(), str, str3, false, null, null, 16);
            return;
        }
        TrackerBinder2.bindTracker(baseSlashSlotAssemComponent, str, str3, false, null, null, 16);
    }
}
