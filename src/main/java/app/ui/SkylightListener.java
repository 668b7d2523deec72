/*
 * Relays skylight visibility to the search box model. Becoming visible sends SKYLIGHT with no flag
 * and a forced update, while hiding, onShow and onDismiss send nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.entry.searchbox.viewmodel.SearchBoxFYPViewModel;

public final class SkylightListener implements SkylightCallback2 {
    public final SearchBoxFYPViewModel viewModel;

    public SkylightListener(SearchBoxFYPViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {

        if (visible) {
            this.viewModel.updateState(SearchBoxEvent.SKYLIGHT, null, true);
        }
    }

    @Override
    public final void onDismiss() {

    }

    @Override
    public final void onShow() {

    }
}
