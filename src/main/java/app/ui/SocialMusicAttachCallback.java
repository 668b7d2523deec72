/*
 * Task continuation that attaches the fetched AVMusic to the social video edit scene when a music
 * fetch task ends, then reports an open_share_prepare_end event. For a completed task with a
 * non-null result, it clamps the requested start offset and writes it to the music and the scene's
 * edit model. It then passes a converted MusicModel, followed by the music itself, to the edit
 * fragment's music panel and reports success. A null task, an unfinished task or a null result
 * reports failure, and the method always returns null.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.aweme.social.creation.edit.SocialVideoEditContainerScene;

public final class SocialMusicAttachCallback<TTaskResult, TContinuationResult> implements TaskContinuation {
    public final String extraTag;
    public final String enterFrom;
    public final String extraParams;
    public final String pageType;
    public final SocialVideoEditContainerScene scene;
    public final String shootWay;
    public final String sourceId;
    public final String tag;
    public final int musicStart;

    public SocialMusicAttachCallback(SocialVideoEditContainerScene socialVideoEditContainerScene, int musicStart, String enterFrom, String pageType, String sourceId, String shootWay, String extraParams, String tag, String extraTag) {
        this.scene = socialVideoEditContainerScene;
        this.musicStart = musicStart;
        this.enterFrom = enterFrom;
        this.pageType = pageType;
        this.sourceId = sourceId;
        this.shootWay = shootWay;
        this.extraParams = extraParams;
        this.tag = tag;
        this.extraTag = extraTag;
    }

    @Override
    public final Object then(TaskExecutor9 task) {
        TraceSection.begin("SocialVideoEditContainerScene@5a77.fetchAndAutoAttachMusic$2");
        // A null task, or one not yet completed, goes straight to the failure report.
        if ((task != null && task.isCompleted()) && task != null) {
            AVMusic music = (AVMusic) task.getResult();
            if (music != null) {
                SocialVideoEditContainerScene socialVideoEditContainerScene = this.scene;
                int start = this.musicStart;
                int musicStartFromCut = 0;
                // The offset is used only when it is positive and shorter than the music duration,
                // otherwise 0. For example, duration 20000 with start 25000 gives 0, while start
                // 4000 gives 4000.
                if (music.getDuration() > start && start > 0) {
                    musicStartFromCut = this.musicStart;
                }
                music.setMusicStartFromCut(musicStartFromCut);
                VideoPublishEditModel videoPublishEditModel = socialVideoEditContainerScene.editModel;
                if (videoPublishEditModel == null) {
                    videoPublishEditModel = null;
                }
                videoPublishEditModel.setMMusicStart(musicStartFromCut);
                MusicModel musicModel = MusicModelConverter.toMusicModel(music);
                BaseEditFragment baseEditFragment = socialVideoEditContainerScene.editFragment;
                // The fragment and its music panel are looked up again for each step; a missing
                // fragment or panel silently skips only that step.
                MusicPanelContract2 musicPanel = baseEditFragment != null ? baseEditFragment.getMusicPanel() : null;
                if (musicPanel != null) {
                    musicPanel.setMusicModel(musicModel);
                }
                BaseEditFragment baseEditFragment2 = socialVideoEditContainerScene.editFragment;
                MusicPanelContract2 musicPanel2 = baseEditFragment2 != null ? baseEditFragment2.getMusicPanel() : null;
                if (musicPanel2 != null) {
                    musicPanel2.startMusic(music.path, music, false, false, false, false, music.getDuration(), false, true, "", false);
                }
                // Success is reported even when the fragment or panel was absent, since only a
                // null music leads to the failure report.
                socialVideoEditContainerScene.reportEditEvent("open_share_prepare_end", enterFrom, pageType, "success", sourceId, shootWay, extraParams, ErrorStatus.SUCCESS, tag, extraTag);
            } else {
                this.scene.reportEditEvent("open_share_prepare_end", enterFrom, pageType, "fail", sourceId, shootWay, extraParams, ErrorStatus.UNKNOWN_ERROR, tag, extraTag);
            }
        } else {
            this.scene.reportEditEvent("open_share_prepare_end", enterFrom, pageType, "fail", sourceId, shootWay, extraParams, ErrorStatus.UNKNOWN_ERROR, tag, extraTag);
        }
        Void result = null;
        TraceSection.end("SocialVideoEditContainerScene@5a77.fetchAndAutoAttachMusic$2");
        return result;
    }
}
