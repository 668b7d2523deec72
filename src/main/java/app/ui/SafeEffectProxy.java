/*
 * Forwards effect calls to an EffectManagerBase under the EffectController2 interface. Every
 * method first checks the manager for null. fetchImageInfo, getEffectIndex and setEffect also skip
 * null or empty effect strings. When skipped, they return null or 0 without calling the manager.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.ttlivestreamer.core.effect.EffectImageInfo;

public final class SafeEffectProxy implements EffectController2 {
    public final EffectManagerBase manager;

    public SafeEffectProxy(CameraCapture2 capture) {
        this.manager = capture;
    }

    @Override
    public final void addEffect(BroadcastListener broadcastListener) {
        EffectManagerBase effectManagerBase = this.manager;
        if (effectManagerBase != null) {
            effectManagerBase.registerObserver(broadcastListener);
        }
    }

    @Override
    public final EffectImageInfo fetchImageInfo(String str) {
        EffectManagerBase effectManagerBase = this.manager;
        // isEmpty(str) ^ true equals !isEmpty(str), so null and "" both take the fallback.
        if (effectManagerBase != null && (TextUtils.isEmpty(str) ^ true)) {
            return effectManagerBase.getEffectImageInfo(str);
        }
        return null;
    }

    @Override
    public final int getEffectIndex(String str) {
        EffectManagerBase effectManagerBase = this.manager;
        if (effectManagerBase != null && (TextUtils.isEmpty(str) ^ true)) {
            // Casts back to CameraCapture2, the type passed to the constructor, to reach
            // applyEffectPath.
            return ((CameraCapture2) effectManagerBase).applyEffectPath(str);
        }
        return 0;
    }

    @Override
    public final void removeEffect(BroadcastListener broadcastListener) {
        EffectManagerBase effectManagerBase = this.manager;
        if (effectManagerBase != null) {
            effectManagerBase.unregisterObserver(broadcastListener);
        }
    }

    @Override
    public final void reportEffectEvent(int n, long l, long l2, String string2) {
        EffectManagerBase effectManagerBase = this.manager;
        if (effectManagerBase != null) {
            // Narrowing each long with an int cast keeps only its low 32 bits, so values above
            // Integer.MAX_VALUE wrap around.
            effectManagerBase.setEffectParam(n, (int) l, (int) l2, string2);
        }
    }

    @Override
    public final int setEffect(String str) {
        EffectManagerBase effectManagerBase = this.manager;
        if (effectManagerBase != null && (TextUtils.isEmpty(str) ^ true)) {
            return ((CameraCapture2) effectManagerBase).setEffect(str);
        }
        return 0;
    }
}
