/*
 * Listener for per-template events: an applied template, a changed item position, and play events,
 * which PlayEventRef forwards to one.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData;

/**
 * Interface for template item-level events.
 */
public interface TemplateEventListener2 extends ComponentMarker {
    void onTemplateApplied(EventParams7 params, TemplateCategoryData category,
                           Integer index, MixAsset asset, String source);
    void onItemChanged(int position, TemplateShowInfo showInfo);
    void onPlayEvent(TemplatePlayEvent event);
}
