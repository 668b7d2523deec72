package app.ui

/**
 * StrategyCandidate - 策略与候选的配对
 */
data class StrategyCandidate(
    val strategy: ProducerItem,
    val candidate: ThemeCandidate
)
