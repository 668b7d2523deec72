/*
 * Single shared SpaceIndicatorStyle built with AvatarSize.SMALL, 13, 16 and 6.0F converted by
 * dpToPx.
 */
package app.ui;

public final class SmallEmoteSizeSpec extends SpaceIndicatorStyle {

    public static final SmallEmoteSizeSpec INSTANCE = new SmallEmoteSizeSpec();

    public SmallEmoteSizeSpec() {
        super(AvatarSize.SMALL, 13, (int) DisplayUtils3.dpToPx(6.0F), 16);
    }
}
