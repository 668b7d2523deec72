/*
 * Turn-switch result built from a MatchFlagHolder, holding a count-time config and an auto final
 * call flag; equality requires both to match, and a result never equals a
 * TakeStageSwitchTurnMessage even with the same values.
 */
package app.ui

class TakeStageSwitchTurnResult(state: MatchFlagHolder) : MessageBase() {
    val countTimeConfig: CompetitionCountTimeConfig = state.role
    val initiateAutoFinalCall: Boolean = state.enabled

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TakeStageSwitchTurnResult) return false
        if (countTimeConfig != other.countTimeConfig) return false
        return initiateAutoFinalCall == other.initiateAutoFinalCall
    }

    override fun hashCode(): Int = countTimeConfig.hashCode() * 31 + initiateAutoFinalCall.hashCode()

    override fun toString(): String =
        "TakeStageSwitchTurnResult(countTimeConfig=$countTimeConfig, initiateAutoFinalCall=$initiateAutoFinalCall)"
}
