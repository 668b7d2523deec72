/*
 * Action callback that passes execute on to the view model's onFavoriteClick with the stored
 * fragment; onCancel does nothing, so cancelling leaves favorite state untouched.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.template.viewmodel.TemplateFavoriteViewModel;

public final class TemplateFavoriteActionHandler implements ActionCallback44 {
    public final Fragment fragment;
    public final TemplateFavoriteViewModel viewModel;

    @Override // X.ActionCallback44
    public final void onCancel() {
    }

    public TemplateFavoriteActionHandler(TemplateFavoriteViewModel templateFavoriteViewModel, Fragment fragment) {
        this.viewModel = templateFavoriteViewModel;
        this.fragment = fragment;
    }

    @Override // X.ActionCallback44
    public final void execute() {
        this.viewModel.onFavoriteClick(this.fragment);
    }
}
