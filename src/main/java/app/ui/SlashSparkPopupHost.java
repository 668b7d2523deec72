/*
 * Host contract that shows a spark popup task for a trigger and exposes its
 * PoiDetailSlashFragment.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.container.slash.PoiDetailSlashFragment;

public interface SlashSparkPopupHost {

    void showPopup(SlashSparkPopupTask task,
                   TriggerIdentity triggerId);

    PoiDetailSlashFragment getFragment();
}
