package com.bytedance.sdk.xbridge.registry.core.model.idl;

import java.util.List;

/**
 * Stands for the maker's web bridge (xbridge) parameter model: the base of each method's parameters,
 * which names the parameters that it reads.
 */
public interface XBaseParamModel extends XBaseModel {
    List<String> provideParamList();
}
