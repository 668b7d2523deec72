/*
 * Contract for game templates: create a container from a context and string, build a view from a
 * config, and accept template lists.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public interface TemplateListCallback {
    FrameLayout createContainer(Context context, String str);

    View createTemplateView(Context context, GameEffectTemplateConfig gameEffectTemplateConfig);

    void submitTemplates(List<GameTemplateInfo> list);
}
