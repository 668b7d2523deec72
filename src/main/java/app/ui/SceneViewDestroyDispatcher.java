/*
 * A one-argument function that calls onSceneViewDestroy on a FragmentAction with the stored
 * fragment. An argument of any other type throws ClassCastException.
 */
package app.ui;

import androidx.fragment.app.SAFTikTokFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SceneViewDestroyDispatcher extends LambdaBase implements Function1 {
    public final SAFTikTokFragment host;

    public SceneViewDestroyDispatcher(SAFTikTokFragment host) {
        super(1);
        this.host = host;
    }

    @Override
    public final Object invoke(Object action) {
        ((FragmentAction) action).onSceneViewDestroy(this.host);
        return Unit.INSTANCE;
    }
}
