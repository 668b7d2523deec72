/*
 * Contract for deciding whether a celebration cell's click is intercepted and for receiving its
 * click, show and bind events, plus a map of extra string parameters.
 */
package app.ui;

import android.view.View;

import java.util.Map;

public interface StoryCelebrationCellInterception {
    boolean shouldIntercept(SkylightTemplateClickData data);
    void onClick(SkylightTemplateBindData data);
    void onShow(SkylightTemplateBindData data);
    void onBind(SkylightTemplateBindData data, View holder);
    Map<String, String> getParams();
}
