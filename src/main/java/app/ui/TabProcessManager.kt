/*
 * Detects whether operators' tab keys collide, letting the shooting and coin scene keys repeat.
 * hasDuplicateTabs gathers each operator's keys and stores them in state().results() under the
 * operator's toString name. hasDuplicateTabFor later reuses that store to recheck a single
 * operator, and isDuplicateCheckEnabled reads the coin delegate.
 */
package app.ui

class TabProcessManager : TabProcessorBase() {

    override fun hasDuplicateTabs(allowShooting: Boolean): Boolean {
        // Check if data is valid first
        if (!isDataValid()) {
            // Invalid data counts as a duplicate here, while hasDuplicateTabFor returns false for
            // the same case.
            return true
        }

        // Build set of all unique keys from operators
        val allKeys = mutableSetOf<Any?>()
        for (operator in state().operators()) {
            val keys = operator.getKeys(allowShooting)
            // Storing keys here fills results so hasDuplicateTabFor's size check can later pass.
            state().results().put(operator.toString(), keys)
            for (key in keys) {
                if (key in allKeys) {
                    // If two operators both yield the SHOOT key, no duplicate is reported; only
                    // other repeated keys report and stop the scan.
                    if (key != MallScene.SHOOT.getKey() && key != MallScene.COIN.getKey()) {
                        TabCompatHelper.reportResult(
                            FinalCheckReason.FINAL_CHECK,
                            null, null,
                            TabCheckResult.TAB_DUPLICATE
                        )
                        println("TabProcessManager finalShowDuplicateCheck>>> hasDup=true ")
                        return true
                    }
                } else {
                    allKeys.add(key)
                }
            }
        }
        return false
    }

    override fun hasDuplicateTabFor(operator: BaseTabOperator): Boolean {
        // Check if data is valid first
        if (!isDataValid()) {
            return false
        }

        // Keys for a single operator are always computed without shooting.
        val allowShooting = false
        val keys = operator.getKeys(allowShooting)

        // The comparison runs only once results has an entry per operator; otherwise it returns
        // false and stores nothing.
        if (state().results().keys.size == state().operators().size) {
            val allKeys = mutableSetOf<Any?>()
            for ((opName, tabKeys) in state().results().entries) {
                // The operator's fresh keys replace its stored ones; the other entries are used as
                // stored.
                val effectiveKeys = if (opName == operator.toString()) keys else tabKeys
                for (key in effectiveKeys) {
                    if (key in allKeys) {
                        if (key != MallScene.SHOOT.getKey() && key != MallScene.COIN.getKey()) {
                            TabCompatHelper.reportResult(
                                FinalCheckReason.FINAL_CHECK,
                                null, null,
                                TabCheckResult.TAB_DUPLICATE
                            )
                            println("TabProcessManager finalShowDuplicateCheck>>> hasDup=true ")
                            return true
                        }
                    } else {
                        allKeys.add(key)
                    }
                }
            }
            // The stored keys are updated only when no disallowed repeat was found.
            state().results().put(operator.toString(), keys)
        }
        return false
    }

    override fun isDuplicateCheckEnabled(): Boolean {
        val delegate = CoinServiceDelegate.getInstance()
        // The check is on when coin is unavailable, or when it is available and clickable.
        return !delegate.isCoinAvailable() || delegate.isCoinClickable()
    }
}
