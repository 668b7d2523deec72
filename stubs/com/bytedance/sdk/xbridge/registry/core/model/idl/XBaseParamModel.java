package com.bytedance.sdk.xbridge.registry.core.model.idl;

/** Stands for the maker's web bridge (xbridge) parameter model: the base of each method's parameters. */
public interface XBaseParamModel {
}
