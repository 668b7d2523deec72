/*
 * Each instance opens the named Keva repository and copies the tip flag when constructed, so later
 * flag changes do not reach it.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class ShootTenMinTipStore {
    public final Keva repo = Keva.getRepo("enable_shoot_10_min_video_tip");
    public final boolean enabled = ((Boolean) ShootTenMinVideoTipEnabled.value.getValue()).booleanValue();
}
