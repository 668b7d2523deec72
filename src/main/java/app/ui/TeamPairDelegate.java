/*
 * Supplies the team-pair list row. It copies the view model, result callbacks, host dialog and
 * data channel out of the fragment params, creates a row holder and remembers it. At construction
 * it observes the view model's inviting state with the given lifecycle owner, so the observer is
 * removed when that lifecycle is destroyed. Binding reads the battle users list, shows the first
 * two users' avatars, and then recomputes whether the pair button is enabled.
 */
package app.ui;

import Y.AObserverS200S0100000_13;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TeamPairDelegate extends BaseAdapter {

    public final boolean isRematch;
    public final DataChannel channel;

    public final LifecycleOwner lifecycleOwner;

    public final TwoMatchInviterViewModel viewModel;

    public final MatchPanelHost dialog;

    /**
     * Run by the request callback after a successful pair request.
     */
    public final Function0<Unit> onSuccess;

    /**
     * Run by the request callback after a failed request, unless the data channel reports team
     * pairing in progress.
     */
    public final Function0<Unit> onFailure;

    /**
     * Last holder created; each call to onCreateViewHolder overwrites it.
     */
    public TeamPairViewHolder viewHolder;

    public TeamPairDelegate(TeamPairEntranceViewBinderFragmentParams fragmentParams,
                            LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = fragmentParams.viewModel;
        this.isRematch = fragmentParams.isRematch;
        this.onSuccess = fragmentParams.onSuccess;
        this.onFailure = fragmentParams.onFailure;
        this.dialog = fragmentParams.dialog;
        this.channel = fragmentParams.dataChannel;

        // Without a view model no inviting-state observer is registered.
        if (viewModel != null) {
            viewModel.invitingStateAlias.observe(lifecycleOwner, new AObserverS200S0100000_13(this, 47));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object obj) {

        TeamPairViewHolder viewHolder = (TeamPairViewHolder) holder;
        // The view model is read through the holder's delegate, which is this delegate for holders
        // made by onCreateViewHolder.
        TeamPairDelegate teamPairDelegate = viewHolder.delegate;
        TwoMatchInviterViewModel viewModel = teamPairDelegate.viewModel;
        ImageModel imageModel = null;
        if (viewModel != null) {
            LiveData liveData = viewModel.battleUsersLive;
            if (liveData != null) {
                List value = (List) liveData.getValue();
                // A null or empty user list leaves both avatars unbound, but the button is still
                // updated below.
                if (value != null && !value.isEmpty()) {
                    MatchUser matchUser = (MatchUser) CollectionsHelper.getOrNull(0, value);
                    ImageModel imageModel2;
                    // A missing user or user info binds a null image model to that avatar.
                    if (matchUser != null && matchUser.userInfo != null) {
                        imageModel2 = matchUser.userInfo.avatar;
                    } else {
                        imageModel2 = null;
                    }
                    TeamPairViewHolder.bindAvatar(imageModel2, viewHolder.leftAvatar);
                    MatchUser matchUser2 = (MatchUser) CollectionsHelper.getOrNull(1, value);
                    if (matchUser2 != null && matchUser2.userInfo != null) {
                        imageModel = matchUser2.userInfo.avatar;
                    }
                    TeamPairViewHolder.bindAvatar(imageModel, viewHolder.rightAvatar);
                }
            }
        }
        viewHolder.updateTeamPairButton();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        TeamPairViewHolder viewHolder = new TeamPairViewHolder(this,
                ViewUtils5.inflate(layoutInflater, R.layout.h6k, viewGroup, false));
        this.viewHolder = viewHolder;
        return viewHolder;
    }
}
