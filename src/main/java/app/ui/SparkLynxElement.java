/*
 * Bridges one Lynx element to an ISparkHostApi, with kind choosing the element tag, the host call
 * that creates the shadow node, and the one that creates the UI. Kinds 0 and 2 supply their own
 * shadow nodes, and every other kind uses LynxElementBase's. Kinds 0 to 7 each map to one host
 * view getter, and other kinds fall back to the base getLynxUI.
 */
package app.ui;

import com.zenlafen.tasm.behavior.shadow.ShadowNode;
import com.zenlafen.tasm.behavior.ui.LynxUI;
import com.ss.android.ugc.aweme.spark.ISparkHostApi;

import app.lynx.s;

/**
 * Lynx element whose shadow node and UI are created by the host API; {@code kind} selects which.
 */
public class SparkLynxElement extends LynxElementBase {

    public final int kind;
    /**
     * Set by both constructors; kinds 0 and 2 dereference it without a null check, so those kinds
     * need a non-null host API.
     */
    public Object hostApi;

    public SparkLynxElement(ISparkHostApi hostApi, int kind) {
        super(elementName(kind), false, false, false);
        this.kind = kind;
        this.hostApi = hostApi;
    }

    public SparkLynxElement(ISparkHostApi hostApi, String elementNameOverride, int kind) {
        // Takes the tag as given instead of deriving it from kind, so any tag can be paired with
        // any kind's getters.
        super(elementNameOverride, false, false, false);
        this.kind = kind;
        this.hostApi = hostApi;
    }

    /** Element tag for each kind. */
    private static String elementName(int kind) {
        switch (kind) {
            case 1:
                return "x-audio-livecore";
            case 3:
                return "ecom-search-video";
            case 4:
                return "ecom-search-live";
            case 5:
                return "shop-search-video";
            case 6:
                return "shop-search-live";
            default:
                // Any kind not listed, such as 0, 2 or 7, gets this tag.
                return "x-ttk-map-view";
        }
    }

    @Override
    public final ShadowNode createShadowNode() {
        switch (kind) {
            case 0:
                return shadowNodeOf(this);
            case 2:
                return rootShadowNodeOf(this);
            default:
                return super.createShadowNode();
        }
    }

    @Override
    public final LynxUI<?> getLynxUI(s lynxContext) {
        switch (kind) {
            case 0:
                return lynxUiForMap(this, lynxContext);
            case 1:
                return lynxUiForAudioLive(this, lynxContext);
            case 2:
                return lynxUiForLive(this, lynxContext);
            case 3:
                return lynxUiForEcomSearchVideo(this, lynxContext);
            case 4:
                return lynxUiForEcomSearchLive(this, lynxContext);
            case 5:
                return lynxUiForShopSearchVideo(this, lynxContext);
            case 6:
                return lynxUiForShopSearchLive(this, lynxContext);
            case 7:
                return lynxUiFallback(this, lynxContext);
            default:
                return super.getLynxUI(lynxContext);
        }
    }

    public static final ShadowNode shadowNodeOf(SparkLynxElement thisRef) {
        return ((ISparkHostApi) thisRef.hostApi).getShadowNode();
    }

    public static final ShadowNode rootShadowNodeOf(SparkLynxElement thisRef) {
        return ((ISparkHostApi) thisRef.hostApi).getRootShadowNode();
    }

    public static final LynxUI lynxUiForMap(SparkLynxElement thisRef, s lynxContext) {
        // Kind 0 pairs this map view with the shadow node from shadowNodeOf.
        return ((ISparkHostApi) thisRef.hostApi).getMapView(lynxContext);
    }

    public static final LynxUI lynxUiForAudioLive(SparkLynxElement thisRef, s lynxContext) {
        ISparkHostApi hostApi = (ISparkHostApi) thisRef.hostApi;
        // Starts as null, so a missing host API yields a null UI instead of a call; kinds 1 and 3
        // to 7 all follow this pattern.
        LynxUI result = null;
        if (hostApi != null) {
            result = hostApi.getLynxAudioLiveView(lynxContext);
        }
        return result;
    }

    public static final LynxUI lynxUiForLive(SparkLynxElement thisRef, s lynxContext) {
        // Kind 2 pairs this live view with the root shadow node from rootShadowNodeOf.
        return ((ISparkHostApi) thisRef.hostApi).getLiveView(lynxContext);
    }

    public static final LynxUI lynxUiForEcomSearchVideo(SparkLynxElement thisRef, s lynxContext) {
        ISparkHostApi hostApi = (ISparkHostApi) thisRef.hostApi;
        LynxUI result = null;
        if (hostApi != null) {
            result = hostApi.getEcomSearchVideoView(lynxContext);
        }
        return result;
    }

    public static final LynxUI lynxUiForEcomSearchLive(SparkLynxElement thisRef, s lynxContext) {
        ISparkHostApi hostApi = (ISparkHostApi) thisRef.hostApi;
        LynxUI result = null;
        if (hostApi != null) {
            result = hostApi.getEcomSearchLiveView(lynxContext);
        }
        return result;
    }

    public static final LynxUI lynxUiForShopSearchVideo(SparkLynxElement thisRef, s lynxContext) {
        ISparkHostApi hostApi = (ISparkHostApi) thisRef.hostApi;
        LynxUI result = null;
        if (hostApi != null) {
            result = hostApi.getShopSearchVideoView(lynxContext);
        }
        return result;
    }

    public static final LynxUI lynxUiForShopSearchLive(SparkLynxElement thisRef, s lynxContext) {
        ISparkHostApi hostApi = (ISparkHostApi) thisRef.hostApi;
        LynxUI result = null;
        if (hostApi != null) {
            result = hostApi.getShopSearchLiveView(lynxContext);
        }
        return result;
    }

    /**
     * Reached only by kind 7, which the first constructor gives the default map tag.
     */
    public static final LynxUI lynxUiFallback(SparkLynxElement thisRef, s lynxContext) {
        ISparkHostApi hostApi = (ISparkHostApi) thisRef.hostApi;
        LynxUI result = null;
        if (hostApi != null) {
            result = hostApi.getFallbackView(lynxContext);
        }
        return result;
    }
}
