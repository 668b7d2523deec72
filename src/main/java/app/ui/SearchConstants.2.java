package app.ui;

/**
 * Same value as TypedImageFactory.DEFAULT_FLAG.
 */
public final class SearchConstants {
    public static final int DEFAULT_FLAG = 0;
}
