/*
 * A zero-argument action that has the scene host returned by FP() dispatch view creation for this
 * fragment, with its view, null and false. It does nothing when FP() returns null.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.SAFTikTokFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SceneViewCreatedAction extends LambdaBase implements Function0 {
    public final SAFTikTokFragment host;

    public SceneViewCreatedAction(SAFTikTokFragment host) {
        super(0);
        this.host = host;
    }

    @Override
    public final Object invoke() {
        SceneHostActivity sceneHost = this.host.FP();
        if (sceneHost != null) {
            Fragment fragment = this.host;
            // requireView throws if the fragment has no view yet, so this action must run only
            // after the view exists.
            sceneHost.dispatchViewCreated(fragment, fragment.requireView(), null, false);
        }
        return Unit.INSTANCE;
    }
}
