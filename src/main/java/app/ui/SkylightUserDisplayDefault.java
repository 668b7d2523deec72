/*
 * User display whose bubble permission follows FeatureGate20, which never asks to hide the bubble,
 * and whose showBubble leaves its context and users untouched.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.module.FollowingInterestUser;

import java.util.List;

public final class SkylightUserDisplayDefault implements SkylightUserDisplay {
    @Override
    public final boolean canShowBubble() {
        // The gate is read on each call rather than cached, so the answer tracks its current
        // value.
        return FeatureGate20.isEnabled();
    }

    @Override
    public final boolean shouldHideBubble() {
        return false;
    }

    @Override
    public final void showBubble(Context context, List<FollowingInterestUser> users) {
    }
}
