/*
 * Function reference to TabletPlaybackSpeedComponent.onSpeedChange. It ignores the speed value and
 * refreshes the playback speed for the given Aweme, or for the current one when none is given.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.feed.platform.panel.speed.TabletPlaybackSpeedComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpeedChangeHandler extends FunctionReferenceImpl implements Function2<Float, Aweme, Unit> {
    public SpeedChangeHandler(Object obj) {
        super(2, obj, TabletPlaybackSpeedComponent.class, "onSpeedChange", "onSpeedChange(FLcom/ss/android/ugc/aweme/feed/model/Aweme;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Float f, Aweme aweme) {
        // Only unboxes the speed, so a null Float throws here before any refresh.
        f.floatValue();
        TabletPlaybackSpeedComponent tabletPlaybackSpeedComponent = (TabletPlaybackSpeedComponent) this.receiver;
        // A null Aweme falls back to the component's current item, which is what gets refreshed.
        if (aweme == null) {
            aweme = tabletPlaybackSpeedComponent.getCurrentAweme();
        }
        tabletPlaybackSpeedComponent.refreshPlaybackSpeed(aweme);
        return Unit.LIZ;
    }
}
