/*
 * Stateless SearchCardMarker2 whose single declared member is its shared INSTANCE.
 */
package app.ui;

public final class ShadowAnchorRule implements SearchCardMarker2 {
    public static final ShadowAnchorRule INSTANCE = new ShadowAnchorRule();
}
