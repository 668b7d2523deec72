/*
 * A zero-argument lambda that may record the creation ID of the draft being edited as the
 * checkpoint. It returns Unit on every path.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.creative.model.CheckPointModel;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.offline.tools.debug.gp.IToolsDebugGpService;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SaveCheckPointTask extends LambdaBase implements Function0 {
    public final PushManager owner;
    public final VideoPublishEditModel model;
    public final String creationId;
    public final int mode;

    public SaveCheckPointTask(PushManager owner, VideoPublishEditModel model, String creationId, int mode) {
        super(0);
        this.owner = owner;
        this.model = model;
        this.creationId = creationId;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        PushManager pushManager = owner;
        VideoPublishEditModel videoPublishEditModel = model;
        String str = creationId;
        int i = mode;
        pushManager.getClass();
        // All checkpoint work below runs only when the account service reports no logged-in user.
        if (!AVServiceLocator.getInstance().getAccountService().isLoggedIn()) {
            ServiceManager.get().getService(IToolsDebugGpService.class).isOpen();
            EditLogger.log(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                    .append("saveCheckPointForDraft creationId: ").append(str).append(" start.")));
            CreativeModel creativeModel;
            CheckPointModel checkPointModel;
            // A missing check point model counts as enabled.
            if (videoPublishEditModel == null || (creativeModel = videoPublishEditModel.creativeModel) == null
                    || (checkPointModel = creativeModel.checkPointModel) == null || checkPointModel.enableCheckPoint) {
                // Setting values of 3 or more make this true.
                boolean z = !RestorePhase.isLegacyPhase();
                // False when the model is null or when the owner does not block it.
                boolean z2 = videoPublishEditModel != null && !pushManager.isModelBlocked(videoPublishEditModel);
                // The ID is stored only in legacy phase with no model, or with a model that is not
                // blocked. Example: with the setting at 0 and a null model, mode is tracked and
                // the ID is saved. With the setting at 3, code 3 is tracked and nothing is saved.
                if (!z && !z2) {
                    FollowUpTracker.trackCheckPoint(i);
                    // The value is written to the publish repo under checkpoint_editing_draft_id,
                    // replacing any earlier ID.
                    Keva.getRepo("publish").storeString("checkpoint_editing_draft_id", str);
                } else {
                    FollowUpTracker.trackCheckPoint(3);
                }
            }
        }

        return Unit.INSTANCE;
    }
}
