/*
 * Declares a scene config subclass that adds no members.
 */
package app.ui;

import com.ss.android.ugc.aweme.ml.infra.SmartSceneConfig;

public final class SmartGameSceneConfig extends SmartSceneConfig {
}
