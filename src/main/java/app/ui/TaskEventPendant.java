/*
 * Pendant contract that exposes an integer status and a method for showing a touch point.
 */
package app.ui;

import com.bytedance.touchpoint.api.model.Bubble;

public interface TaskEventPendant<TASK> {
    int getStatus();

    void showTouchPoint(int i, String str, String str2, String str3, boolean z, boolean z2, Bubble bubble);
}
