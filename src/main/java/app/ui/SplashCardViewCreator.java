/*
 * Supplies the dp2 layout view for a cell from the activity behind the params' context, either by
 * inflating it directly or by acquiring it from ViewPreloader.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function1;

public final class SplashCardViewCreator extends LambdaBase implements Function1<CellRequestParams, View> {
    public SplashCardViewCreator() {
        super(1);
    }

    @Override
    public final View invoke(CellRequestParams cellRequestParams) {
        CellRequestParams params = cellRequestParams;
        Activity findActivity = TuxDialogHelper.findActivity(params.context);
        if (findActivity != null) {
            // Only the first request may inflate directly; later ones and failures use the preloader
            if (((Boolean) StoryExperimentConfig.experimentValue.getValue()).booleanValue() && StoryExperimentConfig.readyFlagD.compareAndSet(false, true)) {
                View inflateView = ViewInflater.inflateView(findActivity, R.layout.dp2, null, false);
                if (inflateView != null) {
                    return inflateView;
                }
            }
            return ViewPreloader.acquireView(R.layout.dp2, findActivity);
        } else {
            String message = "Required value was null.".toString();
            throw new IllegalArgumentException(message);
        }
    }
}
