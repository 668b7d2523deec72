package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

/** 简单说明：
 * showBulletinUnsubscribeIntroSheet：解析 id 后发送展示取消订阅说明页的事件。
 */
public final class ShowBulletinUnsubscribeIntroSheetMethod extends ShowBulletinUnsubscribeIntroSheetMethodBase {
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext2) {
        
        var params = (ShowBulletinUnsubscribeIntroSheetParams) xBaseParamModel;
        
        Long bbId = LongParser.parseLong(params.getBulletinBoardId());
        // When parsing yields null the id becomes 0, so absent ids, unparsable ids and a literal
        // "0" all fail the check below.
        long bulletinBoardId = bbId != null ? bbId.longValue() : 0L;
        
        Long itemIdParsed = LongParser.parseLong(params.getItemId());
        long itemId = itemIdParsed != null ? itemIdParsed.longValue() : 0L;
        // No event is posted when either id is 0.
        if (bulletinBoardId == 0L || itemId == 0L) {
            BridgeCallbacks.fail(completionBlock, 1, "bbId or itemId is null", null, 4);
            return;
        }

        // mobExtra is passed through exactly as received and is not checked here.
        BulletinUnsubscribeIntroEvent event = new BulletinUnsubscribeIntroEvent(bulletinBoardId, itemId, params.getMobExtra());
        EventBus2.post(event);
        String container = null;
        BridgeSdkContext context = IBridgeSdkContext;
        if (context != null) {
            container = context.getContainerID();
        }

        // The container id is null when there is no SDK context, and the result model is still
        // created.
        XBaseResultModel result = (XBaseResultModel) ModelFactory.create(ShowBulletinUnsubscribeIntroSheetResult.class, container);
        completionBlock.onSuccess(result, "success");
    }
}
