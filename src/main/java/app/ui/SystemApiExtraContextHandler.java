/*
 * Marks a context as a system API trigger, with trigger_id 40000 and business "SystemApi", and
 * adds call-specific values: the requested permission array for ids in fuseErrorCodes, or cookie
 * parameters for id 11025.
 */
package app.ui;

public final class SystemApiExtraContextHandler extends BaseContextHandler {
    @Override
    public final void doHandle(ApiCallingContext context) {
        context.extraInfo.putExtra(40000, "trigger_id");
        context.triggerBiz = "SystemApi";
        int id = context.id;
        if (ReportKeys2.fuseErrorCodes.contains(id)) {
            Object[] pms = context.parameters;
            Object permissions = null;
            if (pms != null) {
                permissions = pms[0];
            }

            // Only a String[] first parameter is recorded; other types are ignored.
            if (permissions instanceof String[]) {
                context.addContextValue("permission", new CallSiteInfo(PIContextHandler.StringArray, permissions));
            }
        } else if (id == 11025) {
            // The provider itself is stored, so cookie parsing runs only when its invoke is
            // called, not during this handler.
            context.addContextValue("cookie_params", new LazyTypedValue(PIContextHandler.String, new CookieParamsProvider(this, context)));
        }

    }

    @Override
    public final String name() {
        return "SystemApiExtraContextHandler";
    }
}
