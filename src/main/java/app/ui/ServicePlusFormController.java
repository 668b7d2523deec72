/*
 * Measures form page loads with one FormPageTracker for each page type (0 and 1) and a separate
 * tracker for the result page. All three have timeout 0, so no timer runs. navigate rebuilds the
 * shared params. When it moves to page type 1, it first finishes either the result tracker or the
 * previous page. Then, unless the navigation is single-SKU, it starts tracking the new page and
 * reports error 1001 if the host cannot open the schema. subscribeEvents keeps only one host
 * listener registered.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.IHostAction;
import com.bytedance.android.livesdkapi.host.IHostSubscription;

import java.util.Map;

import kotlin.Pair;

public final class ServicePlusFormController extends HolderBase2 {
    public static final int DEFAULT_PAGE_TYPE = 0;
    public EventCallbackMarker subscription;
    public boolean formPending;
    public int lastPageType;
    public String lastSchema;
    public Map<String, String> eventParams = MapUtilsKt.emptyMap();
    /**
     * pageType indexes this array, so only 0 and 1 are valid, and any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    public final FormPageTracker[] pages = {new FormPageTracker("PCSForm2Page", 1012, 0L), new FormPageTracker("PCSForm2Page", 1012, 0L)};
    public final FormPageTracker pageResult = new FormPageTracker("PCSForm2ResultPage", 1012, 0L);

    /**
     * When the last page type was 1 and page 0 is still active, page 0 is the one marked as
     * successful. Otherwise the tracker for lastPageType is used.
     */
    public final void refreshPage() {
        int pageType = this.lastPageType;
        if (pageType == 1) {
            FormPageTracker[] formPageTrackerArr = this.pages;
            if (formPageTrackerArr[0].eventType != 0) {
                formPageTrackerArr[0].reportSuccess(this.eventParams);
                return;
            }
        }
        this.pages[pageType].reportSuccess(this.eventParams);
    }

    public final void navigate(int pageType, String schema, boolean isSingleSku, boolean isCache) {
        this.eventParams = MapUtilsKt.mapOfPairs(new Pair[]{new Pair<>("is_single_sku", isSingleSku ? "1" : "0"), 
                                                            new Pair<>("is_cache", isCache ? "1" : "0"), 
                                                            new Pair<>("schema", schema != null ? schema : "")});
        // This runs with the new params but before lastPageType is updated, so refreshPage still
        // sees the previous type.
        if (pageType == 1) {
            if (this.formPending) {
                 this.pageResult.reportSuccess(this.eventParams);
            } else {
                 refreshPage();
            }
        }
        this.lastSchema = schema;
        this.lastPageType = pageType;
        // A single-SKU navigation records the schema and type but starts no tracking.
        if (isSingleSku != false) {
            return;
        }
        // The schema's hashCode is used as the event type. A null schema, or one that hashes to 0,
        // gives type 0, so the tracker stays idle and reports nothing for it.
        this.pages[pageType].startPage(schema != null ? schema.hashCode() : 0, "ServicePlusFormEntrance", this.eventParams);
        if (!((IHostAction) ServiceLocator26.getService(IHostAction.class)).canOpen(schema)) {
            this.pages[pageType].reportError(1001, schema, this.eventParams);
        }
    }

    public final void subscribeEvents() {
        // The old listener is removed before a new one is added, so calling this again does not
        // stack listeners.
        EventCallbackMarker old = this.subscription;
        if (old != null) {
            ((IHostSubscription) ServiceLocator26.getService(IHostSubscription.class)).unregisterListener(old);
        }
        this.subscription = ((IHostSubscription) ServiceLocator26.getService(IHostSubscription.class)).registerListener(new InstantPagePerfListener(this));
    }
}
