/*
 * Adds access to a SharedState on top of ImageListAware.
 */
package app.ui;

public interface SchoolCorrectionHost extends ImageListAware {
   SharedState getSharedState();
}
