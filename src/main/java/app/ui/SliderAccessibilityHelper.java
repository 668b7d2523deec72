/*
 * Presents the whole StepSlider to accessibility services as a single virtual seek bar with id 0.
 * Its node reports the range from 0 to the slider's maximum, with the current indicator as the
 * value. Scroll forward and backward move the indicator by one through setIndicator, which clamps
 * it and notifies the slider listener.
 */
package app.ui;

import android.graphics.Rect;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.SeekBar;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import java.util.ArrayList;
import java.util.List;

public final class SliderAccessibilityHelper extends VirtualViewAccessibilityHelper {
    public final StepSlider slider;
    public final Rect boundsRect;

    public SliderAccessibilityHelper(StepSlider slider) {
        super(slider);
        this.slider = slider;
        this.boundsRect = new Rect();
    }

    @Override
    public final void getVisibleVirtualViews(List<Integer> virtualViewIds) {
        ((ArrayList) virtualViewIds).add(0); // Adds a single virtual view with id 0
    }

    @Override
    public final boolean performVirtualAction(int virtualViewId, int action) {
        // A disabled slider rejects every action, matching populateNodeInfo, which advertises the
        // scroll actions only when the slider is enabled.
        if (!slider.isEnabled()) {
            return false;
        }
        // 4096 and 8192 are AccessibilityNodeInfo ACTION_SCROLL_FORWARD and
        // ACTION_SCROLL_BACKWARD; any other action returns false.
        if (action != 4096) {
            if (action != 8192) {
                return false;
            }
            StepSlider stepSlider = slider;
            // At indicator 0 this asks for -1, which setIndicator clamps back to 0, so no listener
            // call follows, yet true is still returned and the event still sent.
            stepSlider.setIndicator(stepSlider.getIndicator() - 1);
            sendAccessibilityEvent(slider, 4);
            return true;
        }
        StepSlider stepSlider = slider;
        stepSlider.setIndicator(stepSlider.getIndicator() + 1);
        sendAccessibilityEvent(slider, 4);
        return true;
    }

    @Override
    public final void populateNodeInfo(int virtualViewId, AccessibilityNodeInfoCompat nodeInfo) {
        nodeInfo.addAction(AccessibilityAction2.setProgressAction);
        int valueFrom = slider.getValueFrom();
        int valueTo = slider.getValueTo();
        if (slider.isEnabled()) {
            nodeInfo.addAction(8192);
            nodeInfo.addAction(4096);
        }

        nodeInfo.setRangeInfo(new SliderRangeInfo(
            AccessibilityNodeInfo.RangeInfo.obtain(1, valueFrom, valueTo, slider.getIndicator())
        ));
        // Reporting the SeekBar class name lets services present the node as a seek bar.
        nodeInfo.setClassName(SeekBar.class.getName());
        nodeInfo.setContentDescription("");

        // The box extends touchTargetSize past the track line on every side; for example, a 300 px
        // track with a 40 px touch size gives a 380 by 80 px box.
        boundsRect.set(
            slider.trackLeft - slider.touchTargetSize,
            slider.trackCenterY - slider.touchTargetSize,
            slider.trackLeft + slider.trackWidth + slider.touchTargetSize,
            slider.trackCenterY + slider.touchTargetSize
        );
        nodeInfo.setBoundsInParent(boundsRect);
    }
}
