/*
 * Fixed color configurations for story styling, built once at class load. Shader configs pass
 * true, no single color, and a ShaderParam listing three theme attributes. Solid configs pass
 * false and one theme attribute. The values are R.attr ids, not colors, and must be resolved
 * against a theme to give actual colors. Several constants use identical arguments, but each is a
 * separate object, so identity comparison between them is false.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.setting.ui.color.ColorConfig;
import com.ss.android.ugc.aweme.story.setting.ui.color.ShaderParam;
import com.ss.android.ugc.tiktok.lite.R;

public final class StoryColorConfigs {
    public static final ColorConfig primaryShader = new ColorConfig(true, null, new ShaderParam(ListUtils9.listOf(new Integer[]{R.attr.ss, R.attr.st, R.attr.su}), null), 0.0f);
    public static final ColorConfig secondaryShader = new ColorConfig(true, null, new ShaderParam(ListUtils9.listOf(new Integer[]{R.attr.sv, R.attr.sw, R.attr.sx}), null), 0.0f);
    public static final ColorConfig primaryShaderAlt = new ColorConfig(true, null, new ShaderParam(ListUtils9.listOf(new Integer[]{R.attr.ss, R.attr.st, R.attr.su}), null), 0.0f);
    /**
     * Solid configs give the attribute as the second argument and no ShaderParam; shader configs
     * do the reverse.
     */
    public static final ColorConfig solidZi = new ColorConfig(false, Integer.valueOf(R.attr.zi), null, 0.0f);
    public static final ColorConfig secondaryShaderAlt = new ColorConfig(true, null, new ShaderParam(ListUtils9.listOf(new Integer[]{R.attr.sv, R.attr.sw, R.attr.sx}), null), 0.0f);
    public static final ColorConfig primaryShaderFallback = new ColorConfig(true, null, new ShaderParam(ListUtils9.listOf(new Integer[]{R.attr.ss, R.attr.st, R.attr.su}), null), 0.0f);
    public static final ColorConfig solidZiAlt = new ColorConfig(false, Integer.valueOf(R.attr.zi), null, 0.0f);
    public static final ColorConfig solidSy = new ColorConfig(false, Integer.valueOf(R.attr.sy), null, 0.0f);
    public static final ColorConfig solidSx = new ColorConfig(false, Integer.valueOf(R.attr.sx), null, 0.0f);
    public static final ColorConfig solidZiLite = new ColorConfig(false, Integer.valueOf(R.attr.zi), null, 0.0f);
    /**
     * Its list holds th, tg, tf in that order.
     */
    public static final ColorConfig tertiaryShader = new ColorConfig(true, null, new ShaderParam(ListUtils9.listOf(new Integer[]{R.attr.th, R.attr.tg, R.attr.tf}), null), 0.0f);
    public static final ColorConfig solidSz = new ColorConfig(false, Integer.valueOf(R.attr.sz), null, 0.0f);
    public static final ColorConfig solidZiMuted = new ColorConfig(false, Integer.valueOf(R.attr.zi), null, 0.0f);
}
