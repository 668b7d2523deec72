/*
 * A zero-argument action that has the scene host returned by FP() dispatch a start for this
 * fragment, passing null and false. It does nothing when FP() returns null.
 */
package app.ui;

import androidx.fragment.app.SAFTikTokFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SceneStartAction extends LambdaBase implements Function0 {
    public final SAFTikTokFragment host;

    public SceneStartAction(SAFTikTokFragment host) {
        super(0);
        this.host = host;
    }

    @Override
    public final Object invoke() {
        SceneHostActivity sceneHost = this.host.FP();
        if (sceneHost != null) {
            sceneHost.dispatchStart(this.host, null, false);
        }
        return Unit.INSTANCE;
    }
}
