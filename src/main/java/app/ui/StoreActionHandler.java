/*
 * Parameter hook whose kind selects one tweak that applyParams makes to a hybrid params holder.
 * Kind 0 sets a fixed template key, 1 sets the template name to the font names joined by commas, 2
 * adds a PdpLynxViewClient built with 2, and 3 turns on debug. Each tweak applies only when the
 * holder is a LynxTemplateContext and does nothing otherwise; any other kind falls back to
 * KitAbsNode's applyParams.
 */
package app.ui;

public class StoreActionHandler extends KitAbsNode {

    /**
     * Selects which of the parameter tweaks below this instance applies.
     */
    public final int kind;

    public StoreActionHandler(int kind) {
        this.kind = kind;
    }

    public static final void applyTemplateKey(StoreActionHandler self,
            HybridParamsHolder params) {
        // A holder of another type is left unchanged.
        if (!(params instanceof LynxTemplateContext)) return;
        LynxTemplateContext p = (LynxTemplateContext) params;
        if (p == null) return;
        p.templateKey = "store_tab_lynx_group_name";
    }

    public static final void applyTemplateName(StoreActionHandler self,
            HybridParamsHolder params) {
        if (!(params instanceof LynxTemplateContext)) return;
        LynxTemplateContext p = (LynxTemplateContext) params;
        if (p == null) return;
        // The font names are joined with commas; for example, names a and b give the template name
        // a,b.
        String joined = ListUtils17.joinToString(FontFamilies.fontNames, ",",
                null, null, null, 62);
        p.setTemplateName(joined);
    }

    public static final void applyViewClient(StoreActionHandler self,
            HybridParamsHolder params) {
        if (!(params instanceof LynxTemplateContext)) return;
        LynxTemplateContext p = (LynxTemplateContext) params;
        if (p == null) return;
        p.addViewClient(new PdpLynxViewClient(2));
    }

    public static final void applyDebug(StoreActionHandler self, HybridParamsHolder params) {
        if (!(params instanceof LynxTemplateContext)) return;
        LynxTemplateContext p = (LynxTemplateContext) params;
        if (p == null) return;
        p.debug = true;
    }

    @Override
    public final void applyParams(HybridParamsHolder params) {
        switch (kind) {
            case 0: applyTemplateKey(this, params); return;
            case 1: applyTemplateName(this, params); return;
            case 2: applyViewClient(this, params); return;
            case 3: applyDebug(this, params); return;
            // Unknown kinds defer to the base behavior rather than ignoring the call.
            default: super.applyParams(params); return;
        }
    }
}
