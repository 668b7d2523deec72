/*
 * Stateless SearchCardMarker2 exposing only one shared INSTANCE as its declared member.
 */
package app.ui;

public final class StarAnchorRule implements SearchCardMarker2 {
    public static final StarAnchorRule INSTANCE = new StarAnchorRule();
}
