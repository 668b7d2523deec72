/*
 * Template built on a LiveVisibleScopeConfig that creates the content presenter, list presenter,
 * navigator and header search source from parts of that config, and owns the selection state.
 * selectedCount is live data starting at 0. It is handed to the content presenter together with
 * the config's onToggle callback, which AnimDismissHandler calls with false on dismissal.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SharePanelState extends BaseInviteTemplate {
    public final LiveVisibleScopeConfig config;
    /**
     * Insertion-ordered string set, empty at construction; the field is not final, so it can be
     * replaced.
     */
    public Set<String> selectedUsers;
    public final MutableLiveData<Integer> selectedCount;

    @Override
    public final ActionItemHost createContentPresenter() {
        return new ShareContentPresenter(this, this.config.contentConfig, this.selectedCount, this.config.onToggle);
    }

    @Override
    public final ContactSelectionHost createListPresenter() {
        return new InviteListPresenter(this, this.config.selectionConfig);
    }

    @Override
    public final ComponentHost6 createNavigator() {
        return new AnimDismissHandler(this, this.config.footerConfig);
    }

    @Override
    public final NoOpDataSource createHeaderState() {
        return new GroupCreatorSearchSource(this, this.config.dataSource.protocolConfig);
    }

    @Override
    public final ChatSessionBase getFactory() {
        return this.config;
    }

    public SharePanelState(final LiveVisibleScopeConfig config) {
        super(config);
        this.config = config;
        this.selectedUsers = new LinkedHashSet<>();
        this.selectedCount = new MutableLiveData<>(Integer.valueOf(0));
    }
}
