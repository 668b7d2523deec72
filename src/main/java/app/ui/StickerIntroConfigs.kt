package app.ui

import com.ss.android.ugc.aweme.im.common.experiment.IMPhoto2StickerIntroConfig
import kotlin.jvm.internal.AFwS190S0000000_14

public object StickerIntroConfigs {
  public val defaultConfig: IMPhoto2StickerIntroConfig = IMPhoto2StickerIntroConfig(
		  showIntro=false,
		  enabledAutoHide=false,
		  shooterStickerId="",
  )
  public val configLazy: DeferredValue2<IMPhoto2StickerIntroConfig> = LazyFactory2.of(AFwS190S0000000_14.`get$arr$`(532))
}
