package com.bytedance.android.live.layer;

import com.bytedance.ies.sdk.widgets.LayeredElementContext;

/**
 * Stands for the maker's live layer library's element manager (a stub: the SDK is not served):
 * the manager of a layer, which hands its element contexts to the layer's elements.
 */
public class BaseLayeredElementManager<T extends LayeredElementContext> {
}
