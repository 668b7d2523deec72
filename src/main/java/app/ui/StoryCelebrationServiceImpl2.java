/*
 * No-op IStoryCelebrationService. The handler getters, boot task and forward-media conversion
 * return null, the checks return false and the void methods do nothing. The cell interception and
 * request parameters come back as fresh no-op or empty objects.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.inbox.widget.multi.horizontal.SkylightData;
import com.ss.android.ugc.aweme.inbox.widget.multi.horizontal.TemplateData;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.story.celebration.IStoryCelebrationService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StoryCelebrationServiceImpl2 implements IStoryCelebrationService {
    @Override
    public PublishHandler getStoryCelebrationPublishHandler() {
        return null;
    }

    @Override
    public CelebrationConfigHandler getCelebrationConfigHandler() {
        return null;
    }

    @Override
    public StoryCelebrationCellInterception getStoryCelebrationCellInterception() {
        // A new NoOpStoryCelebrationCellInterception on each call, so callers get a non-null
        // object that never intercepts.
        return new NoOpStoryCelebrationCellInterception();
    }

    @Override
    public Map<String, Object> getStoryCelebrationRequestParam() {
        // A fresh mutable empty map on each call, so one caller's additions never reach another.
        return new HashMap<>();
    }

    @Override
    public BootTask getPreloadLegoTask() {
        return null;
    }

    @Override
    public boolean isCelebrationExited(int type) {
        return false;
    }

    @Override
    public void exitInboxStoryCelebrationEntrance(VideoPublishEditModel model) {
    }

    @Override
    public String getCelebrationEntranceUniqueId(TemplateData data) {
        // Empty string for every input, so all entries get the same id.
        return "";
    }

    @Override
    public void clearKevaForDebug() {
    }

    @Override
    public boolean shouldShowCreationEntrance(SkylightData data) {
        return false;
    }

    @Override
    public List<ForwardMedia> convertAwemeToForwardMedia(List<? extends Aweme> awemes, int x, String y) {
        // Null, not an empty list, whatever awemes are given.
        return null;
    }

}
