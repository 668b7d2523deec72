// Stands for the live SDK's link message that invites a user to join a link (a stub: the maker's
// link SDK is not served), which a link session hands its listeners.
package com.bytedance.android.livesdk.comp.api.linkcore.model;

public class InviteMessage {
}
