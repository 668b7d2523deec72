/*
 * Builds the story color and avatar ring configuration and the gradient shader for story visuals.
 * colorConfig is computed once and cached in StoryThemeHolder.colorConfig. It reads the
 * GlobalStoryColorConfigFactory config and, for the badge, record button and tag colors, picks the
 * entry whose id matches ShaderEnabledFlag.themeId when that flag is enabled, falling back to
 * StoryColorDefaults. avatarConfigs is rebuilt on every access and maps the gray and blue states
 * to size configs chosen by ClearModeFlag.flag. createGradient reads colorConfig, so the first
 * gradient call also fills the color cache.
 */
package app.ui

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import com.ss.android.ugc.aweme.story.setting.ui.size.StoryAvatarConfigWrapper
import com.ss.android.ugc.aweme.story.uiconfig.color.GlobalStoryColorConfigFactory

// Story theme / avatar config provider.
object StoryThemeProvider : StoryThemeSource {

    override val colorConfig: StoryColorConfigs
        get() {
            val cached = StoryThemeHolder.colorConfig
            // Once a value is cached, later changes to ShaderEnabledFlag, the experiment or the
            // factory config are not picked up while StoryThemeHolder.colorConfig stays set.
            if (cached != null) return cached

            // The lazy value is cast directly, so a value of any other type throws
            // ClassCastException here.
            val factory = StoryThemeHolder.colorConfigLazy.value as GlobalStoryColorConfigFactory
            val config = factory.colorConfig
            StoryLogger.log(StoryLogger.obtainBuilder().append("color json: ").append(config))

            // The base config always comes from the defaults; the factory config contributes only
            // the three color lists.
            val defaultConfig = StoryColorDefaults.defaultConfig

            val badgeColor = config.avatarBadgeColor
            // For example, with the flag on and themeId "x", an entry with id "x" supplies its
            // colorConfig. If no entry has that id, the default badge color is used, and either
            // result is logged.
            val avatarBadgeColor = if (ShaderEnabledFlag.enabled) {
                val matched = badgeColor.find { it.id == ShaderEnabledFlag.themeId }
                (matched?.colorConfig ?: StoryColorDefaults.defaultBadgeColor).also {
                    StoryLogger.log(StoryLogger.obtainBuilder().append("badge find res: ").append(it))
                }
            } else {
                StoryColorDefaults.defaultBadgeColor
            }

            val buttonColor = config.recordButtonColor
            val recordButtonColor = if (ShaderEnabledFlag.enabled) {
                val matched = buttonColor.find { it.id == ShaderEnabledFlag.themeId }
                matched?.colorConfig ?: StoryColorDefaults.defaultRecordButtonColor
            } else {
                StoryColorDefaults.defaultRecordButtonColor
            }

            val storyTagColorList = config.storyTagColor
            // The tag color has a third case. With the shader flag off, the experiment chooses
            // between the v2 and v1 blue theme ids, and each falls back to the default tag color.
            val storyTagColor = when {
                ShaderEnabledFlag.enabled -> {
                    storyTagColorList.firstOrNull { it.id == ShaderEnabledFlag.themeId }?.colorConfig
                        ?: StoryColorDefaults.defaultStoryTagColor
                }
                ExperimentHelper.isExperimentEnabled() -> {
                    storyTagColorList.firstOrNull { it.id == "blue_theme_type_v2" }?.colorConfig
                        ?: StoryColorDefaults.defaultStoryTagColor
                }
                else -> {
                    storyTagColorList.firstOrNull { it.id == "blue_theme_type_v1" }?.colorConfig
                        ?: StoryColorDefaults.defaultStoryTagColor
                }
            }

            val result = StoryColorConfigs(
                config = defaultConfig,
                avatarBadgeColor = avatarBadgeColor,
                recordButtonColor = recordButtonColor,
                storyTagColor = storyTagColor
            )
            StoryThemeHolder.colorConfig = result
            return result
        }

    override val avatarConfigs: StoryAvatarConfigs
        get() {
            val version = ClearModeFlag.flag

            // Every wrapper takes two floats and two pixel sizes. The third argument is 20dp in
            // all five states, while the fourth is 2.5dp for the version 1 pair and 3dp for the
            // others.
            val clear = StoryAvatarConfigWrapper(
                3.0f,
                2.5f,
                DimensionUtils2.toPixelInt(DpConverter2.dpToPx(20)),
                DimensionUtils2.toPixelInt(DpConverter2.dpToPx(2.5))
            )
            val grayClear = StoryAvatarConfigWrapper(
                1.5f,
                3.5f,
                DimensionUtils2.toPixelInt(DpConverter2.dpToPx(20)),
                DimensionUtils2.toPixelInt(DpConverter2.dpToPx(2.5))
            )

            val regular = StoryAvatarConfigWrapper(
                3.0f,
                2.0f,
                DimensionUtils2.toPixelInt(DpConverter2.dpToPx(20)),
                DimensionUtils2.toPixelInt(DpConverter2.dpToPx(3))
            )
            val grayRegular = StoryAvatarConfigWrapper(
                1.5f,
                3.0f,
                DimensionUtils2.toPixelInt(DpConverter2.dpToPx(20)),
                DimensionUtils2.toPixelInt(DpConverter2.dpToPx(3))
            )

            val defaultState = StoryAvatarConfigWrapper(
                2.0f,
                2.0f,
                DimensionUtils2.toPixelInt(DpConverter2.dpToPx(20)),
                DimensionUtils2.toPixelInt(DpConverter2.dpToPx(3))
            )

            // Versions 1 and 2 get distinct gray and blue configs. Any other flag value, such as
            // 0, maps both states to the same defaultState object.
            return when (version) {
                1 -> StoryAvatarConfigs(
                    version = version,
                    configMap = hashMapOf(
                        "gray_state" to grayClear,
                        "blue_state" to clear
                    )
                )
                2 -> StoryAvatarConfigs(
                    version = version,
                    configMap = hashMapOf(
                        "gray_state" to grayRegular,
                        "blue_state" to regular
                    )
                )
                else -> StoryAvatarConfigs(
                    version = version,
                    configMap = hashMapOf(
                        "gray_state" to defaultState,
                        "blue_state" to defaultState
                    )
                )
            }
        }

    override fun createGradient(context: Context, width: Float, height: Float): LinearGradient {
        // Colors and positions fall back independently, so a shader config with positions but no
        // colors combines its positions with the distribution service's gradient colors.
        val shaderConfig = ColorConfigUtils.findShaderConfig(colorConfig.config, context)
        val colors = shaderConfig?.colors
            ?: StoryDistributionServiceProxy.instance.distributionStatus.getGradientColors(context)
        val positions = shaderConfig?.positions
            ?: ArrayFactory4.createAttrArray()
        // The gradient runs diagonally from (0,0) to (width, height), and CLAMP extends the edge
        // colors beyond those end points.
        return LinearGradient(0F, 0F, width, height, colors, positions, Shader.TileMode.CLAMP)
    }
}
