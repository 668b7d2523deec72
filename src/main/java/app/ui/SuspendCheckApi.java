package app.ui;

/**
 * Suspend-style checks. Each returns its Boolean result or a suspension marker through the
 * continuation.
 */
public interface SuspendCheckApi {
    Object checkString(String str, CoroutineContinuation<? super Boolean> continuation);

    Object checkPromotion(GreenScreenPromotionShowWebSheetData greenScreenPromotionShowWebSheetData, CoroutineContinuation<? super Boolean> continuation);
}
