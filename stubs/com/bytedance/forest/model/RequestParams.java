package com.bytedance.forest.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands for the request parameters of Forest, the maker's resource loader (not served): which
 * resource a request fetches (its Gecko channel and bundle, its access key and group), where it may
 * come from (memory, the built-in copy, Gecko, the CDN) and the scene that asks for it.
 */
public class RequestParams {
    public Object resourceScene;
    public String channel;
    public String bundle;
    public String accessKey;
    public String groupId;
    public String sessionId;
    public boolean enableMemoryCache;
    public boolean enableRequestReuse;
    public boolean enableCDNCache;
    public boolean disableBuiltin;
    public boolean disableCdn;
    public boolean disableGeckoUpdate;
    public boolean waitGeckoUpdate;
    public boolean onlyLocal;
    public boolean onlyOnline;
    public boolean needLocalFile = true;
    public boolean loadToMemory = true;
    public boolean isPreload;
    public final Map<String, String> customParams = new HashMap<>();

    public RequestParams() {
    }

    /** Params for a request that the given scene makes. */
    public RequestParams(Object resourceScene) {
        this.resourceScene = resourceScene;
    }

    /** Params that carry the given custom parameters. */
    public RequestParams(Map<String, String> customParams) {
        if (customParams != null) {
            this.customParams.putAll(customParams);
        }
    }
}
