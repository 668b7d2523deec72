/*
 * Builds algorithm paths from a music's stick-point data and resolves which beat algorithm to run
 * for a music id. fromMusic keeps only local beat files that exist, and it downgrades a
 * successive-type music with missing files to the default type. resolveAlgorithm tries three
 * stages in order: successive, then beats, then default. It reports each stage it attempts to
 * monitoring and returns the first non-negative result, or else the default stage's result. The
 * runner in algRunner does the actual work and must be set before resolveAlgorithm is called.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.music.model.StickPointBeanUtil;
import com.ss.android.vesdk.VEUtils;
import com.ss.android.vesdk.clipparam.VEAlgorithmPath;

public final class StickPointAlgUtil {
    /**
     * Runs every algorithm attempt in resolveAlgorithm; a null runner fails as soon as a stage
     * reaches it.
     */
    public AlgorithmRunner algRunner;
    /**
     * Only read to resolve the local path sent with the monitoring events.
     */
    public AVMusic music;

    /**
     * Copies each path, the mode and the type into a new instance, so that later setter calls on
     * the source do not touch the copy.
     */
    public static VEAlgorithmPath copyAlgorithmPath(VEAlgorithmPath vEAlgorithmPath) {
        VEAlgorithmPath vEAlgorithmPath2 = new VEAlgorithmPath();
        vEAlgorithmPath2.setVeBeatsPath(vEAlgorithmPath != null ? vEAlgorithmPath.getVeBeatsPath() : null);
        vEAlgorithmPath2.setDownBeatsPath(vEAlgorithmPath != null ? vEAlgorithmPath.getDownBeatsPath() : null);
        vEAlgorithmPath2.setNoStrengthBeatsPath(vEAlgorithmPath != null ? vEAlgorithmPath.getNoStrengthBeatsPath() : null);
        vEAlgorithmPath2.setManMadePath(vEAlgorithmPath != null ? vEAlgorithmPath.getManMadePath() : null);
        vEAlgorithmPath2.setOnlineBeatsPath(vEAlgorithmPath != null ? vEAlgorithmPath.getOnlineBeatsPath() : null);
        vEAlgorithmPath2.setMode(vEAlgorithmPath != null ? vEAlgorithmPath.getMode() : null);
        vEAlgorithmPath2.setType(vEAlgorithmPath.getType());
        return vEAlgorithmPath2;
    }

    public static VEAlgorithmPath fromMusic(AVMusic music) {
        boolean enabled = MusicValidator.enabled;
        // The online path falls back to "" when the music has no stick-point data.
        String localPath = music.getStickPointMusicAlg() == null ? "" : music.getStickPointMusicAlg().getDefaultLocalPath();
        String vEBeatsLoc = music.getStickPointMusicAlg().getVeBeatsPath();
        String bGMDowngradedBeatsLoc = music.getStickPointMusicAlg().getDownBeatsPath();
        String bGMNoStrengthPointLoc = music.getStickPointMusicAlg().getNoStrengthBeatsPath();
        String manmadeBeatsLoc = music.getStickPointMusicAlg().getManModeBeatsPath();
        // A beat path is kept only if its file exists; otherwise it becomes null.
        if (!FileCopier.exists(vEBeatsLoc)) {
            vEBeatsLoc = null;
        }
        if (!FileCopier.exists(bGMDowngradedBeatsLoc)) {
            bGMDowngradedBeatsLoc = null;
        }
        if (!FileCopier.exists(bGMNoStrengthPointLoc)) {
            bGMNoStrengthPointLoc = null;
        }
        if (!FileCopier.exists(manmadeBeatsLoc)) {
            manmadeBeatsLoc = null;
        }
        // This changes the music itself: a successive type whose files are missing is switched to
        // the default type before the path is built.
        if (StickPointBeanUtil.isSuccessivelyAlgType(music.getStickPointMusicAlg())
                && !StickPointBeanUtil.existSuccessivelyAlgFile(music.getStickPointMusicAlg())) {
            music.getStickPointMusicAlg().setAlgType(VEAlgorithmPath.BEATES_FILE_DEFAULT);
        }
        VEAlgorithmPath algorithmPath = new VEAlgorithmPath();
        algorithmPath.setVeBeatsPath(vEBeatsLoc);
        algorithmPath.setDownBeatsPath(bGMDowngradedBeatsLoc);
        // No-strength beats are set only for non-successive types, and only when no downbeats file
        // exists.
        if (!StickPointBeanUtil.isSuccessivelyAlgType(music.getStickPointMusicAlg())) {
            if (FileCopier.exists(bGMDowngradedBeatsLoc)) {
                algorithmPath.setNoStrengthBeatsPath(null);
            } else {
                algorithmPath.setNoStrengthBeatsPath(bGMNoStrengthPointLoc);
            }
        }
        algorithmPath.setManMadePath(manmadeBeatsLoc);
        algorithmPath.setOnlineBeatsPath(localPath);
        algorithmPath.setType(music.getStickPointMusicAlg().getAlgType());
        // The mode follows the type after any downgrade: successive mode for successive types,
        // onset mode otherwise.
        algorithmPath.setMode(StickPointBeanUtil.isSuccessivelyAlgType(music.getStickPointMusicAlg())
                ? VEAlgorithmPath.MODE_SUCCESSIVELY : VEAlgorithmPath.INTMODE_ONSET);
        return algorithmPath;
    }

    // Tries the successive algorithm first, then the beats algorithm, then the default algorithm.
    public final StickPointResult resolveAlgorithm(String musicId, VEAlgorithmPath sourceAlgPath, int startMs) {
        int musicDuration = AVServiceHolder.INSTANCE.getMusicService().getMusicDuration(musicId);
        boolean switchEnabled = StickPointSwitch.isEnabled();
        long defaultMaxDuration = 15000L;
        // The cap is the configured maximum shooting duration when the switch is on, and 15000 ms
        // otherwise.
        int maxShootDuration = (int) (switchEnabled
                ? ServiceLocator.get().getShootConfig().getMaxDurationResolver().getMaxShootingDuration() : 15000L);
        if (musicDuration > 0) {
            int musicLength = Math.min(maxShootDuration, musicDuration);
            boolean enabled = MusicValidator.enabled;
            // Example: with a 60000 ms music, a 15000 ms cap and startMs 3000, musicLength is
            // 15000 and endMs is min(15000, 23000), which is 15000.
            int endMs = Math.min(musicLength, startMs + 20000);
            Integer boxedDuration = musicDuration;
            int duration;
            if (boxedDuration != null) {
                duration = boxedDuration;
            } else {
                duration = AVServiceHolder.INSTANCE.getMusicService().getMusicDuration(musicId);
            }
            int maxShootDuration2 = (int) (StickPointSwitch.isEnabled()
                    ? ServiceLocator.get().getShootConfig().getMaxDurationResolver().getMaxShootingDuration() : defaultMaxDuration);
            if (duration > 0) {
                // Both copies are taken before the successive stage edits sourceAlgPath, so the
                // beats stage (algPath) and the default stage (algPath2) start from the original
                // paths.
                VEAlgorithmPath algPath = copyAlgorithmPath(sourceAlgPath);
                VEAlgorithmPath algPath2 = copyAlgorithmPath(sourceAlgPath);

                int code;
                successively:
                {
                    // -10001 marks an empty id; -10006 marks the default type, which skips this
                    // stage with no monitoring event.
                    if (TextUtils.isEmpty(musicId)) {
                        code = -10001;
                    } else if (sourceAlgPath.getType() == VEAlgorithmPath.BEATES_FILE_DEFAULT) {
                        code = -10006;
                    } else {
                        // For type A0 the ve beats file is moved into the man-made slot, and a
                        // missing file gives -10003.
                        if (sourceAlgPath.getType() == VEAlgorithmPath.BEATES_FILE_BEATS_A0) {
                            if (!FileCopier.exists(sourceAlgPath.getVeBeatsPath())) {
                                code = -10003;
                                break successively;
                            }
                            sourceAlgPath.setManMadePath(sourceAlgPath.getVeBeatsPath());
                            sourceAlgPath.setDownBeatsPath(null);
                            sourceAlgPath.setVeBeatsPath(null);
                        }
                        // For type SERVER_C the downbeats file is moved into the man-made slot,
                        // and a missing file gives -10004.
                        if (sourceAlgPath.getType() == VEAlgorithmPath.BEATES_FILE_SERVER_C) {
                            if (!FileCopier.exists(sourceAlgPath.getDownBeatsPath())) {
                                code = -10004;
                                break successively;
                            }
                            sourceAlgPath.setManMadePath(sourceAlgPath.getDownBeatsPath());
                            sourceAlgPath.setVeBeatsPath(null);
                            sourceAlgPath.setDownBeatsPath(null);
                        }
                        // For the custom type the man-made file must exist (else -10005), and all
                        // other paths are cleared before running.
                        if (sourceAlgPath.getType() == VEAlgorithmPath.BEATES_FILE_CUSTOM) {
                            if (!FileCopier.exists(sourceAlgPath.getManMadePath())) {
                                code = -10005;
                            } else {
                                sourceAlgPath.setVeBeatsPath(null);
                                sourceAlgPath.setDownBeatsPath(null);
                                sourceAlgPath.setNoStrengthBeatsPath(null);
                                sourceAlgPath.setOnlineBeatsPath(null);
                                code = this.algRunner.runAlgorithm(musicId, startMs, endMs, sourceAlgPath);
                            }
                        } else {
                            // A0, SERVER_C and any other non-custom type run with the no-strength
                            // and online paths cleared.
                            sourceAlgPath.setNoStrengthBeatsPath(null);
                            sourceAlgPath.setOnlineBeatsPath(null);
                            code = this.algRunner.runAlgorithm(musicId, startMs, endMs, sourceAlgPath);
                        }
                    }
                }

                if (code != -10006) {
                    // Monitoring records every success as 0 and keeps negative codes as they are.
                    int reportCode = code >= 0 ? 0 : code;
                    String url = MusicValidator.resolveLocalPath(music);
                    EventMapBuilder eventParams = new EventMapBuilder();
                    eventParams.map.put("url", url);
                    MonitorUtils.monitorStatus("stickpoint_successively_alg", reportCode, eventParams.build());
                    // A successful run returns a result labelled "successively"; any negative code
                    // falls through to the beats stage.
                    if (code >= 0) {
                        return new StickPointResult(code, musicId, maxShootDuration2, sourceAlgPath, startMs, endMs, duration, "successively", null, 256);
                    }
                }

                beats:
                {
                    int beatsCode;
                    if (TextUtils.isEmpty(musicId)) {
                        beatsCode = -10001;
                    } else {
                        // An empty ve beats path skips this stage with no monitoring event, and so
                        // does a -10007 code from the runner.
                        if (TextUtils.isEmpty(algPath.getVeBeatsPath())) {
                            break beats;
                        }
                        if (!FileCopier.exists(algPath.getVeBeatsPath())) {
                            beatsCode = -10003;
                        } else {
                            // The beats stage always runs as the default type in onset mode, using
                            // the ve and downbeats paths.
                            algPath.setType(VEAlgorithmPath.BEATES_FILE_DEFAULT);
                            algPath.setMode(VEAlgorithmPath.INTMODE_ONSET);
                            algPath.setManMadePath(null);
                            algPath.setOnlineBeatsPath(null);
                            beatsCode = this.algRunner.runAlgorithm(musicId, startMs, endMs, algPath);
                            if (beatsCode == -10007) {
                                break beats;
                            }
                        }
                    }
                    int reportCode = beatsCode >= 0 ? 0 : beatsCode;
                    String url = MusicValidator.resolveLocalPath(music);
                    EventMapBuilder eventParams = new EventMapBuilder();
                    eventParams.map.put("url", url);
                    MonitorUtils.monitorStatus("stickpoint_beats_alg", reportCode, eventParams.build());
                    if (beatsCode >= 0) {
                        return new StickPointResult(beatsCode, musicId, maxShootDuration2, sourceAlgPath, startMs, endMs, duration, "beat", null, 256);
                    }
                }

                int defaultCode;
                if (TextUtils.isEmpty(musicId)) {
                    defaultCode = -10001;
                } else if (FileCopier.exists(algPath2.getOnlineBeatsPath())
                        || (defaultCode = VEUtils.getMusicDefaultAlgorithm(musicId, algPath2.getOnlineBeatsPath())) >= 0) {
                    algPath2.setManMadePath(null);
                    algPath2.setVeBeatsPath(null);
                    algPath2.setNoStrengthBeatsPath(null);
                    algPath2.setDownBeatsPath(null);
                    algPath2.setType(VEAlgorithmPath.BEATES_FILE_DEFAULT);
                    algPath2.setMode(VEAlgorithmPath.INTMODE_ONSET);
                    defaultCode = this.algRunner.runAlgorithm(musicId, startMs, endMs, algPath2);
                }
                MonitorUtils.monitorStatus("stickpoint_default_alg", defaultCode >= 0 ? 0 : defaultCode, new EventMapBuilder().build());
                // The default result is returned even when defaultCode is negative, so it is the
                // final answer.
                return new StickPointResult(defaultCode, musicId, maxShootDuration2, sourceAlgPath, startMs, endMs, duration, "default", null, 256);
            }
            // A non-positive duration, such as 0, ends with -1 and the reason "musicLength < 0".
            return new StickPointResult(-1, musicId, maxShootDuration2, sourceAlgPath, null, null, duration, null, "musicLength < 0", 176);
        }
        return new StickPointResult(-1, musicId, maxShootDuration, sourceAlgPath, null, null, musicDuration, null, "musicLength < 0", 176);
    }
}
