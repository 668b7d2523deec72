package app.ui

import com.ss.android.ugc.aweme.im.streak.impl.exp.DMStreakWidgetConfig
import com.ss.android.ugc.aweme.im.streak.impl.exp.DMStreakWidgetDefaultOffsetConfig
import com.ss.android.ugc.aweme.im.streak.impl.exp.DMStreakWidgetDefaultSubConfig
import com.ss.android.ugc.aweme.im.streak.impl.exp.DMStreakWidgetSizeConfig
import kotlin.jvm.internal.AFwS178S0000000_4

object StreakWidgetConfigs {
    @JvmField
    val defaultConfig: DMStreakWidgetConfig = DMStreakWidgetConfig(
        DMStreakWidgetDefaultSubConfig(80),
        DMStreakWidgetDefaultOffsetConfig(12, 4, -8, -8),
        DMStreakWidgetSizeConfig(100, 100)
    )

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val configLazy: Lazy<DMStreakWidgetConfig> =
        lazy(AFwS178S0000000_4.`get$arr$`(2220) as () -> DMStreakWidgetConfig)

    // 以下各项在配置缺失时回退到默认值
    @JvmField
    val subConfigTop: Int =
        (configLazy.value.defaultSubConfig ?: DMStreakWidgetDefaultSubConfig(80)).top

    @JvmField
    val offsetConfig: DMStreakWidgetDefaultOffsetConfig =
        configLazy.value.offsetConfig ?: DMStreakWidgetDefaultOffsetConfig(12, 4, -8, -8)

    @JvmField
    val sizeConfig: DMStreakWidgetSizeConfig =
        configLazy.value.sizeConfig ?: DMStreakWidgetSizeConfig(100, 100)
}
