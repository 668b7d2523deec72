/*
 * Template built on an InviteGuestDialog, mirroring SharePanelState with different presenter,
 * limit checker, navigator and fan-group search source. selectedCount is live data starting at 0.
 * It is passed to the SelectedMemberPresenter with the dialog's onToggle callback, which
 * StateAnimDismissHandler calls with false on dismissal.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SharePanelStateV2 extends BaseInviteTemplate {
    public final InviteGuestDialog config;
    /**
     * Insertion-ordered string set, empty at construction; the field is not final, so it can be
     * replaced.
     */
    public Set<String> selectedUsers;
    public final MutableLiveData<Integer> selectedCount;

    @Override
    public final ActionItemHost createContentPresenter() {
        return new SelectedMemberPresenter(this, this.config.memberConfig, this.selectedCount, this.config.onToggle);
    }

    @Override
    public final ContactSelectionHost createListPresenter() {
        return new InviteLimitChecker(this, this.config.inviteOptions);
    }

    @Override
    public final ComponentHost6 createNavigator() {
        return new StateAnimDismissHandler(this, this.config.selectorModel);
    }

    @Override
    public final NoOpDataSource createHeaderState() {
        return new FanGroupSearchSource(this, this.config.footerConfig.protocolConfig);
    }

    @Override
    public final ChatSessionBase getFactory() {
        return this.config;
    }

    public SharePanelStateV2(final InviteGuestDialog config) {
        super(config);
        this.config = config;
        this.selectedUsers = new LinkedHashSet<>();
        this.selectedCount = new MutableLiveData<>(Integer.valueOf(0));
    }
}
