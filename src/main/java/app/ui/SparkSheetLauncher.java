/*
 * Opens a spark sheet from a non-empty string. Each launch gets a fresh random sheet id and a
 * callback tied to the state controller and this launcher.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bytedance.hybrid.spark.SparkContext;

import java.util.UUID;

public final class SparkSheetLauncher implements SheetLauncher {
    public String sheetId;

    @Override
    public final void showSheet(Fragment fragment, String str, SheetStateController sheetStateController) {
        Context context = fragment.getContext();
        // Nothing happens, and the old sheetId stays, when the fragment has no context or the
        // string is null or empty.
        if (context != null && str != null && str.length() != 0) {
            // Each launch overwrites the id, so the field holds the id of the latest sheet opened.
            this.sheetId = UUID.randomUUID().toString();
            SparkContext sparkContext = new SparkContext();
            sparkContext.LJJLIIIJL(str);
            String str2 = this.sheetId;
            if (str2 == null) {
                str2 = "";
            }
            sparkContext.LJJJLL("sheet_id", str2);
            sparkContext.LJJLIIIJ(new SparkSheetCallback(sheetStateController, this, 0));
            new SparkLauncher(context, sparkContext).launch();
        }
    }
}
