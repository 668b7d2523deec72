/*
 * Holds two streak resources and an optional count; count is a boxed Integer and may be null.
 */
package app.ui;

public final class StreakIconPair {
    public final StreakResource firstIcon;
    public final StreakResource secondIcon;
    public final Integer count;

    public StreakIconPair(StreakResource firstIcon, StreakResource secondIcon, Integer count) {
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.count = count;
    }
}
