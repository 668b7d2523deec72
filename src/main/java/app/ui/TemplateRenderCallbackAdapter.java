/*
 * Forwards render callbacks to the template list view's own renderCallback and stops the current
 * template's playback around each render.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.lighten.loader.SmartImageView;

public final class TemplateRenderCallbackAdapter implements TemplateRenderCallback {
    public final TemplateListView2 playbackState;

    public TemplateRenderCallbackAdapter(TemplateListView2 templateListView) {
        this.playbackState = templateListView;
    }

    @Override
    public void onPrepared(boolean z) {
        // Always forwards true, whatever flag was received.
        this.playbackState.renderCallback.onPrepared(true);
    }

    @Override
    public void onItemReady(AssetItem assetItem, boolean z) {
        this.playbackState.renderCallback.onItemReady(assetItem, z);
    }

    @Override
    public void onItemUpdated(int i, AssetItem assetItem) {
        this.playbackState.renderCallback.onItemUpdated(i, assetItem);
    }

    @Override
    public void onRender(AssetItem assetItem, SmartImageView smartImageView, int i, float f, Bitmap bitmap) {
        // When the setting reads enabled, playback stops before the render is forwarded; otherwise
        // it stops after forwarding, so the order depends on the setting.
        if (SettingsHolderT.enabled()) {
            this.playbackState.stopPlayCurTemplate(false);
        }
        this.playbackState.renderCallback.onRender(assetItem, smartImageView, i, f, bitmap);
        if (SettingsHolderT.enabled()) {
            return;
        }
        this.playbackState.stopPlayCurTemplate(false);
    }
}
