/*
 * Card view backed by a KitView that the hybrid container service creates with a
 * SparkLiteConfigurer tied to this view, its name and its URL. loadCard sets the initial data,
 * links the Spark context to this view, starts loading, reports a container_create event and moves
 * the container's content view into this group. Show, hide, event, data-update and release calls
 * are forwarded to the KitView, and each checks first that the KitView is not null.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.android.live.browser.IHybridContainerService;
import com.bytedance.android.live.shorttouch.service.IShortTouchService;
import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.zenlafen.tasm.LynxView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class SparkCardView extends BaseCardView implements PopupView2 {

    public boolean isLynxClientAdded;
    /**
     * Performance tracker for this view; its params hold the create, load-card, load-start and
     * load-end times used in container events, and release sets them to null.
     */
    public final BannerTrackerImpl performanceTracker = new BannerTrackerImpl();
    public final KitView kitView;

    public SparkCardView(Context context, String str, String str2) {
        super(context);
        // The configurer gets the raw name, which may be null, while the view's own name falls
        // back to an empty string below.
        this.kitView = ServiceLocator26.get(IHybridContainerService.class).JL(context, str, null, false, new SparkLiteConfigurer(this, str2, str));
        if (str2 == null) {
            str2 = "";
        }
        setName(str2);
    }

    /**
     * Passes ShortTouchEvent.ID and this card's container id to the short-touch service; the id is
     * empty when none is available.
     */
    @Override
    public void close() {
        ((LiveOuterTouchHost) ServiceLocator26.get(IShortTouchService.class)).id(ShortTouchEvent.ID, getCardContainerId());
    }

    @Override
    public void loadCard(String str) {
        // Initial data is set only when both the hybrid context and the data string are non-null;
        // a null string leaves any earlier initData in place.
        KitView kitView = this.kitView;
        if (kitView != null) {
            ServiceContainer hybridContext = kitView.getHybridContext();
            if (hybridContext != null && str != null) {
                hybridContext.initData = str;
            }
        }
        // Checked before the work is done; MethodIDManager.LJ() runs at the end only when this
        // returned true.
        boolean shouldRecord = MethodIDManager.LJI(71820);
        KitView kitView2 = this.kitView;
        SparkContext sparkContext = null;
        ServiceContainer hybridContext2 = kitView2 != null ? kitView2.getHybridContext() : null;
        // The context is given this view only when it is a SparkContext; other container types
        // skip this step.
        if (hybridContext2 instanceof SparkContext) {
            sparkContext = (SparkContext) hybridContext2;
        }
        if (sparkContext != null) {
            sparkContext.LJJJJI(this);
        }
        KitView kitView3 = this.kitView;
        if (kitView3 != null) {
            kitView3.load();
        }
        // Stamped after load() is called, then reported in container_create as the duration from
        // createTime.
        this.performanceTracker.getParams().loadCardTime = System.currentTimeMillis();
        BannerTrackerImpl bannerTrackerImpl = this.performanceTracker;
        BannerParamsBase params = bannerTrackerImpl.getParams();
        BannerTracker2.reportEvent(bannerTrackerImpl, "container_create", new HashMap<String, Object>(params.toMap()), MapUtilsKt.mutableMapOf(kotlin.TuplesKt.to("duration", BannerTracker2.durationBetween(params.createTime, params.loadCardTime))));
        KitView kitView4 = this.kitView;
        View contentView = kitView4 != null ? kitView4.getContentView() : null;
        // The content view is first taken off any current parent, since Android does not let a
        // view with a parent be added to another ViewGroup; an exception is logged and addView
        // still runs.
        if (contentView != null) {
            ViewParent parent = contentView.getParent();
            if (parent != null) {
                try {
                    if (parent instanceof ViewGroup) {
                        ViewUtils2.removeFromParent(contentView, (ViewGroup) parent);
                    }
                } catch (Exception e) {
                    Logger26.error("com.bytedance.android.livesdk.container.ui.SparkCardView", e);
                }
            }
        }
        addView(contentView);
        if (shouldRecord) {
            MethodIDManager.LJ();
        }
    }

    @Override
    public void refresh() {
    }

    @Override
    public void attachLynxClient(Map<String, String> map) {
        // The flag makes this one-shot: once a client has been added, later calls do nothing even
        // with a different map, and nothing is added unless the KitView is a LynxView.
        if (!this.isLynxClientAdded) {
            KitView kitView = this.kitView;
            if (kitView instanceof LynxView) {
                LynxView lynxView = (LynxView) kitView;
                if (lynxView != null) {
                    lynxView.addLynxViewClient(new FloatingGameCardLynxClient(map, 1));
                    this.isLynxClientAdded = true;
                }
            }
        }
    }

    @Override
    public void handleEvent(String str, JSONObject jSONObject) {
        KitView kitView = this.kitView;
        if (kitView != null) {
            // The event name argument is ignored; every event is sent as
            // lynx_short_touch_state_event with the given JSON payload.
            kitView.sendEvent("lynx_short_touch_state_event", jSONObject);
        }
    }

    @Override
    public void onHide() {
        KitView kitView = this.kitView;
        if (kitView != null) {
            kitView.onHide();
        }
    }

    @Override
    public void onShow() {
        KitView kitView = this.kitView;
        if (kitView != null) {
            kitView.onShow();
        }
    }

    @Override
    public void setDismissible(boolean z) {
    }

    @Override
    public void updateCardData(Map<String, ? extends Object> map) {
        KitView kitView = this.kitView;
        if (kitView != null) {
            kitView.updateData(map);
        }
    }

    @Override
    public void onRelease() {
        // The callback is cleared first, so CardLoadReporter finds no callback to notify for loads
        // that finish later; the tracker params are dropped last.
        setLoadCallback(null);
        KitView kitView = this.kitView;
        if (kitView != null) {
            kitView.release(true);
        }
        this.performanceTracker.params = null;
    }

    @Override
    public String getCardContainerId() {
        // Returns the hybrid context's container id, or an empty string when the KitView, its
        // context or the id is null.
        String containerId;
        KitView kitView = this.kitView;
        if (kitView != null) {
            ServiceContainer hybridContext = kitView.getHybridContext();
            if (hybridContext != null && (containerId = hybridContext.containerId) != null) {
                return containerId;
            }
        }
        return "";
    }
}
