/*
 * Immutable snapshot of a search ad card's display and tracking state, with value equality,
 * hashing and a readable toString. Instances are built directly, from defaults chosen by a bit
 * mask, or by copy. copy combines caller-supplied values with values taken from an existing state,
 * according to another mask.
 */
package app.ui;

public final class SearchAdCardState {
    public final boolean isMaskShowing;
    public final int livingStatus;
    public final boolean hasTrackedShow;
    public final int adPlayTimes;
    public final boolean isCardShowed;
    public final int ctaDisplayStatus;
    public final AdClickType clickTypeEnterDetail;

    /**
     * Every field starts at false, 0 or null except two that the mask chooses: bit 0x20 sets
     * ctaDisplayStatus to 1, and bit 0x40 sets clickTypeEnterDetail to AdClickType.OTHER. Other
     * bits are ignored. For example, 126 (binary 1111110) and 127 both have both bits set, so each
     * gives ctaDisplayStatus 1 and OTHER.
     */
    public SearchAdCardState(int mask) {
        this(false, 0, false, 0, false, (mask & 0x20) != 0 ? 1 : 0, (mask & 0x40) != 0 ? AdClickType.OTHER : null);
    }

    /**
     * Each set bit copies that field from the source: 1 isMaskShowing, 2 livingStatus, 4
     * hasTrackedShow, 8 adPlayTimes, 16 isCardShowed, 32 ctaDisplayStatus, 64
     * clickTypeEnterDetail. A clear bit keeps the caller's z, i or i3 for the first, second and
     * sixth fields, while the other four fall back to false, 0, false and null. Example: mask 1
     * with i=2 and i3=5 keeps the source isMaskShowing, sets livingStatus 2 and ctaDisplayStatus
     * 5, and resets the rest.
     */
    public static SearchAdCardState copy(SearchAdCardState searchAdCardState, boolean z, int i, int i3, int mask) {
        boolean z2 = false;
        int i2 = 0;
        boolean z3 = false;
        AdClickType adClickType = null;
        if ((mask & 1) != 0) {
            z = searchAdCardState.isMaskShowing;
        }
        if ((mask & 2) != 0) {
            i = searchAdCardState.livingStatus;
        }
        if ((mask & 4) != 0) {
            z2 = searchAdCardState.hasTrackedShow;
        }
        if ((mask & 8) != 0) {
            i2 = searchAdCardState.adPlayTimes;
        }
        if ((mask & 16) != 0) {
            z3 = searchAdCardState.isCardShowed;
        }
        if ((mask & 32) != 0) {
            i3 = searchAdCardState.ctaDisplayStatus;
        }
        if ((mask & 64) != 0) {
            adClickType = searchAdCardState.clickTypeEnterDetail;
        }
        return new SearchAdCardState(z, i, z2, i2, z3, i3, adClickType);
    }

    public SearchAdCardState(boolean z, int i, boolean z2, int i2, boolean z3, int i3, AdClickType adClickType) {
        this.isMaskShowing = z;
        this.livingStatus = i;
        this.hasTrackedShow = z2;
        this.adPlayTimes = i2;
        this.isCardShowed = z3;
        this.ctaDisplayStatus = i3;
        this.clickTypeEnterDetail = adClickType;
    }

    /**
     * Uses mask 127, so ctaDisplayStatus is 1, clickTypeEnterDetail is OTHER, and every other
     * field is false or 0.
     */
    public SearchAdCardState() {
        this(127);
    }

    @Override
    public final boolean equals(Object other) {
        // The same object is equal at once; otherwise every field must match, and
        // clickTypeEnterDetail is compared by reference.
        if (this != other) {
            if (!(other instanceof SearchAdCardState)) {
                return false;
            }
            SearchAdCardState searchAdCardState = (SearchAdCardState) other;
            if (this.isMaskShowing != searchAdCardState.isMaskShowing || this.livingStatus != searchAdCardState.livingStatus || this.hasTrackedShow != searchAdCardState.hasTrackedShow || this.adPlayTimes != searchAdCardState.adPlayTimes || this.isCardShowed != searchAdCardState.isCardShowed || this.ctaDisplayStatus != searchAdCardState.ctaDisplayStatus || this.clickTypeEnterDetail != searchAdCardState.clickTypeEnterDetail) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with a multiplier of 31, letting int overflow
        // wrap. A null click type adds 0. It covers the same fields as equals, so equal states
        // hash alike.
        return (((((((((((HashUtils.hashBoolean(this.isMaskShowing) * 31) + this.livingStatus) * 31) + HashUtils.hashBoolean(this.hasTrackedShow)) * 31) + this.adPlayTimes) * 31) + HashUtils.hashBoolean(this.isCardShowed)) * 31) + this.ctaDisplayStatus) * 31) + (this.clickTypeEnterDetail == null ? 0 : this.clickTypeEnterDetail.hashCode());
    }

    @Override
    public final String toString() {
        boolean z = this.isMaskShowing;
        int i = this.livingStatus;
        boolean z2 = this.hasTrackedShow;
        int i2 = this.adPlayTimes;
        boolean z3 = this.isCardShowed;
        int i3 = this.ctaDisplayStatus;
        AdClickType adClickType = this.clickTypeEnterDetail;
        // Output names every field in declaration order, for example
        // SearchAdCardState(isMaskShowing=false, livingStatus=0, ...).
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("SearchAdCardState(isMaskShowing=");
        newBuilder.append(z);
        newBuilder.append(", livingStatus=");
        newBuilder.append(i);
        newBuilder.append(", hasTrackedShow=");
        newBuilder.append(z2);
        newBuilder.append(", adPlayTimes=");
        newBuilder.append(i2);
        newBuilder.append(", isCardShowed=");
        newBuilder.append(z3);
        newBuilder.append(", ctaDisplayStatus=");
        newBuilder.append(i3);
        newBuilder.append(", clickTypeEnterDetail=");
        newBuilder.append(adClickType);
        newBuilder.append(')');
        return StringBuilderUtils.buildString(newBuilder);
    }
}
