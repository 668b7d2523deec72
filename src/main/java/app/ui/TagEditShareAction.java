/*
 * A share-panel entry under the key video_tag_edit that opens the tag editor for a video and then
 * reports a click_tag_edit event with click_type click_edit. When TagEditExperiment.isEnabled() is
 * true, the editor opens through openTagEditor with a TagEditCallback bound to this entry.
 * Otherwise it opens through openTagEditorForResult with ActivityResultNoOp, whose handler does
 * nothing. Either path runs only when the context resolves to a HostActivity, and tracking fires
 * regardless. Other panel behavior goes to ShareActions, and the entry is always enabled and
 * visible.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeStatus;
import com.ss.android.ugc.aweme.feed.model.InteractionTagInfo;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.tiktok.lite.R;

public final class TagEditShareAction implements SharePanelItem {
    public final String enterFrom;
    public final String enterMethod;
    public final String anchorType;
    public final Aweme aweme;

    public TagEditShareAction(String str, String str2, String str3, Aweme aweme) {
        this.aweme = aweme;
        this.enterFrom = str;
        this.enterMethod = str2;
        this.anchorType = str3;
    }

    @Override
    public final String getDescription() {
        return "";
    }

    @Override
    public final int getIconRes() {
        return R.raw.icon_person_pen_fill;
    }

    @Override
    public final int getSecondaryIconRes() {
        return R.raw.icon_2pt_person_plus;
    }

    @Override
    public final String label() {
        return "";
    }

    @Override
    public final int getDisabledFlag() {
        // enable() always returns true, so this flag is always 0.
        return !enable() ? 1 : 0;
    }

    @Override
    public final int getLabelRes() {
        return R.string.tew;
    }

    @Override
    public final int compareWith(SharePanelContext sharePanelContext) {
        return ShareActions.getSharePosition(sharePanelContext);
    }

    @Override
    public final void bindLabel(TextView textView) {
        ShareActions.bindLabel(this, textView);
    }

    @Override
    public final void onItemPreview(View view, BaseSharePackage baseSharePackage) {
        ShareActions.handleSharePreview(this, view, baseSharePackage);
    }

    @Override
    public final boolean enable() {
        return true;
    }

    @Override
    public final float getAlpha() {
        return -1.0f;
    }

    @Override
    public final ShareChannelType getShareTarget() {
        return ShareChannelType.ShareButton;
    }

    @Override
    public final ItemStyle getItemStyle() {
        return ItemStyle.NORMAL;
    }

    @Override
    public final String key() {
        return "video_tag_edit";
    }

    @Override
    public final boolean isEnabledForShare() {
        return false;
    }

    @Override
    public final int getPriority() {
        return 100;
    }

    @Override
    public final int getDefaultPosition() {
        return 0;
    }

    @Override
    public final boolean isRecommended() {
        return false;
    }

    @Override
    public final boolean isSelected() {
        return false;
    }

    @Override
    public final boolean isHighlighted() {
        return false;
    }

    @Override
    public final boolean isVisible() {
        return true;
    }

    @Override
    public final void onItemClick(View view, BaseSharePackage baseSharePackage) {
    }

    @Override
    public final void onItemLongClick(View view, BaseSharePackage baseSharePackage) {
        // Long-press goes through ShareActions.handleShareClick, while onItemClick does nothing in
        // this class.
        ShareActions.handleShareClick(this, view, baseSharePackage);
    }

    @Override
    public final void bindIcon(ImageView imageView, View view, int i) {
    }

    @Override
    public final void onPrepare() {
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onShareCancel(Context context, BaseSharePackage baseSharePackage) {
        // Cancellation is handled entirely by ShareActions, which receives this entry.
        ShareActions.cancelShare(context, baseSharePackage, this);
    }

    @Override
    public final void onShareDispatch(Context context, BaseSharePackage baseSharePackage) {
    }

    @Override
    public final void onShareStart(Context context, BaseSharePackage baseSharePackage) {
        // The experiment flag is checked on each start, so the editor path can change between taps
        // without rebuilding the entry.
        if (TagEditExperiment.isEnabled()) {
            Activity activity = ActivityUtils.getActivity(context);
            if (activity instanceof HostActivity) {
                // If getStatusSafety returns null, the editor receives private status 0. Without
                // interaction tag info, the tagged-user list passed is null.
                AwemeStatus statusSafety = AwemeExtKt.getStatusSafety(this.aweme);
                int privateStatus = statusSafety != null ? statusSafety.getPrivateStatus() : 0;
                // aweme is dereferenced without a check on both editor paths, so it must be
                // non-null whenever a HostActivity is found.
                InteractionTagInfo interactionTagInfo = this.aweme.getInteractionTagInfo();
                TagServiceProxy.INSTANCE.openTagEditor((HostActivity) activity, this.enterFrom, this.aweme, privateStatus,
                        interactionTagInfo != null ? interactionTagInfo.getTaggedUsers() : null, new TagEditCallback(this));
            }
        } else {
            // The same HostActivity check applies on this path, even though the Activity is then
            // passed on without a cast.
            Activity activity2 = ActivityUtils.getActivity(context);
            if (activity2 instanceof HostActivity) {
                AwemeStatus statusSafety2 = AwemeExtKt.getStatusSafety(this.aweme);
                int privateStatus2 = statusSafety2 != null ? statusSafety2.getPrivateStatus() : 0;
                InteractionTagInfo interactionTagInfo2 = this.aweme.getInteractionTagInfo();
                // Because ActivityResultNoOp.INSTANCE ignores onActivityResult, this entry does
                // nothing with any result the editor returns.
                TagServiceProxy.INSTANCE.openTagEditorForResult(activity2, this.enterFrom, this.aweme, privateStatus2,
                        interactionTagInfo2 != null ? interactionTagInfo2.getTaggedUsers() : null, ActivityResultNoOp.INSTANCE);
            }
        }
        ParamsBuilder builder = new ParamsBuilder();
        builder.putSanitized("enter_from", this.enterFrom);
        // Unlike the remove entry, this entry logs enterMethod under enter_method.
        builder.putSanitized("enter_method", this.enterMethod);
        Aweme aweme = this.aweme;
        String str = "";
        String aid;
        // Falls back to an empty group_id when aweme is null and also when its aid is null. For
        // example, a null aweme yields group_id "" and author_id "".
        if (aweme == null || (aid = aweme.getAid()) == null) {
            aid = "";
        }
        builder.putSanitized("group_id", aid);
        Aweme aweme2 = this.aweme;
        if (aweme2 != null) {
            String authorUid = AwemeExtKt.getAuthorUid(aweme2);
            if (authorUid != null) {
                str = authorUid;
            }
        }
        builder.putSanitized("author_id", str);
        // This entry uses the same click_tag_edit event name as the remove entry, and the two are
        // told apart only by click_type click_edit.
        builder.putSanitized("click_type", "click_edit");
        builder.putSanitized("anchor_type", this.anchorType);
        MobUtils.trackEventAll("click_tag_edit", builder.params);
    }
}
