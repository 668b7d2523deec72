/*
 * Holds a character sequence, with optional color, tag, value and underline styling set after
 * construction.
 */
package app.ui;

public final class StyledText {
    public final CharSequence sequence;
    public String color;
    public String tag;
    public boolean underline;
    public String value;

    public StyledText(CharSequence charSequence) {
        this.sequence = charSequence;
        DimensionUtils.roundToInt(DpConverter.dpToPx(104));
    }
}
