/*
 * Drives the single-SKU assem's load mode from the bio load status passed as the second argument.
 * BEFORE_LOAD_START switches to cached content when the view model has a cache, LOAD_SUCCESS
 * advances the mode and refreshes visibility, and IS_LOADING or LOAD_FAIL only hide the header.
 * The first argument is not read.
 */
package app.ui;

import android.widget.LinearLayout;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.assem.PcsServiceBioSingleSkuAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SingleSkuStateReducer extends LambdaBase implements Function2 {
    public final PcsServiceBioSingleSkuAssem assem;

    public SingleSkuStateReducer(PcsServiceBioSingleSkuAssem pcsServiceBioSingleSkuAssem) {
        super(2);
        this.assem = pcsServiceBioSingleSkuAssem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadStatus5 loadStatus = (LoadStatus5) obj2;
        switch (loadStatus) {
            case BEFORE_LOAD_START:
                // Without a cache nothing changes, so loadState keeps its earlier value for the
                // LOAD_SUCCESS step.
                if (this.assem.getVm17().hasCache) {
                    this.assem.loadState = SkuLoadMode.LOAD_FROM_CACHE;
                    Logger26.log("PcsServiceBioSingleSkuAssem", "BEFORE_LOAD_START -> LOAD_FROM_CACHE");
                    this.assem.updateContentVisibility();
                }
                break;
            case LOAD_SUCCESS: {
                PcsServiceBioSingleSkuAssem pcsServiceBioSingleSkuAssem = this.assem;
                SkuLoadMode nextLoadState;
                // Example: a cached start sets LOAD_FROM_CACHE and success turns it into
                // FETCH_AFTER_CACHE; with no cache, UNSPECIFIED becomes FETCH_NO_CACHE; any other
                // mode, such as a FETCH_ value after a second success, falls back to UNSPECIFIED.
                switch (pcsServiceBioSingleSkuAssem.loadState) {
                    case LOAD_FROM_CACHE:
                        nextLoadState = SkuLoadMode.FETCH_AFTER_CACHE;
                        break;
                    case UNSPECIFIED:
                        nextLoadState = SkuLoadMode.FETCH_NO_CACHE;
                        break;
                    default:
                        nextLoadState = SkuLoadMode.UNSPECIFIED;
                        break;
                }
                // The mode is stored before logging and updateContentVisibility, so both see the
                // new value.
                pcsServiceBioSingleSkuAssem.loadState = nextLoadState;
                Logger26.log("PcsServiceBioSingleSkuAssem", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("LOAD_SUCCESS -> ").append(this.assem.loadState)));
                this.assem.updateContentVisibility();
                break;
            }
            case IS_LOADING: {
                LinearLayout headerContainer = this.assem.headerContainer;
                if (headerContainer != null) {
                    LiveUtilsKt.setGone(headerContainer);
                }
                break;
            }
            case LOAD_FAIL: {
                LinearLayout headerContainer = this.assem.headerContainer;
                if (headerContainer != null) {
                    LiveUtilsKt.setGone(headerContainer);
                }
                break;
            }
            // Reached for any LoadStatus5 constant not listed above; a null status throws
            // NullPointerException at the switch instead.
            default:
                throw new NoWhenBranchException();
        }
        return Unit.INSTANCE;
    }
}
