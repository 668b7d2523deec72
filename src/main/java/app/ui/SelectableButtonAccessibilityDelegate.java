/*
 * Makes hosts announce as buttons to accessibility services. Kind 0 also reports selection state
 * and kind 2 also marks the node clickable, while other kinds keep the superclass info.
 */
package app.ui;

import android.view.View;
import android.widget.Button;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public class SelectableButtonAccessibilityDelegate extends AccessibilityDelegateBase {

    public final int kind;

    public SelectableButtonAccessibilityDelegate(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        switch (kind) {
            case 0:
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClassName(Button.class.getName());
                // Kind 0 casts the host itself, so it must only be attached to a
                // CircleIndicatorView. That view's selected field decides the reported selection.
                CircleIndicatorView circleIndicatorView = ((CircleIndicatorView)host);
                info.setSelected(circleIndicatorView.selected);
                break;
            case 1:
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClassName(Button.class.getName());
                break;
            case 2:
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClassName(Button.class.getName());
                // Clickable is set to true outright, regardless of the host's own clickable state.
                info.setClickable(true);
                break;
            default:
                super.onInitializeAccessibilityNodeInfo(host, info);
        }
    }

}
