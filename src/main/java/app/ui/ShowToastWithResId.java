/*
 * Toast event fixed to one string resource; its id drives text, hash and equality.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ShowToastWithResId extends ResourceToastEventBase {

    /**
     * Every instance gets the same id, so all instances are equal and share one hash.
     */
    public final int resId = R.string.xh7;

    @Override
    public final String toString() {
        return StringBuilderUtils.build(
                StringBuilderUtils.obtain().append("ShowToast(resId=").append(resId).append(')'));
    }

    @Override
    public final int hashCode() {
        return resId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ShowToastWithResId)) return false;
        ShowToastWithResId obj = (ShowToastWithResId) other;
        return resId == obj.resId;
    }
}
