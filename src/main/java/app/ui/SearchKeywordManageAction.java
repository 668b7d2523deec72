/*
 * Supplies the share-panel entry that opens the search keyword management page for a video. On a
 * tap, onShareStart builds a route from the configured SAR schema, the video's aid and the panel
 * id, then opens it with SmartRouter. The video may be null but the panel id is required; both are
 * fixed at construction.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.config.SearchSARConfig;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.tiktok.lite.R;

public final class SearchKeywordManageAction implements SharePanelItem {

    /**
     * The video whose aid is appended as video_id. It may be null, and the route is still opened
     * in that case.
     */
    @Nullable
    public final Aweme aweme;

    /**
     * Appended as given, with no encoding, as the panel_id parameter.
     */
    @NonNull
    public final String panelId;

    public SearchKeywordManageAction(@Nullable Aweme aweme, @NonNull String panelId) {
        this.aweme = aweme;
        this.panelId = panelId;
    }
    
    @NonNull
    @Override
    public String key() {
        return "search_keyword_manage";
    }

    @RawRes
    @Override
    public int getTitleRes() {
        // The title and the icon use the same magnifying-glass resource.
        return R.raw.icon_text_magnifying_glass_fill;
    }

    @NonNull
    @Override
    public String label() {
        return "";
    }

    @RawRes
    @Override
    public int getIconRes() {
        return R.raw.icon_text_magnifying_glass_fill;
    }

    @NonNull
    @Override
    public ShareActionType getShareTarget() {
        return ShareActionType.ShareButton;
    }

    @NonNull
    @Override
    public ShareButtonStyle getPlatform() {
        return ShareButtonStyle.NORMAL;
    }

    @Override
    public int getSortWeight() {
        return R.string.rps;
    }

    @Override
    public void onShareStart(@NonNull Context context, @Nullable BaseSharePackage baseSharePackage) {
        // The schema comes first and is followed directly by &video_id=, so the configured
        // sarSchema must already carry a query part.
        StringBuilder builder = StringBuilderCache.obtain()
                .append(((SearchSARConfig) SearchSarConfigHolder.SAR_CONFIG.getValue()).sarSchema)
                .append("&video_id=");
        Aweme currentAweme = aweme;
        // For example, schema S, aid 42 and panel id P give S&video_id=42&panel_id=P; a null aweme
        // puts null where 42 would be. The builder is turned into a string and returned to
        // StringBuilderCache before routing, so it must not be used after this call.
        SmartRouter.buildRoute(context,
                StringBuilderCache.toStringAndRecycle(builder.append(currentAweme != null ? currentAweme.getAid() : null)
                        .append("&panel_id=").append(panelId)))
                .open();
    }

    @Override
    public int getDisableState() {
        // Always 0, because enable() returns true in this final class.
        return !enable() ? 1 : 0;
    }

    @Override
    public void bindLabelView(TextView view) {
        SharePanelItemHelper.bindLabelView(this, view);
    }

    @Override
    public int resolveStyle(SharePanelParams params) {
        return SharePanelItemHelper.resolveStyle(params);
    }

    @Override
    public void bindItemView(View view, BaseSharePackage baseSharePackage) {
        SharePanelItemHelper.bindItemView(this, view, baseSharePackage);
    }

    @Override
    public void onItemShown(View view, BaseSharePackage baseSharePackage) {
        SharePanelItemHelper.onItemShown(this, view, baseSharePackage);
    }

    @Override
    public void handleClick(Context context, BaseSharePackage baseSharePackage) {
        SharePanelItemHelper.handleClick(context, baseSharePackage, this);
    }

    @Override
    public void onPanelDismissed() {}

    @Override
    public boolean isChecked() {
        return false;
    }

    @Override
    public int getTintColor() {
        return 0;
    }

    @Override
    public float getIconAlpha() {
        return -1.0F;
    }

    @Override
    public void onItemViewCreated(View view, BaseSharePackage baseSharePackage) {}

    @Override
    public void bindIcon(ImageView iconView, View itemView, int position) {}

    @Override
    public boolean dismissOnClick() {
        return true;
    }

    @Override
    public String getExtraKey() {
        return "";
    }

    @Override
    public void onShareFinished(Context context, BaseSharePackage baseSharePackage) {}

    @Override
    public void onExposed() {}

    @Override
    public boolean isRecommended() {
        return false;
    }

    @Override
    public int getPriority() {
        return 100;
    }

    @Override
    public boolean showRedDot() {
        return false;
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public boolean enable() {
        return true;
    }
}
