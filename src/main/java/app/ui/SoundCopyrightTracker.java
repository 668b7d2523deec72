/*
 * Translates audio processing events into ProcessPhase values and sends one sound_copyright_detect
 * event carrying creation parameters, the detection result, durations, the phase and error
 * details.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.Map;

public final class SoundCopyrightTracker {
    public static final SoundCopyrightTracker INSTANCE = new SoundCopyrightTracker();

    /**
     * Runs identity checks in order; for example, FINGER_ERROR gives PROCESS_PICK_AUDIO_ERROR.
     */
    public static ProcessPhase toProcessPhase(AudioProcessEvent audioProcessEvent) {
        if (audioProcessEvent == AudioProcessEvent.AUDIO_START) {
            return ProcessPhase.PROCESS_TRANS_AUDIO_START;
        }
        if (audioProcessEvent == AudioProcessEvent.AUDIO_END) {
            return ProcessPhase.PROCESS_TRANS_AUDIO_END;
        }
        if (audioProcessEvent == AudioProcessEvent.FINGER_START) {
            return ProcessPhase.PROCESS_PICK_AUDIO_START;
        }
        if (audioProcessEvent == AudioProcessEvent.FINGER_END) {
            return ProcessPhase.PROCESS_PICK_AUDIO_END;
        }
        if (audioProcessEvent == AudioProcessEvent.FINGER_ERROR) {
            return ProcessPhase.PROCESS_PICK_AUDIO_ERROR;
        }
        if (audioProcessEvent == AudioProcessEvent.PROCESS_CANCEL) {
            return ProcessPhase.PROCESS_CANCEL;
        }
        // Any other event, including null, falls back here instead of throwing.
        return ProcessPhase.PROCESS_NOT_STARTED;
    }

    public static void reportSoundCopyrightDetect(VideoPublishEditModel videoPublishEditModel, DetectResult2 detectResult2, long j, Map map, ProcessPhase processPhase, String str, int i, int i2) {
        // A new builder is made on each call, so no parameters carry over between reports.
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        CreationReportParamsKt.fillCreationParams(paramsBuilder, videoPublishEditModel);
        // putInt, putLong and putObject take the value before the key, but putSanitized takes the
        // key first. The stage is always 1 here.
        paramsBuilder.putInt(1, "stage");
        // A null detectResult2 throws NullPointerException here, and the same holds for
        // processPhase below.
        paramsBuilder.putInt(detectResult2.getValue$tools_camera_base_release(), "result");
        paramsBuilder.putLong(j, "duration");
        paramsBuilder.putObject(map, "duration_map");
        paramsBuilder.putInt(processPhase.getValue$tools_camera_base_release(), "check_process");
        paramsBuilder.putSanitized("error_msg", str);
        paramsBuilder.putInt(i, "error_code");
        paramsBuilder.putInt(i2, "status_code");
        EventTracker43.trackEventAll("sound_copyright_detect", paramsBuilder.params);
    }
}
