/*
 * Shared predicate that passes only effect items whose status is START.
 */
package app.ui;

public final class StartFilter<T> implements Predicate2<EffectItem4> {
    public static final StartFilter START_FILTER = new StartFilter();

    @Override
    public final boolean test(EffectItem4 item) {
        return item.status == DownloadStatus4.START;
    }
}
