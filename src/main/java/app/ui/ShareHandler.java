/*
 * Serves the sharePanel bridge call by opening the share panel for the room held in the global
 * data channel. handle builds a ShareParam from that room, the event params and the manage title,
 * fills its empty strings, and passes it to the share service with a callback bound to this
 * handler and room. It reports code 1 as soon as share returns, not once the user finishes.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.share.IShareService;
import com.bytedance.android.live.usermanage.IUserManageService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

public final class ShareHandler extends SharePanelMethod {

    public ShareDisposable disposable;

    @Override
    public final boolean shouldUseOriginalData(BridgeSdkContext context) {
        BridgeContextWrapper wrapper;
        BridgeConfig config;
        BridgePlatform platform;
        if (context != null && (wrapper = context.getContextWrapper()) != null && (config = wrapper.info.config) != null) {
            platform = config.platformType;
        } else {
            platform = null;
        }
        return platform == BridgePlatform.WEB;
    }

    @Override
    public final void handle(XBaseParamModel paramModel, CompletionBlock completionBlock, BridgePlatform platform) {
        Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomSetting.class);
        // Params come from an event created with an empty name and are attached to the share as
        // extraParams.
        Map<String, String> params = LiveEventFactory.createEvent("").getParams();
        // Without a current room the share panel cannot be shown
        if (room == null) {
            // Replies through the helper and returns before the share service is looked up, so
            // onSuccess is not called.
            BridgeCallbacks.respond(completionBlock, 0, null, null, 6);
            return;
        }
        IShareService service = ServiceLocator.getService(IShareService.class);
        ShareConfig config = service.getShareConfig();
        BridgeSdkContext sdkCtx = IBridgeSdkContext;
        // The activity is unwrapped from the bridge context's Context, or from null when no bridge
        // context is set.
        Context rawCtx = sdkCtx != null ? sdkCtx.getContext() : null;
        HostActivity activity = LiveUtilsKt.unwrapContext(rawCtx);

        ShareParams builder = new ShareParams(room);
        builder.extraParams = params;
        builder.manageTitle = ServiceLocator.getService(IUserManageService.class).getManageTitle();
        ShareParam shareParam = new ShareParam(builder);

        ShareCallbackAdapter cb = new ShareCallbackAdapter(this, room);
        // The config must actually be a ShareServiceImpl, or this cast throws before any share
        // starts.
        ShareServiceImpl shareService = (ShareServiceImpl) config;
        // Turns nulls in the four mutable strings into empty strings before the service reads
        // them.
        shareParam.fillEmptyStrings();
        shareService.share(activity, shareParam, cb);

        // Built after share returns and always set to 1, whatever the user later does in the
        // panel.
        ShareResult result = (ShareResult) ModelFactory.create(ShareResult.class, null);
        result.setCode(Integer.valueOf(1));
        completionBlock.onSuccess(result, "");
    }

    @Override
    public final void release() {
        // The parent is released first; the stored disposable is disposed only if one was
        // assigned.
        super.release();
        ShareDisposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
