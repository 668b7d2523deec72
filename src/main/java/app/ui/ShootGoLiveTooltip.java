/*
 * Shoot-scene descriptor for the GO_LIVE tooltip, holding its anchor View only through a
 * WeakReference and reporting its type and scene codes.
 */
package app.ui;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ShootGoLiveTooltip implements SceneTypeProvider {

    public final WeakReference<View> viewRef;

    public ShootGoLiveTooltip(WeakReference<View> view) {
        this.viewRef = view;
    }

    @Override
    public final int getType() {
        return ShootTooltipType.GO_LIVE.getValue();
    }

    @Override
    public final int getScene() {
        return TooltipScene.SHOOT.getValue();
    }
}
