/*
 * Immutable value describing one streak badge: style, streak number, level, whether to show the
 * number, and size variant. StreakBadgeBounds.createBadge reads it to choose bounds and span type.
 * equals compares all five fields, style and variant by reference, and hashCode folds the same
 * fields in the same order, so equal infos hash alike.
 */
package app.ui;

public final class StreakBadgeInfo {
    public static final int UNSET = 0;
    public final StreakViewState badgeStyle;
    public final int streakLevel;
    public final int streakNum;
    public final boolean withNum;
    public final BadgeSize variant;

    /**
     * Argument order puts streakNum before streakLevel, the reverse of the field declarations.
     */
    public StreakBadgeInfo(StreakViewState badgeStyle, int streakNum, int streakLevel, boolean withNum, BadgeSize variant) {
        this.badgeStyle = badgeStyle;
        this.streakNum = streakNum;
        this.streakLevel = streakLevel;
        this.withNum = withNum;
        this.variant = variant;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StreakBadgeInfo)) {
            return false;
        }
        StreakBadgeInfo streakBadgeInfo = (StreakBadgeInfo) obj;
        if (this.badgeStyle != streakBadgeInfo.badgeStyle) {
            return false;
        }
        if (this.streakNum != streakBadgeInfo.streakNum) {
            return false;
        }
        if (this.streakLevel != streakBadgeInfo.streakLevel) {
            return false;
        }
        if (this.withNum != streakBadgeInfo.withNum) {
            return false;
        }
        return this.variant == streakBadgeInfo.variant;
    }

    @Override
    public final int hashCode() {
        // Folds as ((((style*31 + num)*31 + level)*31 + hashBoolean(withNum))*31 + variant).
        return this.variant.hashCode() + ((SharedUtils.hashBoolean(this.withNum) + (((((this.badgeStyle.hashCode() * 31) + this.streakNum) * 31) + this.streakLevel) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("StreakBadgeInfo(badgeStyle=");
        sb.append(this.badgeStyle);
        sb.append(", streakNum=");
        sb.append(this.streakNum);
        sb.append(", streakLevel=");
        sb.append(this.streakLevel);
        sb.append(", withNum=");
        sb.append(this.withNum);
        sb.append(", variant=");
        sb.append(this.variant);
        sb.append(')');
        return sb.toString();
    }
}
