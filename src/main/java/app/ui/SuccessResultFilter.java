/*
 * Shared mapping function giving true for effect items with SUCCESS status and false for any other
 * status.
 */
package app.ui;

public final class SuccessResultFilter<T, R> implements MapFunction<EffectItem4, Boolean> {
    public static final SuccessResultFilter SUCCESS_FILTER = new SuccessResultFilter();

    @Override
    public final Boolean apply(EffectItem4 item) {
        return item.status == DownloadStatus4.SUCCESS;
    }
}
