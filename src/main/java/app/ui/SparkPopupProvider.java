/*
 * Popup provider that reports itself disabled and offers no service, holder or type. It still
 * checks data, supplies a data policy and builds presenters for spark popup models.
 */
package app.ui;

import com.ss.android.ugc.aweme.slash.component.BaseComponentData;
import com.ss.android.ugc.aweme.slash.component.popup.spark.SparkPopupModel;

public final class SparkPopupProvider implements PopupComponentProvider {
    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final BindableSlashItem service() {
        return null;
    }

    @Override
    public final PoiComponentProvider getCardHolder() {
        return null;
    }

    @Override
    public final String getComponentType() {
        return null;
    }

    @Override
    public final ComponentDataPolicy<?> getDataPolicy() {
        // A new policy object is created on each call.
        return new SparkPopupDataPolicy();
    }

    @Override
    public final SparkPopupPresenter createPresenter(ComponentItem componentItem, PoiDataSource poiDataSource) {
        // Fragment.getContext is null when the fragment is not attached, and the presenter
        // receives that value as is.
        return new SparkPopupPresenter(poiDataSource.getFragment().getContext(), componentItem.instanceId, poiDataSource);
    }

    @Override
    public final boolean checkData(BaseComponentData baseComponentData, boolean z) {
        // Accepts only a SparkPopupModel whose data is ready. The boolean argument is ignored, and
        // a null input fails the instanceof test.
        if (!(baseComponentData instanceof SparkPopupModel) || ((SparkPopupModel) baseComponentData) == null || !((SparkPopupModel) baseComponentData).isDataReady$slash_release()) {
            return false;
        }
        return true;
    }
}
