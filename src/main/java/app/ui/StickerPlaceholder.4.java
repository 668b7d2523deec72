package app.ui;

/**
 * Has no members, so it can only serve as a type marker.
 */
public final class StickerPlaceholder {
}
