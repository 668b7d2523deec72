/*
 * A suspend block that opens a story editor, from the top activity, for posting a chat streak
 * milestone. create copies the captured controller, user and edit flag into a new instance, and
 * invoke runs that copy's body at once. The body contains no suspending calls. It returns Unit
 * without doing anything if there is no top activity or no streak feature.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.im.saas.host.api.feature.story.StreakStoryFeature;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.story.model.streaks.StoryStreakEnterEditParam;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.im.saas.host.impl.streak.SingleChatPostStreakToStoryHandler$postToStory$1$1", f = "SingleChatPostStreakToStoryHandler.kt", l = {}, m = "invokeSuspend")
public final class StreakStoryPostCoroutine extends SuspendBlock implements Function2 {
    public final StoryPostController this$0;
    public final User $user;
    public final boolean $isTargetUserOnEdit;

    public StreakStoryPostCoroutine(StoryPostController storyPostController, User user, boolean isTargetUserOnEdit, SuspendContinuation<? super StreakStoryPostCoroutine> continuation) {
        super(2, continuation);
        this.this$0 = storyPostController;
        this.$user = user;
        this.$isTargetUserOnEdit = isTargetUserOnEdit;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        return (SuspendContinuation<Unit>) (SuspendContinuation) new StreakStoryPostCoroutine(this.this$0, this.$user, this.$isTargetUserOnEdit, (SuspendContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StreakStoryPostCoroutine) (Object) create(obj, (SuspendContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("SingleChatPostStreakToStoryHandler@3957.postToStory$1$1");
        SuspendIntrinsics.getSuspendedMarker();
        // A failed result passed in is rethrown before any work is done.
        ResultUtils.throwOnFailure(obj);
        ActivityHolder topHolder = ActivityStack3.getTopHolder();
        if (topHolder != null) {
            Activity activity = topHolder.getActivity();
            if (activity != null) {
                StreakStoryFeature feature = StreakStoryFeature.defaultStreakStoryFeature.getStreakState();
                if (feature != null) {
                    StoryPostController controller;
                    String singleChatFromUserId;
                    // Besides the fixed literals, the parameters carry the controller's streak
                    // data, message count, conversation id and streak source, the captured user
                    // and edit flag, and the single-chat sender id with null replaced by an empty
                    // string.
                    feature.enterEdit(activity, new StoryStreakEnterEditParam("chat", "milestone_popup_window", (controller = this.this$0).streakData, controller.messageCount, controller.sessionInfo.getConversationId(), 0, this.$user, (singleChatFromUserId = this.this$0.sessionInfo.getSingleChatFromUserId()) == null ? "" : singleChatFromUserId, this.$isTargetUserOnEdit, "", "", false, this.this$0.streakSource));
                }
                Unit unit = Unit.INSTANCE;
                TraceSection.end("SingleChatPostStreakToStoryHandler@3957.postToStory$1$1");
                return unit;
            }
        }
        // Reached when there is no top holder or activity; the trace section is still closed on
        // this path.
        Unit unit2 = Unit.INSTANCE;
        TraceSection.end("SingleChatPostStreakToStoryHandler@3957.postToStory$1$1");
        return unit2;
    }
}
