package app.ui

/**
 * Runtime context for strategy execution including all dependencies
 */
data class StrategyContext(
    val filteredAssetPool: FilteredAssetPool,
    val filterPipeline: FilterPipeline,
    val scanAnalysis: AutoPickRepository,
    val enableFilterTrace: Boolean = false,
    val enableDetailedDiagnostics: Boolean = false,
    val themeGenerationService: themegenerationservice?,
    val scanConfig: ScanConfig,
    val sharedStateManager: SharedStateManager?,
    val llmPrefetchPoolManager: LlmSlotPool?
)
