/*
 * Binds a moderator row that uses a text action and a button instead of a label and a badge, and
 * keeps the moderator list in the DataChannel in step with admin changes. bind stores the
 * AdminItem and page type. onAdminChanged updates that item, posts a ModeratorEvent and, on the
 * manage page, removes revoked users from the ModeratorListChannel list that getModeratorCount
 * measures. getModeratorCount and onAdminChanged check the channel for null before reading it.
 * openProfile chooses between a profile dialog, the host profile page and a posted
 * UserProfileEvent.
 */
package app.ui;

import app.listener.ActionListener125;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.live.profile.service.ILiveProfileService;
import com.bytedance.android.live.usermanage.model.AdminUserBean;
import com.bytedance.android.livesdk.event.UserProfileEvent;
import com.bytedance.android.livesdk.moderator.ModeratorListChannel;
import com.bytedance.android.livesdk.usercard.TryModeLiveProfileDialog;
import com.bytedance.android.livesdkapi.host.IHostAction;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;
import java.util.List;

public final class SimpleModeratorViewHolder extends BaseViewHolder2 implements AdminListCallback {

    public final Context context;
    public final long targetId;
    public final boolean showActions;
    public final long sourceId;

    public final DataChannel dataChannel;
    public final String pageSource;
    /**
     * Set by bind only when showActions is true. While it is null, onAdminChanged never prunes the
     * list and the name and tag take their non-list branches.
     */
    public BroadcastDialogPage pageType;
    public final boolean multiGuest;
    public final List<AdminItem> items;
    public AdminItem adminItem;

    public GuideOffsetHelper avatar;
    public TextView actionTextView;
    public View actionContainer;
    public LoadingIconButton actionButton;
    public View loadingView;
    public TextView userTagView;
    public TextView userNameView;

    public SimpleModeratorViewHolder(
        DataChannel dataChannel,
        View view,
        String pageSource,
        long targetId,
        long sourceId,
        boolean showActions,
        List<AdminItem> items,
        boolean multiGuest
    ) {
        super(view);
        this.context = view.getContext();
        
        this.targetId = targetId;
        this.showActions = showActions;
        this.sourceId = sourceId;
        this.dataChannel = dataChannel;
        this.pageSource = pageSource;
        this.multiGuest = multiGuest;
        this.items = items;

        // Views are resolved once per holder; bind null-checks most of them before use.
        this.avatar = view.findViewById(R.id.j4n);
        this.actionTextView = view.findViewById(R.id.d0_);
        this.actionContainer = view.findViewById(R.id.d0k);
        this.actionButton = view.findViewById(R.id.g_z);
        this.loadingView = view.findViewById(R.id.d0o);
        this.userTagView = view.findViewById(R.id.user_tag);
        this.userNameView = view.findViewById(R.id.user_name);
    }

    @Override
    public final void onRecycle() {
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onLoadFailed(Exception e) {
        // Sets the text action back to 0 and the loading view to 8, then toasts the error.
        ViewUtils5.setTextVisibility(this.actionTextView, 0);
        ViewUtils5.setVisibility(8, this.loadingView);
        ErrorToaster.showError(this.context, e);
    }

    @Override
    public final void onAdminChanged(long userId, boolean isAdmin) {
        // Only the loading view changes here; the action text and button keep the state bind left
        // them in.
        ViewUtils5.setVisibility(8, this.loadingView);
        this.adminItem.isAdmin = isAdmin;
        EventBus10.getDefault().post(new ModeratorEvent(userId));

        // Only a revocation on the manage page prunes the shared list.
        if (this.pageType != BroadcastDialogPage.MANAGE_MODERATOR || isAdmin) {
            return;
        }

        DataChannel channel = this.dataChannel;
        if (channel != null) {
            List<AdminItem> channelData = (List<AdminItem>)
                    channel.getData(ModeratorListChannel.class);
            if (channelData != null) {
                // Stops after the first match, so the loop never continues over the modified list;
                // later entries with the same userId remain.
                for (AdminItem item : channelData) {
                    if (item.userId == userId) {
                        channelData.remove(item);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public final void onAdminLoaded(AdminUserBean data, Exception e) {
    }

    public final int getModeratorCount() {
        // A null channel and missing list data both yield 0.
        DataChannel channel = this.dataChannel;
        if (channel != null) {
            List<AdminItem> channelData = (List<AdminItem>)
                    channel.getData(ModeratorListChannel.class);
            return channelData != null ? channelData.size() : 0;
        }
        return 0;
    }

    public final void openProfile() {
        if (adminItem == null) return;

        // On the anchor-flag route, the dialog is created before the channel check but is shown
        // only when both the channel and its FragmentManager are present.
        if (LiveUtilsKt.isAnchorWithFlag(this.dataChannel)) {
            ILiveProfileService profileService = ServiceLocator26.getService(ILiveProfileService.class);
            TryModeLiveProfileDialog dialog = profileService.createDialog(adminItem.userId, null);
            
            DataChannel channel = this.dataChannel;
            if (channel != null) {
                FragmentManager fragmentManager = (FragmentManager) channel.getData(FragmentManagerState2.class);
                if (fragmentManager != null) {
                    dialog.showDialog(fragmentManager);
                }
            }
        } else {
            if (LiveUtilsKt.isPreviewPage()
                    || LiveUtilsKt.isChannelFlagB(this.dataChannel)
                    || LiveUtilsKt.isChannelFlagA(this.dataChannel)) {
                HashMap<String, String> extras = new HashMap<>();
                extras.put("sec_user_id", this.adminItem != null ? this.adminItem.secUserId : "");
                IHostAction hostAction = ServiceLocator26.getService(IHostAction.class);
                hostAction.openUserProfilePage(adminItem.userId, extras);
            } else {
                UserProfileEvent event = new UserProfileEvent(adminItem.userId);
                // The event source records whether the row is in the multi-guest panel; the click
                // module and report type are fixed.
                if (this.multiGuest) {
                    event.mSource = "multi_guest_panel";
                } else {
                    event.mSource = "unknown";
                }
                event.clickModule = "moderator_setting";
                event.mReportType = "report_user";
                EventBus10.getDefault().post(event);
            }
        }
    }

    @Override
    public final <T> void bind(T data) {
        // Data of any other type leaves the holder and its previous item unchanged.
        if (!(data instanceof AdminItem)) return;

        AdminItem item = (AdminItem) data;
        this.adminItem = item;

        if (item.avatar != null) {
            ImageLoader.loadImage(this.avatar, item.avatar);
        } else {
            this.avatar.setImageResource(R.drawable.el6);
        }

        // The text action and the button are first set to 8, so only the branch below decides
        // which one, if either, comes back. With the anchor flag, neither comes back.
        if (this.showActions) {
            if (this.actionTextView != null) {
                ViewUtils5.setTextVisibility(this.actionTextView, 8);
            }
            if (this.actionButton != null) {
                ViewUtils5.setActionVisibility(this.actionButton, 8);
            }

            boolean isAdmin = this.adminItem.isAdmin;
            // Any pageSource other than exactly moderator_panel, including null, gives
            // MANAGE_MODERATOR.
            this.pageType = "moderator_panel".equals(this.pageSource)
                    ? BroadcastDialogPage.MODERATOR_LIST
                    : BroadcastDialogPage.MANAGE_MODERATOR;

            if (!LiveUtilsKt.isAnchorWithFlag(this.dataChannel)) {
                // An admin on the manage page gets the styled text action with string pfg and code
                // 306; every other case gets the button. For example, on the list page with
                // isAdmin false, the button shows oxr with code 305.
                if (this.pageType != BroadcastDialogPage.MODERATOR_LIST && isAdmin) {
                    if (actionContainer != null) {
                        ViewUtils5.setVisibility(0, actionContainer);
                    }
                    if (actionTextView != null) {
                        ViewUtils5.setTextVisibility(actionTextView, 0);
                        actionTextView.setText(R.string.pfg);
                        actionTextView.setBackground(DrawableUtils3.getDrawable(context, R.drawable.dq7));
                        actionTextView.setTextColor(DisplayUtils3.getThemedColor(R.attr.epn, context));
                        ViewUtils5.setTapListener(actionTextView, new ActionListener125(this, 306));
                    }
                } else {
                    ViewUtils5.setActionVisibility(actionButton, 0);
                    // Button text follows isAdmin: oye for admins and oxr otherwise.
                    actionButton.setText(isAdmin ? R.string.oye : R.string.oxr);
                    LoadingIconButton button = actionButton;
                    ClickBinder2.bindClickListener(new ActionListener125(this, 305), button);
                }
            }
        }

        // The avatar, name and tag listeners are rebuilt on every bind with codes 307, 308 and
        // 309.
        ViewUtils5.setOnClickListener(this.avatar, new ActionListener125(this, 307));

        if (this.userNameView != null) {
            ViewUtils5.setTapListener(this.userNameView, new ActionListener125(this, 308));
            // On the list page the name combines nickName and userName through UserNameFormatter;
            // elsewhere, including when pageType is null, only nickName is shown.
            if (this.pageType == BroadcastDialogPage.MODERATOR_LIST) {
                this.userNameView.setText(UserNameFormatter.format(this.adminItem.nickName, this.adminItem.userName));
            } else {
                this.userNameView.setText(this.adminItem.nickName);
            }
        }

        if (this.userTagView != null) {
            ViewUtils5.setTapListener(this.userTagView, new ActionListener125(this, 309));
            // Off the list page the tag line shows userName; on it, the raw tag is set as given.
            if (this.pageType != BroadcastDialogPage.MODERATOR_LIST) {
                this.userTagView.setText(this.adminItem.userName);
            } else {
                this.userTagView.setText(this.adminItem.tag);
            }
        }
    }
}
