/*
 * Marker interface that adds nothing beyond AnchorStyle2.
 */
package app.ui;

public interface SearchCardMarker2 extends AnchorStyle2 {
}
