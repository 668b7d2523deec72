package com.bytedance.sdk.xbridge.registry.core.model.idl;

/** Stands for the maker's web bridge (xbridge) result model: the base of each method's result. */
public interface XBaseResultModel extends XBaseModel {
}
