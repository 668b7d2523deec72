// Stands for the live SDK's LinkUser: a guest on a multi-guest link, known by the user's id and
// the id of the link mic that the guest holds.
package com.bytedance.android.livesdk.comp.api.linkcore.model;

public class LinkUser {
    public String userId;
    public String linkMicId;

    public String getUserId() {
        return userId;
    }

    public String getLinkMicId() {
        return linkMicId;
    }
}
