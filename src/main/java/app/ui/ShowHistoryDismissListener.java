/*
 * On dialog dismissal, notifies an optional AdWebListener with the stored index. For index 0 it
 * also flags the model to show history tips and posts a delayed runnable built from the icon, the
 * value and the SparkContext.
 */
package app.ui;

import Y.ARunnableS22S0201000_16;

import android.content.DialogInterface;
import android.os.Handler;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.tux.icon.TuxIconView;

public final class ShowHistoryDismissListener implements DialogInterface.OnDismissListener {
    public final AdWebListener listener;
    public final int index;
    public final AdWebModel model;
    public final TuxIconView iconView;
    public final int value;
    public final SparkContext context;

    public ShowHistoryDismissListener(AdWebListener listener, int index, AdWebModel model, TuxIconView iconView, int value, SparkContext context) {
        this.listener = listener;
        this.index = index;
        this.model = model;
        this.iconView = iconView;
        this.value = value;
        this.context = context;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        AdWebListener adWebListener = this.listener;
        if (adWebListener != null) {
            adWebListener.onDialogDismissed(this.index);
        }
        // Any other index only notifies the listener.
        if (this.index == 0) {
            AdWebModel adWebModel = this.model;
            if (adWebModel != null) {
                adWebModel.setShouldShowHistoryTips(true);
            }
            TuxIconView tuxIconView = this.iconView;
            int i = this.value;
            SparkContext sparkContext = this.context;
            // The runnable runs 300 ms later on the handler obtained from AdWebBarCache.handler.
            // The trailing 2 is passed through unchanged.
            ViewUtils5.postDelayed(300L, (Handler) AdWebBarCache.handler.getValue(), new ARunnableS22S0201000_16(i, sparkContext, tuxIconView, 2));
        }
    }
}
