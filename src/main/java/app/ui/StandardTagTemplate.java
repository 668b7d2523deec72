/*
 * Parses a template's field map into a StandardTagState of background color, text content, head
 * icon and action key. Any value of the wrong type becomes null. Each parseFields call builds a
 * fresh state that getModel returns. isValid accepts that state when it has non-empty text or any
 * head icon.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import com.ss.android.ugc.aweme.feed.model.banner.FcpTemplateActionGroup;
import com.ss.android.ugc.aweme.feed.model.banner.FcpUiTemplate;
import com.ss.android.ugc.aweme.feed.model.banner.StandardTagContentV2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class StandardTagTemplate extends FcpTemplateModel {
    public StandardTagState state = new StandardTagState(null, null, null, null);
    public Map<String, FcpTemplateActionGroup> actionGroups = new LinkedHashMap();

    public StandardTagTemplate(FcpUiTemplate fcpUiTemplate, String templateType) {
        super(fcpUiTemplate);
    }

    @Override
    public final void parseFields() {
        StandardTagContentV2 fcpStandardTagContent = null;
        FcpUiTemplate fcpUiTemplate = this.template;
        Map<String, Object> fieldsMap = fcpUiTemplate != null ? fcpUiTemplate.getFieldsMap() : null;
        // Falls back to an empty map when the template or its fields are null, so each lookup
        // below returns null.
        Map<String, Object> safeMap = fieldsMap != null ? fieldsMap : MapUtilsKt.emptyMap();
        Object obj = safeMap.get("background_color");
        String str = obj instanceof String ? (String) obj : null;
        Object obj2 = safeMap.get("content");
        if (TypeChecks.isMap(obj2)) {
            Map map = (Map) obj2;
            if (map != null) {
                Object obj3 = map.get("text");
                String str2 = obj3 instanceof String ? (String) obj3 : null;
                Object obj4 = map.get("text_color");
                // Made for any map content. text and text_color each stay null unless they are
                // strings.
                fcpStandardTagContent = new StandardTagContentV2(str2, obj4 instanceof String ? (String) obj4 : null);
            }
        }
        Object obj5 = safeMap.get("action_key");
        String str3 = obj5 instanceof String ? (String) obj5 : null;
        Object obj6 = safeMap.get("head_icon");
        // A String head icon wins. Otherwise only a Drawable is kept, and anything else becomes
        // null.
        if (!(obj6 instanceof String)) {
            obj6 = safeMap.get("head_icon");
            if (!(obj6 instanceof Drawable)) {
                obj6 = null;
            }
        }
        this.state = new StandardTagState(str, fcpStandardTagContent, obj6, str3);
    }

    @Override
    public final Map<String, FcpTemplateActionGroup> getActionGroups() {
        return this.actionGroups;
    }

    @Override
    public final Object getModel() {
        return this.state;
    }

    @Override
    public final boolean isValid() {
        StandardTagContentV2 standardTagContentV2 = this.state.content;
        // && binds before ||, so with no content at all, a Drawable head icon alone still makes
        // the tag valid.
        return standardTagContentV2 != null && TextChecks.isNotEmpty(standardTagContentV2.getText()) || this.state.headIcon != null;
    }
}
