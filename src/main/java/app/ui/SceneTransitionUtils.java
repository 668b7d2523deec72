/*
 * Static helpers for scene transitions. Two of them postpone or release a TransitionDispatcher's
 * enter animation on a host's navigator. The other two build an AnimationBase: createAnimation
 * chooses by the config's postMode and otherwise uses the enter and exit size pairs.
 * createAnimationFromPairs turns a pair into null, an immediate dispatcher or an
 * AnimationExecutorB.
 */
package app.ui;

import android.app.Activity;

import kotlin.Pair;

public final class SceneTransitionUtils {
    public static final void postponeEnterTransition(SceneHost sceneHost, long j) {
        AnimationBase animationBase = sceneHost.getNavigator().currentAnimation;
        if (animationBase instanceof TransitionDispatcher) {
            TransitionDispatcher transitionDispatcher = (TransitionDispatcher) animationBase;
            // Postpones only for a positive delay, and only when no postponement is already
            // active. The delayed task is posted on the dispatcher's handler.
            if (transitionDispatcher != null && j > 0 && !transitionDispatcher.useAnimation) {
                NavigationSceneConfigHolder.logger.log("SafDelayedAnim", "postponeEnterTransition");
                transitionDispatcher.useAnimation = true;
                ViewUtils.postDelayed(j, transitionDispatcher.handler, transitionDispatcher.pendingTransitionTask);
            }
        }
    }

    public static final void startPostponedTransition(SceneHost sceneHost) {
        AnimationBase animationBase = sceneHost.getNavigator().currentAnimation;
        if (animationBase instanceof TransitionDispatcher) {
            TransitionDispatcher transitionDispatcher = (TransitionDispatcher) animationBase;
            if (transitionDispatcher != null) {
                NavigationSceneConfigHolder.logger.log("SafDelayedAnim", "start pending enter animation due to startPostponed");
                // Runs any pending overlay task, clears the postponed state and cancels the
                // delayed task, so that task does not also run later.
                if (transitionDispatcher.overlayTask != null) {
                    transitionDispatcher.overlayTask.run();
                }
                transitionDispatcher.overlayTask = null;
                transitionDispatcher.useAnimation = false;
                transitionDispatcher.handler.removeCallbacks(transitionDispatcher.pendingTransitionTask);
            }
        }
    }

    public static final AnimationBase createAnimationFromPairs(Activity activity, boolean z, Pair<Integer, Integer> pair, Pair<Integer, Integer> pair2) {
        // When z is true the first pair is used, otherwise the second.
        if (!z) {
            pair = pair2;
        }
        int intValue = ((Number) pair.getFirst()).intValue();
        int intValue2 = ((Number) pair.getSecond()).intValue();
        // A pair that is the same object as SceneConfig.NO_SIZE returns null.
        if (pair == SceneConfig.NO_SIZE) {
            return null;
        }
        // -1 counts as 0. For example, (-1, 0) becomes (0, 0) and produces an
        // ImmediateTransitionDispatcher.
        if (intValue == -1) {
            intValue = 0;
        }
        if (intValue2 == -1) {
            intValue2 = 0;
        }
        if (intValue == 0 && intValue2 == 0) {
            return new ImmediateTransitionDispatcher();
        }
        if (z) {
            return new AnimationExecutorB(activity, intValue, intValue2);
        }
        // The non-z branch swaps the two values and passes them as the last two of four arguments,
        // after two zeros.
        return new AnimationExecutorB(activity, 0, 0, intValue2, intValue);
    }

    public static final AnimationBase createAnimation(SceneConfig sceneConfig, Activity activity, boolean z) {
        PostModeMarker postModeMarker = sceneConfig.postMode;
        if (postModeMarker != null) {
            if (postModeMarker instanceof DelegatingWrapper) {
                return ((DelegatingWrapper) postModeMarker).delegate;
            }
            if (postModeMarker instanceof AnimatorProvider2) {
                return new AnimatorTransitionHandler((AnimatorProvider2) postModeMarker);
            }
            if (postModeMarker instanceof ScenePairConfig) {
                ScenePairConfig scenePairConfig = (ScenePairConfig) postModeMarker;
                return createAnimationFromPairs(activity, z, scenePairConfig.first, scenePairConfig.second);
            }
            // Any other postMode type throws NoWhenBranchException.
            throw new NoWhenBranchException();
        }
        return createAnimationFromPairs(activity, z, sceneConfig.enterSize, sceneConfig.exitSize);
    }
}
