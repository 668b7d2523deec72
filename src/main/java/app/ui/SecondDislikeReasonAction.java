/*
 * Supplies one dislike-reason entry on a live dislike panel. It reuses the parent's final members
 * but replaces the title, weight, style and extra key with values for this reason. A tap passes
 * the reason id to the request's dislikeCallback when one is set, and otherwise falls back to the
 * parent's dislikeLive path.
 */
package app.ui;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

public final class SecondDislikeReasonAction extends LiveDislikeShareAction {

    @RawRes
    public final int iconRes;

    @StringRes
    public final int titleRes;

    public final int reasonId;

    @NonNull
    public final DislikeRequestInfo request;

    public SecondDislikeReasonAction(@NonNull DislikeRequestInfo request, @RawRes int iconRes, @StringRes int titleRes, int reasonId) {
        super(request);
        this.request = request;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.reasonId = reasonId;
    }

    @NonNull
    @Override
    public String getExtraKey() {
        // The decimal form of reasonId, for example 7 gives "7", so entries that share the
        // parent's key can be told apart.
        return String.valueOf(this.reasonId);
    }

    @RawRes
    @Override
    public int getTitleRes() {
        // Returns the resource passed in as iconRes in place of the parent's broken-heart title
        // resource. getIconRes is final in the parent, so the icon itself stays the same.
        return this.iconRes;
    }

    @NonNull
    @Override
    public ShareButtonStyle getPlatform() {
        return ShareButtonStyle.SECONDDISLIKEREASON;
    }

    @Override
    public int getSortWeight() {
        return this.titleRes;
    }

    @Override
    public void onShareStart(@NonNull Context context, @Nullable BaseSharePackage baseSharePackage) {
        DislikeCallback dislikeCallback = this.request.dislikeCallback;
        if (dislikeCallback != null) {
            dislikeCallback.accept(this.reasonId);
        } else {
            super.onShareStart(context, baseSharePackage);
        }
    }
}
