// Stands for the live SDK's link core error (why a guest link failed); the build's callers only
// hand it on.
package com.bytedance.android.livesdk.comp.api.linkcore.model;

public class LinkCoreError {
}
