/*
 * Receives Sea live billboard sync pushes. Each raw event is first forwarded to the live message
 * router as EC_LIVE_BILLBOARD_DISPLAY_NEW, then its bytes are decoded as UTF-8 JSON into
 * SeaLiveBillboardByteSyncModel. An accepted push passes the widget's lastBornTime staleness
 * check, and its billboards are converted to SeaLiveBillboard and reported as billboard_get. It
 * then shows any pop-up and ends in widget.dispatchEvent with the billboard count and the raw
 * JSON. A null model is reported as empty data, and other decoding exceptions are reported as
 * resolve failures.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.Billboard;
import com.bytedance.android.livesdk.model.message.PopUp;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.google.gson.s;
import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.ability.ISeaLiveContextAbility;
import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.billboard.model.SeaLiveBillboard;
import com.ss.android.ugc.aweme.influencer.ecommercelive.sea.billboard.model.SeaLiveBillboardByteSyncModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.text.Charsets;

public final class SeaLiveBillboardSyncHandler implements EventListener6 {
    /**
     * Optional; when it or its router is null, the raw event is not forwarded.
     */
    public final ISeaLiveContextAbility ability;
    public final String roomId;
    public final WeakReference<SeaBillboardPreviewWidget> widgetRef;

    public SeaLiveBillboardSyncHandler(ISeaLiveContextAbility ability, String roomId, WeakReference<SeaBillboardPreviewWidget> widgetRef) {
        this.ability = ability;
        this.roomId = roomId;
        this.widgetRef = widgetRef;
    }

    @Override
    public void onEvent(SyncPayload event) {
        BaseSeaBillboardPreviewWidget widget = widgetRef.get();
        // Without the widget nothing is forwarded or parsed, and the push is reported as failed.
        if (widget == null) {
            BillboardStepReportKt.reportStep(
                    "step_bytesync_fail",
                    "template. unavailable widget ref",
                    null, null, null, null, "", 0, 0, 956
            );
            return;
        }

        ISeaLiveContextAbility seaLiveContextAbility = this.ability;
        if (seaLiveContextAbility != null) {
            EcLiveMessageDispatcher router = seaLiveContextAbility.getRouter();
            if (router != null) {
                // Forwarded before parsing, so the router sees the event even when decoding fails
                // or the push is later rejected as stale.
                router.sendByteSyncEvent(BillboardEventType.EC_LIVE_BILLBOARD_DISPLAY_NEW, event);
            }
        }

        byte[] bytes = event.bytes;
        if (bytes != null) {
            // Decoded outside the try; this same string, not a re-serialised model, is later
            // passed to dispatchEvent.
            String str = new String(bytes, Charsets.UTF_8);
            SeaLiveBillboardByteSyncModel model = null;
            try {
                GsonTypeConfig config = ServiceLocator9.getConfig();
                Object obj = JsonMapUtils6.getGson().fromJson(
                        str,
                        config != null && config.kotlinTypeOfEnable
                                ? TypeUtils.toJavaType(ReflectionFactoryHolder.nullableTypeOf(SeaLiveBillboardByteSyncModel.class))
                                : new SeaLiveBillboardByteSyncModelType().getType()
                );
                model = (SeaLiveBillboardByteSyncModel) (obj instanceof SeaLiveBillboardByteSyncModel ? obj : null);
            } catch (s e) {
                // 解析失败时按空数据上报
            } catch (Exception e) {
                // Any exception other than s is reported with its message and ends the call; an s
                // leaves model null and falls through to the empty-data report.
                BillboardStepReportKt.reportStep(
                        "step_bytesync_resolve_fail",
                        e.getMessage(),
                        null, "0", "0", this.roomId, "", 0, 0, 900
                );
                return;
            }
            if (model != null) {
                if (model.bornTimeMs != null) {
                    Long bornTimeVal = null;
                    try {
                        bornTimeVal = CastLongProtector.parseLong(model.bornTimeMs);
                    } catch (CancellationException ce) {
                        throw ce;
                    } catch (Throwable t) {
                        // ignore
                    }
                    // Only a positive parsed born time is checked. With lastBornTime 1000, a born
                    // time of 1000 is rejected and 1001 becomes the new watermark, while 0 or
                    // unparsable text skips the check.
                    if (bornTimeVal != null && bornTimeVal > 0) {
                        if (bornTimeVal <= widget.lastBornTime) {
                            BillboardStepReportKt.reportStep(
                                    "step_bytesync_fail",
                                    "template. invalid born time, current born time:" + bornTimeVal + ", last born time " + widget.lastBornTime,
                                    null, null, null, null, "", 0, 0, 956
                            );
                            return;
                        }
                        widget.lastBornTime = bornTimeVal;
                    }
                }
                List<Billboard> billboardList = model.currentDisplayBillboards;
                // One SeaLiveBillboard per incoming Billboard, in order; the list is used only for
                // its size and for the per-billboard reports.
                List<SeaLiveBillboard> outList = new ArrayList(CollectionUtils2.capacityFor(billboardList, 10));
                for (Billboard item : billboardList) {
                    outList.add(SeaBillboardConverter.toSeaLiveBillboard(item));
                }
                PopUp popup = model.popUp;
                if (popup != null) {
                    widget.showPopUp(popup);
                }
                // A triggerSource of 2 tags the reports pc_msg; anything else gives app_msg.
                boolean isPcMsg = (model.triggerSource == 2);
                // Reported here directly, once per billboard, with a null billboardType sent as
                // -1.
                for (SeaLiveBillboard b : outList) {
                    Integer type = b.billboardType;
                    int typeVal = type != null ? type.intValue() : -1;
                    BillboardStepReportKt.reportStep(
                            "billboard_get",
                            "",
                            isPcMsg ? "pc_msg" : "app_msg",
                            "0", "0", this.roomId,
                            String.valueOf(b.billboardId),
                            typeVal, 0, 768
                    );
                }
                // The same pc_msg or app_msg tag and the same room id are carried into the
                // tracking parameters for the dispatched event.
                SeaLiveBillboardTrackParams2 params = new SeaLiveBillboardTrackParams2(
                        "0",
                        isPcMsg ? "pc_msg" : "app_msg",
                        0, "0", this.roomId, null, 112
                );
                // The widget receives the billboard count and the raw JSON rather than the
                // converted list, with MSG as the action.
                widget.dispatchEvent(
                        outList.size(),
                        BillboardActionType.MSG,
                        str,
                        params,
                        null, null
                );
                return;
            }
            // Reached only when parsing produced no model.
            BillboardStepReportKt.reportStep(
                    "step_bytesync_billboard_data_empty",
                    "billboardByteSyncData is null",
                    null, "0", "0", this.roomId, "", 0, 0, 900
            );
        }
    }
}
