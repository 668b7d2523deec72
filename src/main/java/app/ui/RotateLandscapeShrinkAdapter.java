/*
 * Forwards show-width changes to a rotate-landscape shrink ability, passing the percentage and
 * width unchanged to setShrinkOffset.
 */
package app.ui;

import com.ss.android.ugc.aweme.tablet.api.helper.feed.shrink.RotateLandscapeVideoShrinkAbility;

public final class RotateLandscapeShrinkAdapter implements ShowWidthChangeListener {
    public final RotateLandscapeVideoShrinkAbility shrinkAbility;

    public RotateLandscapeShrinkAdapter(RotateLandscapeVideoShrinkAbility rotateLandscapeVideoShrinkAbility) {
        this.shrinkAbility = rotateLandscapeVideoShrinkAbility;
    }

    @Override
    public final void onShowWidthChanged(float percentage, float width) {
        // A null ability is accepted at construction, and each change is then dropped.
        RotateLandscapeVideoShrinkAbility rotateLandscapeVideoShrinkAbility = this.shrinkAbility;
        if (rotateLandscapeVideoShrinkAbility != null) {
            rotateLandscapeVideoShrinkAbility.setShrinkOffset(percentage, width);
        }
    }
}
