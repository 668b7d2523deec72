/*
 * Viewer list state subtype that adds no members and is distinguished only by its type.
 */
package app.ui;

public final class SecondaryViewerListState extends ViewerListState {}
