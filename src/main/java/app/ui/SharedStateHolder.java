/*
 * Holds one DrawableLoader in a static field, created when the class loads.
 */
package app.ui;

public final class SharedStateHolder {
    public static final DrawableLoader sharedState = new DrawableLoader();
}
