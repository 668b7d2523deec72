/*
 * Two-argument callback that ignores its first argument and, for a non-null PcsResponse, fills the
 * dialog's info header view model with verified service info. It takes the room avatar from the
 * global data channel and string fields from the dialog's ServiceSkuParam, with empty-string
 * fallbacks. It chooses a sku id by service type and then calls showVerifiedInfo once. A null
 * response does nothing, and Unit is returned in every case.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.common.assem.infoheader.PcsServiceInfoHeaderVM;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicesku.PcsServiceSkuDialog;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.a0;

import webcast.api.sub.DMInfo;
import webcast.api.sub.FormInfo;
import webcast.api.sub.SMBPreviewResponse;

public final class SkuInfoHeaderUpdater extends LambdaBase implements Function2 {
    public final PcsServiceSkuDialog dialog;

    public SkuInfoHeaderUpdater(PcsServiceSkuDialog pcsServiceSkuDialog) {
        super(2);
        this.dialog = pcsServiceSkuDialog;
    }

    @Override
    public final Object invoke(Object ignored, Object responseObj) {
        String etPreviousPageValue;
        PcsResponse pcsResponse = (PcsResponse) responseObj;
        // A null response skips every step, including the header update.
        if (pcsResponse != null) {
            PcsServiceSkuDialog pcsServiceSkuDialog = this.dialog;
            // The room comes from the global data channel keyed by RoomSetting; a null thumbnail
            // URL leaves avatarUrl as the empty string.
            Room room = (Room) DataChannelGlobal.instance.get(RoomSetting.class);
            String avatarUrl = "";
            String previousPage = "";
            String candidate = AvatarUtils.getAvatarThumbUrl(room);
            if (candidate != null) {
                avatarUrl = candidate;
            }
            AssemVMLazy headerVMLazy = pcsServiceSkuDialog.headerVMLazy;
            // The header view model is resolved from its lazy holder before any field is gathered.
            PcsServiceInfoHeaderVM headerVM = (PcsServiceInfoHeaderVM) headerVMLazy.getValue();
            SMBPreviewResponse.ResponseData responseData = pcsResponse.data;
            ServiceSkuParam serviceSkuParam = pcsServiceSkuDialog.skuParam;
            // candidate is reused as a scratch variable: each expression assigns it and uses it
            // only when non-null, else falls back to "". For example, anchorID 42 gives "42", and
            // a null skuParam gives "".
            String showEntrance = (serviceSkuParam == null || (candidate = serviceSkuParam.showEntrance) == null) ? "" : candidate;
            String anchorId = (serviceSkuParam == null || serviceSkuParam.anchorID == null || (candidate = serviceSkuParam.anchorID.toString()) == null) ? "" : candidate;
            ServiceSkuParam serviceSkuParam3 = pcsServiceSkuDialog.skuParam;
            String roomId = (serviceSkuParam3 == null || serviceSkuParam3.roomID == null || (candidate = serviceSkuParam3.roomID.toString()) == null) ? "" : candidate;
            ServiceSkuParam serviceSkuParam4 = pcsServiceSkuDialog.skuParam;
            String skuFeatureName = (serviceSkuParam4 == null || serviceSkuParam4.serviceSkuType == null || (candidate = serviceSkuParam4.serviceSkuType.getSkuFeatureName()) == null) ? "" : candidate;
            // skuId stays null unless a service-type branch finds one, and null is then passed on
            // to the header.
            Long skuId = null;
            ServiceSkuParam serviceSkuParam5 = pcsServiceSkuDialog.skuParam;
            if (serviceSkuParam5 != null && serviceSkuParam5.serviceSkuType != null) {
                // 1 = DM, 2 = FORM, 3..5 = COURSE, CALENDLY, THIRD_PARTY_SERVICE
                int serviceCase = ServiceTypeSwitchMapD.$SwitchMap$app$ui$ServiceType[serviceSkuParam5.serviceSkuType.ordinal()];
                // For DM, an explicit skuId in the param wins; otherwise the sku id comes from the
                // response's dmInfo, if present.
                if (serviceCase == 1) {
                    ServiceSkuParam serviceSkuParam6 = pcsServiceSkuDialog.skuParam;
                    if (serviceSkuParam6 != null && serviceSkuParam6.skuId != null) {
                        skuId = serviceSkuParam6.skuId;
                    } else {
                        DMInfo dMInfo = pcsResponse.data.dmInfo;
                        if (dMInfo != null) {
                            skuId = dMInfo.skuId;
                        }
                    }
                } else if (serviceCase == 2) {
                    ServiceSkuParam serviceSkuParam7 = pcsServiceSkuDialog.skuParam;
                    if (serviceSkuParam7 != null && serviceSkuParam7.skuId != null) {
                        skuId = serviceSkuParam7.skuId;
                    } else {
                        SMBPreviewResponse.ResponseData responseData2 = pcsResponse.data;
                        // A missing formSchema becomes "", and that empty string is what each form
                        // entry is checked against.
                        String formSchema = (serviceSkuParam7 == null || (candidate = serviceSkuParam7.formSchema) == null) ? "" : candidate;
                        // The loop stops at the first FormInfo whose schema passes the check
                        // against formSchema and takes its skuId; if none passes, skuId remains
                        // null.
                        Iterator<FormInfo> it = responseData2.formInfoList.iterator();
                        while (true) {
                            if (it.hasNext()) {
                                FormInfo next = it.next();
                                if (a0.LJJIIJZLJL(formSchema, next.schema, false)) {
                                    skuId = next.skuId;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                } else if (serviceCase == 3 || serviceCase == 4 || serviceCase == 5) {
                    ServiceSkuParam serviceSkuParam8 = pcsServiceSkuDialog.skuParam;
                    if (serviceSkuParam8 != null) {
                        skuId = serviceSkuParam8.skuId;
                    }
                }
            }
            ServiceSkuParam serviceSkuParam9 = pcsServiceSkuDialog.skuParam;
            // previousPage stays empty unless the service type supplies a non-null value.
            if (!(serviceSkuParam9 == null || serviceSkuParam9.serviceSkuType == null || (etPreviousPageValue = serviceSkuParam9.serviceSkuType.getEtPreviousPageValue()) == null)) {
                previousPage = etPreviousPageValue;
            }
            // The literals "secondary", 1 and 1024 are passed unchanged alongside the gathered
            // values.
            headerVM.showVerifiedInfo(new ServiceInfoHeader(responseData, showEntrance, "secondary", anchorId, roomId, skuFeatureName, 1, skuId, avatarUrl, previousPage, 1024));
        }
        return Unit.INSTANCE;
    }
}
