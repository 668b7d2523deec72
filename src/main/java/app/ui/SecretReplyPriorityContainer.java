/*
 * Container spec for the secret reply tag slot. It matches when SecretReplyChecker accepts the
 * params and takes its host type from SecretReplyTagFactory.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class SecretReplyPriorityContainer extends ComponentSpecBase {

    @Override
    public AssemHost<?> getType() {
        return new SecretReplyTagFactory().getType();
    }

    @Override
    public boolean matches(Object o, Object o1) {
        // The first argument must be a VideoItemParams, or the cast throws. The second argument is
        // ignored.
        VideoItemParams videoItemParams=(VideoItemParams)o;
        return SecretReplyChecker.check(videoItemParams);
    }

    @Override
    public String getContainerId() {
        return "top_story_center_row_two_priority_two_container_secret_reply";
    }

}
