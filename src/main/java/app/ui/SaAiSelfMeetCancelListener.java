package app.ui;

import android.content.DialogInterface;

// Logs a cancel event for the AI self meet banner dialog.
public final class SaAiSelfMeetCancelListener implements DialogInterface.OnCancelListener {

    /**
     * The class has no state, so this one instance serves every dialog.
     */
    public static final SaAiSelfMeetCancelListener INSTANCE = new SaAiSelfMeetCancelListener();

    @Override
    public final void onCancel(DialogInterface it) {
        SocialAvatarEventLogger.logAiSelfDeleteBanner("cancel", "sa_aiself_meet_banner");
    }

}
