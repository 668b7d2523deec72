/*
 * Builds a TextStyleSpec from a configuration block that fills a fresh StyleScope; its bold,
 * fontSize and allCaps are then copied into its builder. Italic, underline and fontFamily are
 * reset, so build always takes the fontSize path. Builder fields the block set directly, such as
 * lineHeight or gravity, are kept.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StyleDslKt {
  public static final TextStyleSpec build(Function1<? super StyleScope, Unit> function1) {
    StyleScope styleScope = new StyleScope();
    function1.invoke(styleScope);
    StyleBuilder styleBuilder = styleScope.builder;
    styleBuilder.bold = styleScope.bold;
    styleBuilder.italic = false;
    int fontSize = styleScope.fontSize;
    boolean allCaps = styleScope.allCaps;
    styleBuilder.fontSize = fontSize;
    styleBuilder.fontFamily = null;
    styleBuilder.underline = false;
    styleBuilder.allCaps = allCaps;
    return styleBuilder.build();
  }
}
