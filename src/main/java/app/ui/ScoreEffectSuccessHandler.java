/*
 * Reacts to a finished score effect download. It applies the effect with its tag through the view
 * model's composer manager and, if the game is already PLAYING, joins the game in progress.
 * Joining starts the media player at the time elapsed since the snapshot's start time. When this
 * user's layout entry is READY, it also sends the game effect message with the elapsed fraction of
 * the dance video, records the start time and reports the dance start. The start, progress and
 * failure callbacks do nothing.
 */
package app.ui;

import android.media.MediaMetadataRetriever;

import com.bytedance.android.live.liveinteract.multiguestv3.main.socialgame.letsdance.base.LetsDanceBaseViewModel;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;

import java.io.File;

import kotlin.Pair;

public final class ScoreEffectSuccessHandler implements LiveEffectCallback {
    public final LetsDanceBaseViewModel viewModel;
    public final String effectTag;

    public ScoreEffectSuccessHandler(LetsDanceBaseViewModel viewModel, String effectTag) {
        this.viewModel = viewModel;
        this.effectTag = effectTag;
    }

    @Override
    public final void onDownloaded(LiveEffect result) {
        // A null effect is ignored, with no logging and no phase check.
        if (result == null) return;
        LetsDanceBaseViewModel viewModel = this.viewModel;
        String effectTag = this.effectTag;
        Logger26.info("LetsDanceBaseViewModel", "setScoreEffect onSuccess");
        ComposerManager2 composerManager = viewModel.getComposerManager();
        if (composerManager != null) {
            composerManager.setScoreEffect(result, effectTag);
        }
        // The phase live data holds a pair whose second element is the current phase, and an unset
        // value means playback does not start.
        Pair pair = viewModel.gamePhaseLiveData.getValue();
        Object second = pair != null ? pair.getSecond() : null;
        if (second == GamePhase.PLAYING) {
            Logger26.info("LetsDanceBaseViewModel", "start Playing");
            LetsDanceController resController = viewModel.getResourceManager();
            GameSnapshot snapshot = resController != null ? resController.getGameState() : null;
            Long startTime = snapshot != null ? snapshot.startTime : null;
            // The offset stays 0 when there is no controller, snapshot or start time, so playback
            // and the sent progress start from the beginning.
            int offsetTimeMs = 0;
            if (startTime != null) {
                long value = startTime.longValue();
                long now = TimeUtils5.now();
                // Elapsed time since the game start: a start of 50,000 and a current time of
                // 80,000 give 30000. The long difference is narrowed to int.
                offsetTimeMs = (int) (now - value);
                StringBuilder sb = StringBuilderUtils.newBuilder();
                String logTag = viewModel.getTag();
                sb.append(logTag);
                sb.append(" calculateOffsetTime offsetTimeMs:");
                sb.append(offsetTimeMs);
                String message = StringBuilderUtils.build(sb);
                Logger26.info("LetsDanceBaseViewModel", message);
            }
            viewModel.startMediaPlayer(offsetTimeMs);
            LetsDanceController resController2 = viewModel.getResourceManager();
            // Looks up the layout entry for the current user's link mic id from the multi-guest
            // service, and only a READY status goes on to send the progress message.
            PlayerSnapshot2 snapshot2 = resController2 != null
                    ? resController2.getLayoutConfig(MultiGuestUtils.getLinkMicId(LiveInteractServices.getMultiGuestV3Service())) : null;

            PlayerStatus status = snapshot2 != null ? snapshot2.status : null;
            if (status == PlayerStatus.READY) {
                float progress0 = (float) offsetTimeMs;
                // Fallback duration, used when there is no controller or material path, or when
                // reading the video throws.
                long duration = 120000L;
                LetsDanceController resController3 = viewModel.getResourceManager();
                if (resController3 != null) {
                    String path = resController3.getResourcePath(GameEffectType.GAME_MATERIAL);
                    if (path != null) {
                        StringBuilder sb = StringBuilderUtils.newBuilder();
                        sb.append(path);
                        sb.append(File.separator);
                        sb.append("dance_video.mp4");
                        String filePath = StringBuilderUtils.build(sb);
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        try {
                            retriever.setDataSource(filePath);
                            String str = MediaLocationExtractor.getDuration(retriever);
                            if (str != null) {
                                duration = CastLongProtector.parseLong(str);
                            } else {
                                duration = 0L;
                            }
                            StringBuilder sb2 = StringBuilderUtils.newBuilder();
                            sb2.append("getDanceVideoDuration, duration=");
                            sb2.append(duration);
                            sb2.append(", filePath=");
                            sb2.append(filePath);
                            String message2 = StringBuilderUtils.build(sb2);
                            Logger26.info("LetsDanceBaseViewModel", message2);
                        } catch (Exception e) {
                            StringBuilder sb3 = StringBuilderUtils.newBuilder();
                            sb3.append("getDanceVideoDuration, filePath=");
                            sb3.append(filePath);
                            sb3.append(", e=");
                            sb3.append(e);
                            String message3 = StringBuilderUtils.build(sb3);
                            Logger26.error("LetsDanceBaseViewModel", message3);
                            duration = 120000L;
                        }
                    }
                }
                // Fraction of the video already elapsed: 30000 over 120000 gives 0.25, which is
                // sent in string form with message type 0.
                float progress = progress0 / (float) duration;
                StringBuilder sb = StringBuilderUtils.newBuilder();
                sb.append("sendEffectMsg, start play, progress=");
                sb.append(progress);
                String message4 = StringBuilderUtils.build(sb);
                Logger26.info("LetsDanceBaseViewModel", message4);
                viewModel.sendGameEffectMsg(0, String.valueOf(progress));
                // Stores the wall-clock time at which local playback began on the view model.
                viewModel.lastStartTime = System.currentTimeMillis();
                LiveDanceReporter.INSTANCE.reportDanceStart(viewModel.dataChannel);
            }
        }
    }

    /**
     * The start, progress and failure callbacks are empty, so a failed download is not reported by
     * this handler.
     */
    @Override
    public final void onStart(LiveEffect result) {
    }

    @Override
    public final void onProgress(LiveEffect result, int progress, long duration) {
    }

    @Override
    public final void onFail(LiveEffect result, ExceptionResult error) {
    }
}
