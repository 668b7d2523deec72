/*
 * Binds template data for the current item. execute builds a data map from the item wrapper using
 * the page structure and adds it to the invocation's shared data. When a render container is
 * present it binds the data there together with the item data, then succeeds. parse accepts every
 * input and carries no payload.
 */
package app.ui;

import java.util.Map;

public final class TemplateBindHandler extends ActionHandler13<Object> {
    public final PageStructure valueProvider;

    public TemplateBindHandler(PageStructure pageStructure) {
        this.valueProvider = pageStructure;
    }

    @Override
    public final void execute(ActionInvocation actionInvocation, Object obj) {
        MixMallItemWrapper mixMallItemWrapper;
        Object obj2 = actionInvocation.context.extras.get("template");
        // A missing or wrong-typed template does not stop the action; the data is still built and
        // stored, and only the bind step is skipped.
        if (!(obj2 instanceof RenderContainer)) {
            obj2 = null;
        }
        RenderContainer renderContainer = (RenderContainer) obj2;
        Object obj3 = actionInvocation.context.extras.get("item");
        // Without an item wrapper in the extras, nothing is built and the invocation is neither
        // succeeded nor failed.
        if (obj3 instanceof MixMallItemWrapper) {
            mixMallItemWrapper = (MixMallItemWrapper) obj3;
            if (mixMallItemWrapper != null) {
                Map templateData = mixMallItemWrapper.buildTemplateData(this.valueProvider);
                actionInvocation.context.data.putAll(templateData);
                if (renderContainer != null) {
                    renderContainer.bind(templateData, null, mixMallItemWrapper.itemData, null);
                }
                actionInvocation.succeed(null);
            }
        }
    }

    @Override
    public final CheckResult9<Object> parse(Map<String, ? extends Object> map) {
        return new CheckResult9<>(true, null);
    }
}
