/*
 * Reads the "effect_ids" entry from a template's query-data extras map.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate;

public final class TemplateEffectIds {
    public static final String getEffectIds(BaseTemplate baseTemplate) {
        return baseTemplate.getTemplateData().queryData.extras.get("effect_ids");
    }
}
