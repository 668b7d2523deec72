/*
 * Holds the team-pair row's two avatar views and pair button, loads avatar images, and decides
 * whether the button is enabled. updateTeamPairButton tests blocking conditions in a fixed order;
 * when one matches, it disables the button but keeps clicks allowed, with a listener carrying the
 * reason string and log message. When none match, it enables the button with a listener built from
 * the delegate and this holder.
 */
package app.ui;

import Y.ACListenerS113S0200000_13;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.base.model.ImageModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class TeamPairViewHolder extends RecyclerView.ViewHolder {

    public final TeamPairDelegate delegate;

    public final AvatarView6 leftAvatar;
    public final AvatarView6 rightAvatar;
    public final LoadingIconButton teamPairButton;

    public TeamPairViewHolder(TeamPairDelegate delegate, View view) {
        super(view);
        this.delegate = delegate;
        this.leftAvatar = view.findViewById(R.id.user_avatar_left);
        this.rightAvatar = view.findViewById(R.id.user_avatar_right);
        this.teamPairButton = view.findViewById(R.id.wrj);
    }

    /**
     * Builds an image request with a placeholder and progressive loading, sized to the view's
     * current width and height; a null view, or one not yet laid out, gives 0 by 0.
     */
    public static final void bindAvatar(ImageModel imageModel, AvatarView6 avatarView) {
        ImageRequestBuilder4 request = ImageLoader2.getInstance().withModel(imageModel);
        request.placeholderResId = R.drawable.el6;
        request.overrideWidth = (avatarView != null ? avatarView.getWidth() : 0);
        request.overrideHeight = (avatarView != null ? avatarView.getHeight() : 0);
        request.progressiveEnabled = (Boolean.TRUE);
        request.into(avatarView);
    }

    public final void updateTeamPairButton() {
        ValueBox disabledReason = new ValueBox();
        ValueBox disabledMessage = new ValueBox();
        // The first matching check wins, so a battle state at or after INVITED in enum order
        // reports that reason even if guests are also linked.
        if (LiveInteractServices.getLiveMatchService().getBattleState(this.delegate.isRematch).compareTo(BattleState.INVITED) >= 0) {
            disabledReason.element = R.string.xs7;
            disabledMessage.element = ("onClick: teamPairButton is disabled already invited");
        } else if (ExperimentUtils2.isMainFeatureEnabled() && !LiveInteractServices.getMultiHostService().getSelfHostRoomLinkedGuests().isEmpty()) {
            disabledReason.element = R.string.uw3;
            disabledMessage.element = ("onClick: teamPairButton is disabled, getSelfHostRoomLinkedGuests().isNotEmpty()");
        } else if (CompetitionAvailableHelper.isInCatchBeanMatch()) {
            disabledReason.element = R.string.ut5;
            disabledMessage.element = ("onClick: teamPairButton is disabled, currently in catch beans");
        } else if (CompetitionAvailableHelper.isInTakeStageMatch()) {
            disabledReason.element = R.string.ut6;
            disabledMessage.element = ("onClick: teamPairButton is disabled, currently in take the stage");
        }
        // Every branch sets both boxes together, so a null in either means no check matched.
        if (disabledReason.element == null || disabledMessage.element == null) {
            View view = this.teamPairButton;
            if (view != null) {
                view.setEnabled(true);
            }
            LoadingIconButton btn = this.teamPairButton;
            if (btn != null) {
                ViewUtils5.setClickListener(btn, new ACListenerS113S0200000_13(this.delegate, this, 19));
            }
        } else {
            View view = this.teamPairButton;
            if (view != null) {
                view.setEnabled(false);
            }
            LoadingIconButton btn = this.teamPairButton;
            if (btn != null) {
                // Disabled views normally ignore clicks; allowing them lets the listener built
                // from the message and reason still run.
                btn.setAllowClickWhenDisabledCompat(true);
            }
            LoadingIconButton btn2 = this.teamPairButton;
            if (btn2 != null) {
                ViewUtils5.setClickListener(btn2, new ACListenerS113S0200000_13(disabledMessage, disabledReason, 18));
            }
        }
    }
}
