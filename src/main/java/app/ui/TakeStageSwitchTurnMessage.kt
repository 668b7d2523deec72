/*
 * Turn-switch message built from a MatchFlagState, holding its count-time config and an auto final
 * call flag.
 */
package app.ui

class TakeStageSwitchTurnMessage(state: MatchFlagState) : CompetitionMessage2() {
    val countTimeConfig: CompetitionCountTimeConfig = state.role
    val initiateAutoFinalCall: Boolean = state.enabled

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TakeStageSwitchTurnMessage) return false
        if (countTimeConfig != other.countTimeConfig) return false
        return initiateAutoFinalCall == other.initiateAutoFinalCall
    }

    /**
     * The flag adds 1231 when true and 1237 when false, so equal configs with different flags hash
     * 6 apart.
     */
    override fun hashCode(): Int = countTimeConfig.hashCode() * 31 + initiateAutoFinalCall.hashCode()

    override fun toString(): String =
        "TakeStageSwitchTurnMessage(countTimeConfig=$countTimeConfig, initiateAutoFinalCall=$initiateAutoFinalCall)"
}
