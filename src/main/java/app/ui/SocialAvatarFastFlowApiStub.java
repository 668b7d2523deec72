/*
 * Implements the fast-flow API with suspend methods that return fixed responses at once. Every
 * method ignores its arguments and never suspends.
 */
package app.ui;

import com.ss.android.ugc.aweme.socialavatar.mixstudio.datasource.SocialAvatarFastFlowApi;
import com.ss.android.ugc.ur.socialavatar.SocialAvatarQueueStatusResult;

import java.util.List;

public final class SocialAvatarFastFlowApiStub implements SocialAvatarFastFlowApi {
    @Override
    public final Object getSocialAvatarQueueStatus(int i, Continuation<? super SocialAvatarQueueStatusResult> continuation) {
        // Both fields of the queue status are null.
        return new SocialAvatarQueueStatusResult(null, null);
    }

    @Override
    public final Object sendSocialAvatarNotification(int i, Continuation<? super SocialAvatarSendNotificationResponse> continuation) {
        // Both flags are false.
        return new SocialAvatarSendNotificationResponse(false, false);
    }

    @Override
    public final Object batchGetSocialAvatarTaskStatus(List<String> list, int i, Continuation<? super BatchSocialAvatarTaskStatusResponse> continuation) {
        // The batch response carries null.
        return new BatchSocialAvatarTaskStatusResponse(null);
    }

    @Override
    public final Object getSocialAvatarTaskProgress(String str, int i, Continuation<? super SocialAvatarTaskProgressResponse> continuation) {
        // The progress object has all eight fields null; it is paired with 10000L, Boolean.FALSE
        // and null.
        return new SocialAvatarTaskProgressResponse(new SocialAvatarTaskProgress(null, null, null, null, null, null, null, null), 10000L, Boolean.FALSE, null);
    }

    @Override
    public final Object getSocialAvatarTaskStatus(String str, int i, Continuation<? super SocialAvatarTaskStatusResponse> continuation) {
        // The status is 0 and the other four fields are null.
        return new SocialAvatarTaskStatusResponse(0, null, null, null, null);
    }
}
