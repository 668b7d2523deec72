/*
 * UserInfoState whose show flag is always true, so any two instances are equal and share one hash.
 */
package app.ui;

public final class ShowUserInfo implements UserInfoState {
    public final boolean show;

    public ShowUserInfo() {
        this.show = true;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Combines the type check with the flag check; instanceof also rejects null.
        if (!(obj instanceof ShowUserInfo) || this.show != ((ShowUserInfo) obj).show) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return ViewUtils5.hashBoolean(this.show);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ShowUserInfo(show=" + this.show + ')';
    }
}
