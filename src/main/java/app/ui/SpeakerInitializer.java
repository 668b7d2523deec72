/*
 * Initializes the instant-clone service for a speaker and returns that speaker's info only when
 * initialization fully succeeds.
 */
package app.ui;

import com.mammon.audiosdk.enums.SAMICoreVopState;

public final class SpeakerInitializer {
    public static String speakerId = "";

    public static VoiceCloneSpeakerInfo2 initSpeakerInfo(String speakerId) {
        if (!ServiceLocator30.getInstance().getAccountService().isLogin()) {
            // No login means no service calls at all.
            return null;
        }
        VopInstantCloneServiceProxy h = VopInstantCloneServiceProxy.INSTANCE;
        int result = h.init(speakerId);
        if (result != 0) {
            // A nonzero init code is reported with the code appended, and the method then returns
            // null.
            StringBuilderUtils.report(StringBuilderUtils.newBuilder().append("voice clone InstantVopCloneService.init failed! result code: ").append(result));
            return null;
        } else if (h.getCurrentState() != SAMICoreVopState.COMPLETED.getValue()) {
            return null;
        }
        return h.getSpeakerInfo();
    }
}
