/*
 * Describes SKU list data for the component framework. It returns SkuListData as the data class
 * and 60_000 as the cache TTL.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.osp.repo.model.SkuListData;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public final class SkuListDataMerger implements ComponentSpec2<SkuListData> {
    @Override
    public Class<SkuListData> getDataClass() {
        return SkuListData.class;
    }

    @Override
    public int getCacheTtl() {
        return 60_000;
    }

    @Override
    public BaseComponentData merge(BaseComponentData previous, BaseComponentData newData) {
        // Returns the earlier data unchanged; newData is not consulted.
        return previous;
    }
}
