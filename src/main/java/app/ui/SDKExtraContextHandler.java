/*
 * Marks the context as triggered by an SDK: trigger_id 40001 in the extras and trigger business
 * "SDK".
 */
package app.ui;

public final class SDKExtraContextHandler extends BaseContextHandler {
    @Override
    public final void doHandle(ApiCallingContext context) {
        context.extraInfo.putExtra(40001, "trigger_id");
        context.triggerBiz = "SDK";
    }

    @Override
    public final String name() {
        return "SDKExtraContextHandler";
    }
}
