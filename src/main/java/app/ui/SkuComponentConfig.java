/*
 * Configures the SKU info component under the key "osp_buy_sku_info". It is not deferred and
 * accepts any non-null data. Its spec comes from SkuListDataMerger, and it registers
 * PoiOrderSubmitSkuAssemCell as its one cell. It supplies no preloader and no service, and binds
 * nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.osp.component.config.PoiOrderSubmitSkuAssemCell;
import com.ss.android.ugc.aweme.poi.osp.repo.model.SkuListData;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public final class SkuComponentConfig implements ComponentFactory7 {
    @Override
    public String getKey() {
        return "osp_buy_sku_info";
    }

    @Override
    public boolean isDeferred() {
        return false;
    }

    @Override
    public boolean isDataValid(BaseComponentData data, boolean isPreview) {
        // The isPreview flag is ignored; only nullness decides validity.
        return (data != null);
    }

    @Override
    public ComponentSpec2<SkuListData> createSpec() {
        return new SkuListDataMerger();
    }

    @Override
    public void registerComponents(CellRegistry registry) {
        registry.register(PoiOrderSubmitSkuAssemCell.class);
    }

    @Override
    public PoiComponentProvider getPreloader() {
        return null;
    }

    @Override
    public void bindComponents(CellRegistry registry, SlashComponentModel model) {

    }

    @Override
    public BindableSlashItem service() {
        return null;
    }

}
