/*
 * Holds one shared TabTooltipStorageConfig and lazily caches the array of all TooltipStorageRule
 * values.
 */
package app.ui

import com.ss.android.ugc.aweme.experiment.TabTooltipStorageConfig

object StorageConfigHolder {
    
    val storageConfig = TabTooltipStorageConfig(200)
    
    
    val ruleLazy = LazyFactory2.create {
        TooltipStorageRule.values()
    }
}
