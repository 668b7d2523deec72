/*
 * Zero-argument function that returns a disk cache size in bytes, starting from a megabyte setting
 * and adjusting it by experiment type.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.SearchDynamicImageDiskCacheExperiment;

import kotlin.jvm.functions.Function0;

public final class SearchPictureCacheSizeProvider extends LambdaBase implements Function0 {
    public SearchPictureCacheSizeProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Integer typeObj = SearchDynamicImageDiskCacheExperiment.configLazy.getValue().type;
        // A missing type counts as 0, which skips both calculator calls, so a 100 MB setting
        // returns 104857600 bytes. The long cast keeps large values from overflowing int.
        int type = typeObj != null ? typeObj.intValue() : 0;
        int sriSize = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "search_result_picture_opt_cache_size", true);
        if (type == 1) {
            sriSize = DiskCacheSizeCalculator.getDynamicImageCacheSize(sriSize, type);
        } else if (type == 2) {
            sriSize = DiskCacheSizeCalculator.getDynamicImageCacheSize(sriSize, type);
        }
        // Megabytes to bytes.
        return (long) sriSize * 1048576L;
    }
}
