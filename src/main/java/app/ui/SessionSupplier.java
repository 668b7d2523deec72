/*
 * Builds a watermark region builder for mixed streams from the controller's link config, layout
 * helper and layout state, a session describing the link, and a supplier of the current mixer's
 * player info.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SessionSupplier extends LambdaBase implements Function0 {
    public final AdjustHost controller;

    @Override
    public Object invoke() {
        LinkContext linkContext = this.controller.linkContext;
        // Session fields are read from the link context once, here; the boolean is true only when
        // the link provider is a RustLinkLayoutProvider.
        LinkMicSession7 session = new LinkMicSession7(
            linkContext.linkType,
            linkContext.sessionId,
            linkContext.anchorMode,
            linkContext.hostUserId,
            linkContext.pageId,
            linkContext.linkProvider instanceof RustLinkLayoutProvider,
            new LinkMicRoomApiImpl(this.controller)
        );

        return new MixStreamWaterMarkRegionBuilder(
            this.controller.getLinkMicConfig(),
            this.controller.getLayoutHelper(),
            this.controller.getLayoutState(),
            session,
            new PlayerInfoSupplier(this.controller)
        );
    }

    public SessionSupplier(AdjustHost controller) {
        super(0);
        this.controller = controller;
    }
}
