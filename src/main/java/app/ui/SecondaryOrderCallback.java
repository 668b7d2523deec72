/*
 * Contract for a PGC order outcome: failure with a code and text, or success.
 */
package app.ui;

public interface SecondaryOrderCallback {
    void onFail(int i, String str);

    void onSuccess(PgcOrderRequest pgcOrderRequest, String str, String str2, UnifiedCheckOrderResultAlt unifiedCheckOrderResultAlt);
}
