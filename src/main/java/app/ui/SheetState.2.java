package app.ui;

/**
 * Marker base type for sheet states; subclasses carry no fields.
 */
public abstract class SheetState {
}
