// Stands for the live SDK's link-mic layout (a stub: the maker's link SDK is not served): one
// arrangement of a linked room's seats, known by its layout id.
package com.bytedance.android.livesdk.comp.api.linkcore.model;

public class Layout {
    public String layoutId;

    public String getLayoutId() {
        return layoutId;
    }
}
