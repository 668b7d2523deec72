/*
 * Exposes one fixed cover configuration as a singleton, both directly and through a Lazy that
 * yields that same instance.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.experiment.TakoVideoCoverConfigData
import com.ss.android.ugc.aweme.tako.experiment.TakoVideoCoverConfigDataSize

object TakoVideoCoverConfig {

    @JvmField
    val coverConfig: TakoVideoCoverConfigData = TakoVideoCoverConfigData(TakoVideoCoverConfigDataSize(Integer.valueOf(300), Integer.valueOf(480)), TakoVideoCoverConfigDataSize(Integer.valueOf(400), Integer.valueOf(600)), TakoVideoCoverConfigDataSize(Integer.valueOf(500), Integer.valueOf(800)))

    // Resolved on first access
    @JvmField
    val coverConfigLazy: Lazy<TakoVideoCoverConfigData> = lazy { coverConfig }
}
