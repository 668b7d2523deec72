/*
 * Relays count changes to a rotate-landscape shrink ability as setShrinkSize(index, count), and
 * reports no shrink-enabled value.
 */
package app.ui;

import com.ss.android.ugc.aweme.tablet.api.helper.feed.shrink.RotateLandscapeVideoShrinkAbility;

public final class RotateLandscapeSizeTarget implements OnCountChangedListener {
    public final RotateLandscapeVideoShrinkAbility shrinkAbility;

    public RotateLandscapeSizeTarget(RotateLandscapeVideoShrinkAbility rotateLandscapeVideoShrinkAbility) {
        this.shrinkAbility = rotateLandscapeVideoShrinkAbility;
    }

    @Override
    public final void onCountChanged(int index, int count) {
        // With no ability, the call does nothing.
        RotateLandscapeVideoShrinkAbility rotateLandscapeVideoShrinkAbility = this.shrinkAbility;
        if (rotateLandscapeVideoShrinkAbility != null) {
            rotateLandscapeVideoShrinkAbility.setShrinkSize(index, count);
        }
    }

    @Override
    public final Boolean isShrinkEnabled() {
        // Null means neither enabled nor disabled is reported.
        return null;
    }
}
