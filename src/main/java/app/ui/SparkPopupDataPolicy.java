/*
 * Data policy for spark popup models, with a fixed timeout and no merging.
 */
package app.ui;

import com.ss.android.ugc.aweme.slash.component.BaseComponentData;
import com.ss.android.ugc.aweme.slash.component.popup.spark.SparkPopupModel;

public final class SparkPopupDataPolicy implements ComponentDataPolicy<SparkPopupModel> {
    @Override
    public final Class<SparkPopupModel> getDataClass() {
        return SparkPopupModel.class;
    }

    @Override
    public final int getTimeoutMs() {
        // Sixty seconds, in milliseconds.
        return 60000;
    }

    @Override
    public final BaseComponentData mergeData(BaseComponentData baseComponentData, BaseComponentData baseComponentData2) {
        // Returns the first argument and ignores the second, so no fields are combined.
        return baseComponentData;
    }
}
