package com.bytedance.android.livesdkapi.depend.model;

import com.bytedance.android.live.base.model.ImageModel;

import java.util.Objects;

/**
 * Stands for the live SDK's effect (a stub: the SDK is not served): a sticker or beauty effect of
 * the live room's panels, by its effect id and resource id, with its name, icon, the path of its
 * files once downloaded, and whether it is downloaded or downloading. Effects are equal by id.
 */
public class LiveEffect {
    private String effectId;
    private String resourceId;
    private String name;
    private ImageModel icon;
    private String filePath;
    private boolean downloaded;
    private boolean downloading;

    public String getEffectId() {
        return effectId;
    }

    public void setEffectId(String effectId) {
        this.effectId = effectId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ImageModel getIcon() {
        return icon;
    }

    public void setIcon(ImageModel icon) {
        this.icon = icon;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LiveEffect && Objects.equals(effectId, ((LiveEffect) o).effectId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(effectId);
    }
}
