package app.ui;

/**
 * Has no fields or methods and serves only as a type.
 */
public final class StickerPlaceholder {
}
