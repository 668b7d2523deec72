/*
 * Holds one static, mutable GameAnchorListener reference, initially null.
 */
package app.ui;

public final class SceneConfigHolder {
    public static GameAnchorListener config;
}
