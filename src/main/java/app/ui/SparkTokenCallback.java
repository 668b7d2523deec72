/*
 * Panel opener callback that writes each token it receives, as a decimal string, into its Spark
 * context's extras with the sheet_stack_token name.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;

public final class SparkTokenCallback implements PanelOpener {

    public final SparkContext sparkContext;

    public SparkTokenCallback(SparkContext context) {
        this.sparkContext = context;
    }

    @Override // app.ui.PanelOpener
    public final void onToken(long j) {
        this.sparkContext.putExtra(String.valueOf(j), "sheet_stack_token");
    }
}
