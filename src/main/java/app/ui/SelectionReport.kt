/*
 * Reports which pipeline stage was picked and how each strategy was evaluated, and turns the
 * failed evaluations into readable reasons.
 */
package app.ui

/**
 * 选择报告。
 */
data class SelectionReport<C>(
    val selected: PipelineStage<C>?,
    val evaluations: List<StrategyEvaluation<C>>
) {
    /**
     * 获取未选中原因列表。
     */
    fun getReasons(): List<Pair<String, String>> {
        // Skips MATCHED and NOT_EVALUATED. For example, a CHECKLIST_FAILED evaluation with a null
        // reason yields the pair (strategy name, "conditions not met").
        return evaluations
            .filter { it.result != EvaluationResult.MATCHED && it.result != EvaluationResult.NOT_EVALUATED }
            .map { evaluation ->
                val reason = when (evaluation.result) {
                    EvaluationResult.DISABLED -> "experiment disabled"
                    EvaluationResult.CHECKLIST_FAILED -> evaluation.reason ?: "conditions not met"
                    else -> "unknown"
                }
                evaluation.strategy.name to reason
            }
    }
}
