/*
 * Lazily builds a set of strategy IDs from the privacy request setting, using an empty
 * StrategyWhiteList as the default; isWhitelisted is an exact string membership test.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager

object StrategyWhitelist {
  val emptySet: Set<String> = emptySet()
  val whitelist: LazyValue<Set<String>> = createLazy {
    BasicSettings.getPrivacyV2RequestStrategyWhite(
      SettingsManager.instance()
        .getValue(PrivacyV2RequestWhiteSettingKey.getKey(),
          StrategyWhiteList::class.java,
          StrategyWhiteList()))
  }

  fun isWhitelisted(strategyId: String): Boolean = strategyId in whitelist.value
}
