/*
 * Immutable pair of a show-icon flag and an EditType. The no-argument and int constructors both
 * produce (false, EditType.EDIT), whatever int is passed.
 */
package app.ui;

public final class ShortcutsItemConfig {
    public final boolean showRightTopIcon;
    public final EditType rightTopShortcutsType;

    public ShortcutsItemConfig() {
        this(0);
    }

    public ShortcutsItemConfig(int value) {
        this(false, EditType.EDIT);
    }

    public ShortcutsItemConfig(boolean showRightTopIcon, EditType rightTopShortcutsType) {
        this.showRightTopIcon = showRightTopIcon;
        this.rightTopShortcutsType = rightTopShortcutsType;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof ShortcutsItemConfig)) {
            return false;
        }
        // Two configs are equal only when both the flag and the type match; the types are compared
        // by reference with ==.
        return this.showRightTopIcon == ((ShortcutsItemConfig)other).showRightTopIcon ? this.rightTopShortcutsType == ((ShortcutsItemConfig)other).rightTopShortcutsType : false;
    }

    @Override
    public int hashCode() {
        // Combines the fields with a multiplier of 31 (0x1F): if hashBoolean gives h, the result
        // is h*31 plus the type's hash.
        return ViewUtils5.hashBoolean(this.showRightTopIcon) * 0x1F + this.rightTopShortcutsType.hashCode();
    }

    @Override
    public String toString() {
        return "ShortcutsItemConfig(showRightTopIcon=" + this.showRightTopIcon + ", rightTopShortcutsType=" + this.rightTopShortcutsType + ')';
    }
}
