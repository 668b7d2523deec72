/*
 * Sets a third-party popup view's layout height when run as an animation action. With
 * self-adaptive height it uses wrap content, but only while the keyboard is not visible. Otherwise
 * it applies the height from PopupHeightCalculator and requests layout.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bytedance.hybrid.spark.third.container.SparkThirdPopUp;
import com.bytedance.lynx.spark.schema.model.SparkPopupSchemaParam;

public final class SelfAdaptiveHeightTask implements AnimationAction {
    public final SparkPopupSchemaParam schemaParam;
    public final View view;
    public final SparkThirdPopUp thirdPopup;
    public final Window window;

    @Override
    public void invoke() {
        if (schemaParam.getSelfAdaptiveHeight()) {
            if (!thirdPopup.keyboardVisible) {
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.requestLayout();
            }
            // While the keyboard is visible, the current height is kept.
            return;
        }
        int height = PopupHeightCalculator.calculate(window, schemaParam, thirdPopup, false);
        // Unlike HeightOffsetTask, no extra height is added here; the calculated value is used as
        // it is, including a negative layout constant.
        view.getLayoutParams().height = height;
        view.requestLayout();
    }

    public SelfAdaptiveHeightTask(SparkPopupSchemaParam schemaParam, View view, SparkThirdPopUp thirdPopup,
                                   Window window, HostActivity activity) {
        this.schemaParam = schemaParam;
        this.view = view;
        this.thirdPopup = thirdPopup;
        this.window = window;
    }
}
