/*
 * A frame layout row that shows a speed label beside a checkable radio and keeps the speed value
 * it stands for, which starts at 1.0. The constructor inflates the layout once and looks up the
 * text and radio children, which the getters and setters then expose. Because it intercepts every
 * touch, its children never receive touch events.
 */
package app.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class SpeedSelectorView extends FrameLayout {
    public CheckableView IImRegulatorService;

    public final CheckableView getRadio() {
        return this.IImRegulatorService;
    }

    public final TuxTextView getSpeedTV() {
        return this.state;
    }

    public TuxTextView state;
    public float stateField;

    public SpeedSelectorView(Context context) {
        super(context);
        this.stateField = 1.0f;
        View.inflate(getContext(), R.layout.b87, this);
        this.state = (TuxTextView) findViewById(R.id.v7q);
        this.IImRegulatorService = (CheckableView) findViewById(R.id.v7n);
    }

    public final float getSpeedValue() {
        return this.stateField;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    public final void setRadio(CheckableView checkableView) {
        this.IImRegulatorService = checkableView;
    }

    public final void setSpeedTV(TuxTextView tuxTextView) {
        this.state = tuxTextView;
    }

    /**
     * Setting the text also unchecks the radio, so a checked state has to be applied after the
     * text, not before.
     */
    public final void setSpeedText(String text) {
        this.state.setText(text);
        this.IImRegulatorService.setChecked(false);
    }

    /**
     * Only stores the value; the label is not changed to match it.
     */
    public final void setSpeedValue(float value) {
        this.stateField = value;
    }
}
