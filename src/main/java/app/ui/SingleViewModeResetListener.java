/*
 * Link-user listener that reacts to one event only. After positions update, if the session's link
 * room config is the single view mode, it calls applyLayout(null) on the room state. Every other
 * callback has an empty body.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;

import java.util.List;

public final class SingleViewModeResetListener implements LinkUserListener {
    public final LinkRoomController pipeline;

    /**
     * The session is held for the listener's lifetime, and its config and state are read afresh on
     * each position update.
     */
    public SingleViewModeResetListener(LinkRoomController linkSession) {
        this.pipeline = linkSession;
    }

    @Override
    public final void onLinkStateChanged(int i, LinkRoleInfo linkRoleInfo) {
    }

    @Override
    public final void onDataCleared() {
    }

    @Override
    public final void onCrossUsersChanged(List<LinkUser> list, List<LinkUser> list2) {
    }

    @Override
    public final void onUsersReplaced(List<LinkUser> list, List<LinkUser> list2) {
    }

    @Override
    public final void onUsersRefreshed(List<LinkUser> list, List<LinkUser> list2) {
    }

    @Override
    public final void onSeiUsersLoaded(List<LinkUser> newUsers) {
    }

    @Override
    public final void onUsersRemoved(List<LinkUser> list) {
    }

    @Override
    public final void onUserAdded(LinkUser linkUser) {
    }

    @Override
    public final void onPositionsUpdated() {
        // Compared by reference with SINGLE_VIEWMODE; any other config leaves the layout
        // unchanged.
        if (this.pipeline.getLinkRoomConfig() == ViewMode.SINGLE_VIEWMODE) {
            this.pipeline.getLinkRoomState().applyLayout(null);
        }
    }

}
