/*
 * Boolean listener that switches the holder's fullscreenIcon to the speaker_x_mark icon when muted
 * and to the speaker_2 icon when not. It reads the icon field on each change and does nothing
 * while that field is null.
 */
package app.ui;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

public final class SpeakerIconMuteListener implements BooleanListener4 {
    public final SeaHeadVideoHolder host;

    public SpeakerIconMuteListener(SeaHeadVideoHolder holder) {
        host = holder;
    }

    @Override
    public void onChanged(boolean isMuted) {
        if (isMuted) {
            TuxIconView view = host.fullscreenIcon;
            if (view != null) {
                view.setIconRes(R.raw.icon_speaker_x_mark_fill_ltr);
                return;
            }
            return;
        }
        TuxIconView view = host.fullscreenIcon;
        if (view != null) {
            view.setIconRes(R.raw.icon_speaker_2_fill_ltr);
        }
    }
}
