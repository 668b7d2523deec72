/*
 * Records how one strategy fared; route leaves checklistResult null when a strategy is not
 * evaluated and sets failReason only when its checklist fails.
 */
package app.ui

data class StrategyEvaluation<C>(
    val strategy: PipelineStage<C>,
    val status: EvaluationResult,
    val checklistResult: ChecklistResult?,
    val failReason: String?
)
