/*
 * Deferred action that attaches a preview callback to a sheet when it is invoked. It first takes a
 * value from the parsed url through StringCaseUtils.fromUri and falls back to the callback's
 * container id. In fragment mode it navigates through the fragment manager and passes a callback
 * that records the new sheet token. Otherwise it writes the top sheet's token, or 0 for an empty
 * stack, into the Spark context's extras and binds the callback to that top sheet.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowSheetAction extends LambdaBase implements Function0 {

    public final String url;
    public final PreviewCallback4 callback;
    public final BooleanHolder fragmentMode;
    public final FragmentManager fragmentManager;
    public final SparkContext sparkContext;

    public ShowSheetAction(String str, PreviewCallback4 callback, BooleanHolder fragmentMode, FragmentManager manager, SparkContext context) {
        super(0);
        this.url = str;
        this.callback = callback;
        this.fragmentMode = fragmentMode;
        this.fragmentManager = manager;
        this.sparkContext = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String fromUri = StringCaseUtils.fromUri(UriProtector.parse(this.url));
        if (fromUri == null) {
            // The callback is read here without the null check used below, so it must be non-null
            // whenever the url yields null.
            fromUri = this.callback.data.containerId;
        }
        // fragmentMode is read from its holder at invoke time, so the value it has at that moment
        // decides the branch.
        if (this.fragmentMode.element) {
            FragmentManager manager = this.fragmentManager;
            // With no fragment manager nothing happens, and no token is stored.
            if (manager != null) {
                FragmentNavigator3.navigate(manager, this.callback, fromUri, new SparkTokenCallback(this.sparkContext), 0);
            }
        } else {
            SparkContext context = this.sparkContext;
            SheetStackManager sheetStack = ColorTracker.sheetStack;
            // Example: with two sheets stacked, the top sheet's token is stored as a decimal
            // string; with no sheets, "0" is stored.
            context.putExtra(String.valueOf(((ArrayList) sheetStack.sheets).isEmpty() ? 0L : ((FragmentTransaction2) ListProtector.get(sheetStack.sheets, ((ArrayList) sheetStack.sheets).size() - 1)).token), "sheet_stack_token");
            PreviewCallback4 sheetCallback = this.callback;
            if (sheetCallback != null) {
                // An empty stack still stores "0" but binds nothing.
                if (!((ArrayList) sheetStack.sheets).isEmpty()) {
                    ((FragmentTransaction2) ListProtector.get(sheetStack.sheets, ((ArrayList) sheetStack.sheets).size() - 1)).bind(sheetCallback, fromUri);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
