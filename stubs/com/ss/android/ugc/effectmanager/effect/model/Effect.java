package com.ss.android.ugc.effectmanager.effect.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.effectmanager.common.model.UrlModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands for the effect manager library's effect model: one effect (sticker, filter, prop) as the
 * effect platform lists it, with its ids, name, tags, icon and file URLs, the paths of its
 * downloaded zip and unzipped folder, and its extra JSON. Plain values, copied through a Parcel.
 * Some values answer under two names (effectId / effect_id, resourceId / resource_id,
 * effectType / effect_type, iconUrl / icon_url, fileUrl / file_url): one value each.
 */
public class Effect implements Parcelable {
    private String id = "";
    private String effectId = "";
    private String resourceId = "";
    private String name = "";
    private String hint = null;
    private String unzipPath = "";
    private String zipPath = "";
    private String extra = null;
    private String sdkExtra = null;
    private String panel = null;
    private String parentId = null;
    private String designerId = null;
    private String schema = null;
    private String tagsUpdatedAt = null;
    private List<String> tags = new ArrayList<>();
    private List<String> types = new ArrayList<>();
    private List<String> children = new ArrayList<>();
    private List<String> requirements = new ArrayList<>();
    private List<String> music = new ArrayList<>();
    private List<String> challenge = new ArrayList<>();
    private int effectType = 0;
    private int source = 0;
    private UrlModel iconUrl = new UrlModel();
    private UrlModel fileUrl = new UrlModel();
    private UrlModel hintIcon = new UrlModel();
    private boolean downloaded = false;

    public Effect() {
    }

    protected Effect(Parcel in) {
        id = in.readString();
        effectId = in.readString();
        resourceId = in.readString();
        name = in.readString();
        hint = in.readString();
        unzipPath = in.readString();
        zipPath = in.readString();
        extra = in.readString();
        sdkExtra = in.readString();
        panel = in.readString();
        parentId = in.readString();
        designerId = in.readString();
        schema = in.readString();
        tagsUpdatedAt = in.readString();
        tags = in.createStringArrayList();
        types = in.createStringArrayList();
        children = in.createStringArrayList();
        requirements = in.createStringArrayList();
        music = in.createStringArrayList();
        challenge = in.createStringArrayList();
        effectType = in.readInt();
        source = in.readInt();
        iconUrl = in.readParcelable(UrlModel.class.getClassLoader());
        fileUrl = in.readParcelable(UrlModel.class.getClassLoader());
        hintIcon = in.readParcelable(UrlModel.class.getClassLoader());
        downloaded = in.readByte() != 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEffectId() {
        return effectId;
    }

    public void setEffectId(String effectId) {
        this.effectId = effectId;
    }

    public String getEffect_id() {
        return getEffectId();
    }

    public void setEffect_id(String effectId) {
        setEffectId(effectId);
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getResource_id() {
        return getResourceId();
    }

    public void setResource_id(String resourceId) {
        setResourceId(resourceId);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getUnzipPath() {
        return unzipPath;
    }

    public void setUnzipPath(String unzipPath) {
        this.unzipPath = unzipPath;
    }

    public String getZipPath() {
        return zipPath;
    }

    public void setZipPath(String zipPath) {
        this.zipPath = zipPath;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getSdkExtra() {
        return sdkExtra;
    }

    public void setSdkExtra(String sdkExtra) {
        this.sdkExtra = sdkExtra;
    }

    public String getPanel() {
        return panel;
    }

    public void setPanel(String panel) {
        this.panel = panel;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getDesignerId() {
        return designerId;
    }

    public void setDesignerId(String designerId) {
        this.designerId = designerId;
    }

    public String getSchema() {
        return schema;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }

    public String getTagsUpdatedAt() {
        return tagsUpdatedAt;
    }

    public void setTagsUpdatedAt(String tagsUpdatedAt) {
        this.tagsUpdatedAt = tagsUpdatedAt;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<String> getTypes() {
        return types;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }

    public List<String> getChildren() {
        return children;
    }

    public void setChildren(List<String> children) {
        this.children = children;
    }

    public List<String> getRequirements() {
        return requirements;
    }

    public void setRequirements(List<String> requirements) {
        this.requirements = requirements;
    }

    public List<String> getMusic() {
        return music;
    }

    public void setMusic(List<String> music) {
        this.music = music;
    }

    public List<String> getChallenge() {
        return challenge;
    }

    public void setChallenge(List<String> challenge) {
        this.challenge = challenge;
    }

    public int getEffectType() {
        return effectType;
    }

    public void setEffectType(int effectType) {
        this.effectType = effectType;
    }

    public int getEffect_type() {
        return getEffectType();
    }

    public void setEffect_type(int effectType) {
        setEffectType(effectType);
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public UrlModel getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(UrlModel iconUrl) {
        this.iconUrl = iconUrl;
    }

    public UrlModel getIcon_url() {
        return getIconUrl();
    }

    public void setIcon_url(UrlModel iconUrl) {
        setIconUrl(iconUrl);
    }

    public UrlModel getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(UrlModel fileUrl) {
        this.fileUrl = fileUrl;
    }

    public UrlModel getFile_url() {
        return getFileUrl();
    }

    public void setFile_url(UrlModel fileUrl) {
        setFileUrl(fileUrl);
    }

    public UrlModel getHintIcon() {
        return hintIcon;
    }

    public void setHintIcon(UrlModel hintIcon) {
        this.hintIcon = hintIcon;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(effectId);
        dest.writeString(resourceId);
        dest.writeString(name);
        dest.writeString(hint);
        dest.writeString(unzipPath);
        dest.writeString(zipPath);
        dest.writeString(extra);
        dest.writeString(sdkExtra);
        dest.writeString(panel);
        dest.writeString(parentId);
        dest.writeString(designerId);
        dest.writeString(schema);
        dest.writeString(tagsUpdatedAt);
        dest.writeStringList(tags);
        dest.writeStringList(types);
        dest.writeStringList(children);
        dest.writeStringList(requirements);
        dest.writeStringList(music);
        dest.writeStringList(challenge);
        dest.writeInt(effectType);
        dest.writeInt(source);
        dest.writeParcelable(iconUrl, flags);
        dest.writeParcelable(fileUrl, flags);
        dest.writeParcelable(hintIcon, flags);
        dest.writeByte((byte) (downloaded ? 1 : 0));
    }

    public static final Creator<Effect> CREATOR = new Creator<Effect>() {
        @Override
        public Effect createFromParcel(Parcel source) {
            return new Effect(source);
        }

        @Override
        public Effect[] newArray(int size) {
            return new Effect[size];
        }
    };
}
