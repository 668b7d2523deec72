package app.ui;

import kotlin.jvm.functions.Function0;

public final class SuggestSearchWordsFlag {
  /**
   * Read once at class load; later changes to the setting never reach showSuggestWords.
   */
  public static final boolean suggestWordsEnabled =
      InlinePermissionPromptSensitiveConfig2.provider().getIntSetting(31744, 0, "show_suggest_search_words", true) != 0;

  /** Returns 1 when suggest words are shown: the override value if one applies, else the experiment flag. */
  public static final int showSuggestWords(Function0<Boolean> hasOverride, Function0<Boolean> overrideValue) {
    // overrideValue is invoked only when hasOverride returns true.
    if (hasOverride.invoke().booleanValue()) {
      return overrideValue.invoke().booleanValue() ? 1 : 0;
    }
    if (suggestWordsEnabled) {
      return 1;
    }
    return 0;
  }
}
