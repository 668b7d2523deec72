/*
 * Logs a spark view's load failures and render completion at warning level, with kind choosing the
 * tag: 0 for TakeTheStageLedComponent and 1 for SparkViewManager. Other kinds, and every other
 * event, use KitLinkedNode's defaults.
 */
package app.ui;

public class SparkLoadListener2 extends KitLinkedNode {
    // Selects which component's log tag is used.
    public final int kind;

    public SparkLoadListener2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onLoadErrorInfo(KitView kitView, String s, LoadError loadError) {
        switch (kind) {
            case 0: {
                // The failure line appends loadError's message, so loadError must be non-null
                // here.
                Logger26.w("TakeTheStageLedComponent", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("sparkView onLoadFailed:").append(loadError.getMessage())));
                return;
            }
            case 1: {
                Logger26.w("SparkViewManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("sparkView onLoadFailed:").append(loadError.getMessage())));
                return;
            }
        }
        super.onLoadErrorInfo(kitView, s, loadError);
    }

    @Override
    public final void onRender(KitView kitView) {
        switch (kind) {
            case 0: {
                Logger26.w("TakeTheStageLedComponent", "sparkView onLoadFinish");
                return;
            }
            case 1: {
                Logger26.w("SparkViewManager", "sparkView onLoadFinish");
                return;
            }
        }
        super.onRender(kitView);
    }
}
