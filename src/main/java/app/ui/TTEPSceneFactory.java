/*
 * Scene factory for the effect preview activity: asked for the class named v2, it returns the
 * activity's existing previewScene instead of creating one, and any other class name yields null.
 */
package app.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.shortvideo.v2;
import com.ss.android.ugc.aweme.ttep.TTEPEffectPreviewActivity;

public final class TTEPSceneFactory implements SceneInstantiatorFactory
{
    public final TTEPEffectPreviewActivity activity;
    
    @Override
    public final Scene create(final ClassLoader classLoader, final String s, final Bundle bundle) {
        final TTEPEffectPreviewActivity previewActivity = this.activity;
        final String pageId = TTEPEffectPreviewActivity._pnsPageId;
        // getClass here makes a null activity fail at once with NullPointerException.
        previewActivity.getClass();
        // TextUtils.equals treats a null name as simply not matching, so it returns null rather
        // than throwing.
        if (TextUtils.equals(v2.class.getName(), s)) {
            return previewActivity.previewScene;
        }
        return null;
    }
    
    public TTEPSceneFactory(final TTEPEffectPreviewActivity activity) {
        this.activity = activity;
    }
}
