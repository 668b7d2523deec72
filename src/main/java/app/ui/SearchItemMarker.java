/*
 * Marker interface that adds nothing beyond AnchorStyle2.
 */
package app.ui;

public interface SearchItemMarker extends AnchorStyle2 {
}
