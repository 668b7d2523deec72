/*
 * Presenter bound to a fresh TemplateDetailList that, when the StudioTemplateTdpListOpt switch is
 * on, routes load results to the owning fragment instead of the default handling. A failure while
 * items are already shown only flags the fragment and shows an error toast. A success on a refresh
 * that is not lazy loading hands the loaded data straight to the fragment. All other cases fall
 * through to the base presenter.
 */
package app.ui;

import com.ss.android.ugc.aweme.template.datamodel.TemplateDetailListModel;
import com.ss.android.ugc.aweme.template.view.TemplateDetailAwemeListFragment;

public final class TemplateDetailPresenter extends FeedPresenter2<TemplateDetailList> {
    public final TemplateDetailAwemeListFragment fragment;

    public TemplateDetailPresenter(TemplateDetailAwemeListFragment templateDetailAwemeListFragment) {
        fragment = templateDetailAwemeListFragment;
        bindModel(new TemplateDetailList());
    }

    @Override
    public final void onFailed(Exception exc) {
        if (StudioTemplateTdpListOpt.isStudioTemplateTdpListOptEnabled()) {
            TemplateDetailAwemeListFragment templateDetailAwemeListFragment = fragment;
            if (templateDetailAwemeListFragment != null) {
                // Both flags are set before the empty check, so they change even when the failure
                // then goes on to the base handler.
                templateDetailAwemeListFragment.isPreloading = true;
                templateDetailAwemeListFragment.isRequesting = true;
                if (!templateDetailAwemeListFragment.awemeItems.isEmpty()) {
                    templateDetailAwemeListFragment.showErrorToast(false);
                    return;
                }
            }
        }
        super.onFailed(exc);
    }

    @Override
    public final void onSuccess() {
        // Nothing is reported when no model or load state is present, and the base success handler
        // is skipped too.
        if (model == null || loadState == null) {
            return;
        }

        if (StudioTemplateTdpListOpt.isStudioTemplateTdpListOptEnabled()) {
            BaseModel baseModel = model;
            if (baseModel != null) {
                TemplateDetailList templateDetailList = (TemplateDetailList) baseModel;
                if (StudioTemplateTdpListOpt.isStudioTemplateTdpListOptEnabled() && templateDetailList.needsRefresh) {
                    TemplateDetailListModel templateDetailListModel = templateDetailList.lastModel;
                    if (templateDetailListModel != null && !templateDetailListModel.isLazyLoading) {
                        // The data handed over comes from model.getData(); lastModel is used only
                        // to check isLazyLoading.
                        TemplateDetailListModel data = model.getData();
                        TemplateDetailAwemeListFragment templateDetailAwemeListFragment = fragment;
                        if (templateDetailAwemeListFragment != null) {
                            templateDetailAwemeListFragment.onTemplateListLoaded(data);
                        }
                        return;
                    }
                }
            }
        }

        super.onSuccess();
    }
}
