package com.bytedance.sdk.xbridge.registry.core.model.idl;

import java.util.Map;

import org.json.JSONObject;

/**
 * Stands for the maker's web bridge (xbridge) model: the base of its parameter and result models,
 * which give their values as a map and as JSON.
 */
public interface XBaseModel {
    Map<String, Object> convert();

    JSONObject toJSON();
}
