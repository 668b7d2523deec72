/*
 * On render, saves the response to LiveSheetCache under this callback's card type, together with
 * the context's template resource data. The current time is passed twice and the last flag is
 * false.
 */
package app.ui;

import org.json.JSONArray;

public final class TemplateRequestCallback extends PageEventBase {
    public final String cardType;
    public final HybridContext context;

    public TemplateRequestCallback(HybridContext hybridContext, String str) {
        this.cardType = str;
        this.context = hybridContext;
    }

    @Override
    public final void onRender(ResourceResponse2 resourceResponse2) {
        JSONArray templateArray = LiveSheetCache.cachedTemplates;
        LiveSheetCache.saveTemplate(this.cardType, this.context.templateResData, resourceResponse2, System.currentTimeMillis(), System.currentTimeMillis(), false);
    }
}
