/*
 * Pairs an age-gate view factory with a bundle of scene data.
 */
package app.ui;

import android.os.Bundle;

public interface SceneConfig4 {
    AgeGateView createScene();

    Bundle data();
}
