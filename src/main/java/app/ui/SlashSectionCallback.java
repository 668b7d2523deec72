/*
 * Completes a refreshSlashSection bridge call from a slash data request. On success it builds a
 * result model for the container and fills in the business data and attached map from the
 * response. On failure it reports the throwable's message and formatted stack.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.PoiDetailApi;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

import java.util.Map;

public final class SlashSectionCallback implements SlashDataCallback {

    public final CompletionBlock<RefreshSlashSectionResult> block;

    public final String containerId;

    public SlashSectionCallback(CompletionBlock<RefreshSlashSectionResult> block, String containerId) {
        this.block = block;
        this.containerId = containerId;
    }

    @Override
    public void onSuccess(BaseComponentData data) {
        // The model is created for containerId, which is null when the handler found no bridge SDK
        // context.
        RefreshSlashSectionResult result = (RefreshSlashSectionResult) ModelFactory.create(
                RefreshSlashSectionResult.class,
                containerId
        );

        String businessData;
        if (data instanceof PoiDetailApi.PoiDetailLynxResponse) {
            businessData = ((PoiDetailApi.PoiDetailLynxResponse) data).getBusinessData();
        } else {
            // 将其他数据类型序列化
            businessData = GsonHelper2.toJson(data);
        }
        result.setBusinessData(businessData);

        Map<String, String> attachedData = null;
        // Only a PoiDetailLynxResponse supplies an attached map; any other data leaves it null.
        if (data instanceof PoiDetailApi.PoiDetailLynxResponse) {
            attachedData = ((PoiDetailApi.PoiDetailLynxResponse) data).getAttachedDataList();
        }
        result.setAttachedDataMap(attachedData);

        BridgeCallbacks.succeed(block, result);
    }

    @Override
    public void onError(Throwable throwable) {
        // A throwable with the message "timeout" produces "throwable: msg: timeout stack: "
        // followed by its formatted stack.
        BridgeCallbacks.fail(block, 0, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("throwable: msg: ").append((throwable != null) ? throwable.getMessage() : null).append(" stack: ").append((throwable != null) ? ExceptionFormatter.format(throwable) : null)), null, 4);
    }
}
