/*
 * Loads a config stream into a RuleStore, at most once per state transition.
 */
package app.ui

import java.io.InputStream

class RuleStoreLoader(val store: RuleStore) : ConfigStreamCallback {

  override fun loadRules(ruleInputStream: InputStream?, version: String?) {
    // Only the caller that moves state from 1 to 2 loads. A null stream still uses up that
    // transition, and load failures are reported as 4003.
    if (store.state.compareAndSet(1, 2)) {
      BtmLogger.d("ParamsChecker_RuleStore", { "loadRules, inputStream = $ruleInputStream" }, false)
      ruleInputStream?.let {
        runCatching {
          store.load(it)
        }.onFailure { error ->
          BtmReporter.reportEvent(4003, "convert json or parse model failed", throwable = error)
        }
      }
    }
  }
}
