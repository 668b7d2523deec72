/*
 * Gson exclusion strategy that keeps every field and skips only values whose class is
 * SubscribeInfo.
 */
package app.ui

import com.bytedance.android.live.base.model.user.SubscribeInfo
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

class SubscribeInfoExclusion : ExclusionStrategy {

    override fun shouldSkipField(f: FieldAttributes?): Boolean {
        return false
    }

    override fun shouldSkipClass(clazz: Class<*>?): Boolean {
        // This compares classes for equality, so subclasses of SubscribeInfo are not skipped.
        return clazz == SubscribeInfo::class.java
    }
}
