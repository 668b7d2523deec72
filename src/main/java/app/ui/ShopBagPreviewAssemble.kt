/*
 * Passes all its arguments unchanged to ShopBagPreviewService.assembleBag, with the call bracketed
 * by a trace section so the assembly step shows up in traces.
 */
package app.ui

suspend fun ShopBagPreviewAssemble(
    anchorKey: String,
    businessId: String,
    scope: HashMap<String, String>,
    timeout: RequestScene,
    onResult: Boolean,
    cursor: Long,
    listener: (String) -> Unit,
) {
    TraceSection.begin("ShopBagPreview@d7a8.fetchShoppingBagPreviewBagAssemble\$2")
    ShopBagPreviewService.assembleBag(
        anchorKey,
        businessId,
        scope,
        timeout,
        onResult,
        cursor,
        listener
    )
    TraceSection.end("ShopBagPreview@d7a8.fetchShoppingBagPreviewBagAssemble\$2")
}
