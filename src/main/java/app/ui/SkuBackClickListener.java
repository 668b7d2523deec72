/*
 * Debounced back-button handler for the SKU content assem; 300L is passed to the debounce base. If
 * interaction is not blocked, it logs a back click and dismisses the dialog ability. When the new
 * bio page setting is on, it then opens the bio dialog service's moderator panel for the secondary
 * page, using the anchor and room ids from the data source.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.api.pcs.IPcsService;
import com.bytedance.android.livesdk.comp.api.pcs.data.ability.PcsDialogAbility;
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LiveSmbServiceBioDesignOptSetting;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicesku.assem.PcsServiceSkuContentAssem;

public final class SkuBackClickListener extends DebouncedClickListener9 {
    public final PcsServiceSkuContentAssem contentAssem;

    public SkuBackClickListener(PcsServiceSkuContentAssem pcsServiceSkuContentAssem) {
        super(300L);
        this.contentAssem = pcsServiceSkuContentAssem;
    }

    @Override
    public final void onDebouncedClick(View view) {
        // A null view ends the click with no effect.
        if (view != null) {
            SkuContentController skuContentController = this.contentAssem.getContentFragment();
            // A null controller counts as not blocked, so back still works before the content
            // fragment exists.
            if (skuContentController == null || !skuContentController.isInteractionBlocked()) {
                SecondaryPageEventReporter.reportSecondaryPageClick("click", "back", this.contentAssem.getDataSource());
                // The lazy ability may be null; dismiss is skipped then, but the setting check and
                // panel steps still run.
                PcsDialogAbility pcsDialogAbility = (PcsDialogAbility) this.contentAssem.dialogAbilityLazy.getValue();
                if (pcsDialogAbility != null) {
                    pcsDialogAbility.dismiss();
                }
                // With the new bio page setting off, handling stops right after the dismiss, so no
                // panel is shown.
                if (!LiveSmbServiceBioDesignOptSetting.INSTANCE.useNewBioPage()) {
                    return;
                }
                // Each missing service in this chain ends the handler quietly, after the dismiss
                // has already happened.
                IPcsService pcsService = ServiceLocator26.getService(IPcsService.class);
                if (pcsService == null) {
                    return;
                }
                PcsService2 bioDialogService = pcsService.getBioDialogService();
                if (bioDialogService == null) {
                    return;
                }
                String page = "secondary_page";
                PcsServiceSkuSource dataSource = this.contentAssem.getDataSource();
                // A missing source, param or secAnchorID all give an empty string, so the panel
                // param never receives a null anchor id.
                String secAnchorId = (dataSource == null || dataSource.param == null) ? "" : dataSource.param.secAnchorID;
                if (secAnchorId == null) {
                    secAnchorId = "";
                }
                PcsServiceSkuSource roomSource = this.contentAssem.getDataSource();
                String roomId = "";
                if (!(roomSource == null || roomSource.param == null)) {
                    Long roomIdValue = roomSource.param.roomID;
                    if (roomIdValue != null) {
                        // roomID is a Long, so for example 12345 becomes "12345"; a null roomID
                        // keeps the empty string.
                        roomId = roomIdValue.toString();
                        if (roomId == null) {
                            roomId = "";
                        }
                    }
                }
                bioDialogService.showModeratorPanel(new PcsServiceBioDialogParam(page, secAnchorId, roomId, false), MapUtilsKt.emptyMap(), true, false, null);
            }
        }
    }
}
