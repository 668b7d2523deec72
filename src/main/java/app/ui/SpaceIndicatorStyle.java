/*
 * Immutable style values read by SpaceActivityIndicatorView.applyStyle. padding is used as pixels,
 * radius is converted from dp there, and textSize is passed to setTextSize.
 */
package app.ui;

public abstract class SpaceIndicatorStyle {
    public final AvatarSize size;
    public final int textSize;
    public final int padding;
    public final int radius;

    public SpaceIndicatorStyle(AvatarSize size, int textSize, int padding, int radius) {
        this.size = size;
        this.textSize = textSize;
        this.padding = padding;
        this.radius = radius;
    }
}
