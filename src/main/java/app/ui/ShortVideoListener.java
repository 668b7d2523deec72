/*
 * Declares one callback that handles a shoot, given a registry, context and scene state.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

public interface ShortVideoListener {
    void handleShoot(ReducerRegistry2 scope, ShortVideoContext videoContext, SceneHost6 sceneState);
}
