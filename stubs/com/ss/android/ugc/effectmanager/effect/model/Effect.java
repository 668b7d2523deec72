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
 * Some values answer under two names (effectId / effect_id, designerId / designer_id ...): one
 * value each.
 */
public class Effect implements Parcelable {
    private String id = "";
    private String effectId = "";
    private String resourceId = "";
    private String name = "";
    private String hint = null;
    private String unzipPath = "";
    private String zipPath = "";
    private String transResPath = null;
    private String extra = null;
    private String sdkExtra = null;
    private String adRawData = null;
    private String composerParams = null;
    private String panel = null;
    private String parentId = null;
    private String parent = null;
    private String designerId = null;
    private String designerEncryptedId = null;
    private String devicePlatform = null;
    private String schema = null;
    private String gradeKey = null;
    private String originalEffectId = null;
    private String modelNamesSec = null;
    private String recId = null;
    private String logId = null;
    private String tagsUpdatedAt = null;
    private List<String> tags = new ArrayList<>();
    private List<String> types = new ArrayList<>();
    private List<String> typesSec = new ArrayList<>();
    private List<String> children = new ArrayList<>();
    private List<Effect> childEffects = new ArrayList<>();
    private List<String> requirements = new ArrayList<>();
    private List<String> requirementsSec = new ArrayList<>();
    private List<String> bindIds = new ArrayList<>();
    private List<String> music = new ArrayList<>();
    private List<String> challenge = new ArrayList<>();
    private int effectType = 0;
    private int source = 0;
    private int hintFileFormat = 0;
    private long ptime = 0L;
    private UrlModel iconUrl = new UrlModel();
    private UrlModel fileUrl = new UrlModel();
    private UrlModel hintIcon = new UrlModel();
    private UrlModel hintFile = new UrlModel();
    private boolean business = false;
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
        transResPath = in.readString();
        extra = in.readString();
        sdkExtra = in.readString();
        adRawData = in.readString();
        composerParams = in.readString();
        panel = in.readString();
        parentId = in.readString();
        parent = in.readString();
        designerId = in.readString();
        designerEncryptedId = in.readString();
        devicePlatform = in.readString();
        schema = in.readString();
        gradeKey = in.readString();
        originalEffectId = in.readString();
        modelNamesSec = in.readString();
        recId = in.readString();
        logId = in.readString();
        tagsUpdatedAt = in.readString();
        tags = in.createStringArrayList();
        types = in.createStringArrayList();
        typesSec = in.createStringArrayList();
        children = in.createStringArrayList();
        childEffects = in.createTypedArrayList(CREATOR);
        requirements = in.createStringArrayList();
        requirementsSec = in.createStringArrayList();
        bindIds = in.createStringArrayList();
        music = in.createStringArrayList();
        challenge = in.createStringArrayList();
        effectType = in.readInt();
        source = in.readInt();
        hintFileFormat = in.readInt();
        ptime = in.readLong();
        iconUrl = in.readParcelable(UrlModel.class.getClassLoader());
        fileUrl = in.readParcelable(UrlModel.class.getClassLoader());
        hintIcon = in.readParcelable(UrlModel.class.getClassLoader());
        hintFile = in.readParcelable(UrlModel.class.getClassLoader());
        business = in.readByte() != 0;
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

    public String getTransResPath() {
        return transResPath;
    }

    public void setTransResPath(String transResPath) {
        this.transResPath = transResPath;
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

    public String getAdRawData() {
        return adRawData;
    }

    public void setAdRawData(String adRawData) {
        this.adRawData = adRawData;
    }

    public String getAd_raw_data() {
        return getAdRawData();
    }

    public void setAd_raw_data(String adRawData) {
        setAdRawData(adRawData);
    }

    public String getComposerParams() {
        return composerParams;
    }

    public void setComposerParams(String composerParams) {
        this.composerParams = composerParams;
    }

    public String getComposer_params() {
        return getComposerParams();
    }

    public void setComposer_params(String composerParams) {
        setComposerParams(composerParams);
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

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public String getDesignerId() {
        return designerId;
    }

    public void setDesignerId(String designerId) {
        this.designerId = designerId;
    }

    public String getDesigner_id() {
        return getDesignerId();
    }

    public void setDesigner_id(String designerId) {
        setDesignerId(designerId);
    }

    public String getDesignerEncryptedId() {
        return designerEncryptedId;
    }

    public void setDesignerEncryptedId(String designerEncryptedId) {
        this.designerEncryptedId = designerEncryptedId;
    }

    public String getDesigner_encrypted_id() {
        return getDesignerEncryptedId();
    }

    public void setDesigner_encrypted_id(String designerEncryptedId) {
        setDesignerEncryptedId(designerEncryptedId);
    }

    public String getDevicePlatform() {
        return devicePlatform;
    }

    public void setDevicePlatform(String devicePlatform) {
        this.devicePlatform = devicePlatform;
    }

    public String getDevice_platform() {
        return getDevicePlatform();
    }

    public void setDevice_platform(String devicePlatform) {
        setDevicePlatform(devicePlatform);
    }

    public String getSchema() {
        return schema;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }

    public String getGradeKey() {
        return gradeKey;
    }

    public void setGradeKey(String gradeKey) {
        this.gradeKey = gradeKey;
    }

    public String getGrade_key() {
        return getGradeKey();
    }

    public void setGrade_key(String gradeKey) {
        setGradeKey(gradeKey);
    }

    public String getOriginalEffectId() {
        return originalEffectId;
    }

    public void setOriginalEffectId(String originalEffectId) {
        this.originalEffectId = originalEffectId;
    }

    public String getOriginal_effect_id() {
        return getOriginalEffectId();
    }

    public void setOriginal_effect_id(String originalEffectId) {
        setOriginalEffectId(originalEffectId);
    }

    public String getModelNamesSec() {
        return modelNamesSec;
    }

    public void setModelNamesSec(String modelNamesSec) {
        this.modelNamesSec = modelNamesSec;
    }

    public String getModel_names_sec() {
        return getModelNamesSec();
    }

    public void setModel_names_sec(String modelNamesSec) {
        setModelNamesSec(modelNamesSec);
    }

    public String getRecId() {
        return recId;
    }

    public void setRecId(String recId) {
        this.recId = recId;
    }

    public String getLogId() {
        return logId;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public String getTagsUpdatedAt() {
        return tagsUpdatedAt;
    }

    public void setTagsUpdatedAt(String tagsUpdatedAt) {
        this.tagsUpdatedAt = tagsUpdatedAt;
    }

    public String getTags_updated_at() {
        return getTagsUpdatedAt();
    }

    public void setTags_updated_at(String tagsUpdatedAt) {
        setTagsUpdatedAt(tagsUpdatedAt);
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

    public List<String> getTypesSec() {
        return typesSec;
    }

    public void setTypesSec(List<String> typesSec) {
        this.typesSec = typesSec;
    }

    public List<String> getTypes_sec() {
        return getTypesSec();
    }

    public void setTypes_sec(List<String> typesSec) {
        setTypesSec(typesSec);
    }

    public List<String> getChildren() {
        return children;
    }

    public void setChildren(List<String> children) {
        this.children = children;
    }

    public List<Effect> getChildEffects() {
        return childEffects;
    }

    public void setChildEffects(List<Effect> childEffects) {
        this.childEffects = childEffects;
    }

    public List<String> getRequirements() {
        return requirements;
    }

    public void setRequirements(List<String> requirements) {
        this.requirements = requirements;
    }

    public List<String> getRequirementsSec() {
        return requirementsSec;
    }

    public void setRequirementsSec(List<String> requirementsSec) {
        this.requirementsSec = requirementsSec;
    }

    public List<String> getRequirements_sec() {
        return getRequirementsSec();
    }

    public void setRequirements_sec(List<String> requirementsSec) {
        setRequirementsSec(requirementsSec);
    }

    public List<String> getBindIds() {
        return bindIds;
    }

    public void setBindIds(List<String> bindIds) {
        this.bindIds = bindIds;
    }

    public List<String> getBind_ids() {
        return getBindIds();
    }

    public void setBind_ids(List<String> bindIds) {
        setBindIds(bindIds);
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

    public int getHintFileFormat() {
        return hintFileFormat;
    }

    public void setHintFileFormat(int hintFileFormat) {
        this.hintFileFormat = hintFileFormat;
    }

    public long getPtime() {
        return ptime;
    }

    public void setPtime(long ptime) {
        this.ptime = ptime;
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

    public UrlModel getHintFile() {
        return hintFile;
    }

    public void setHintFile(UrlModel hintFile) {
        this.hintFile = hintFile;
    }

    public boolean isBusiness() {
        return business;
    }

    public void setBusiness(boolean business) {
        this.business = business;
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
        dest.writeString(transResPath);
        dest.writeString(extra);
        dest.writeString(sdkExtra);
        dest.writeString(adRawData);
        dest.writeString(composerParams);
        dest.writeString(panel);
        dest.writeString(parentId);
        dest.writeString(parent);
        dest.writeString(designerId);
        dest.writeString(designerEncryptedId);
        dest.writeString(devicePlatform);
        dest.writeString(schema);
        dest.writeString(gradeKey);
        dest.writeString(originalEffectId);
        dest.writeString(modelNamesSec);
        dest.writeString(recId);
        dest.writeString(logId);
        dest.writeString(tagsUpdatedAt);
        dest.writeStringList(tags);
        dest.writeStringList(types);
        dest.writeStringList(typesSec);
        dest.writeStringList(children);
        dest.writeTypedList(childEffects);
        dest.writeStringList(requirements);
        dest.writeStringList(requirementsSec);
        dest.writeStringList(bindIds);
        dest.writeStringList(music);
        dest.writeStringList(challenge);
        dest.writeInt(effectType);
        dest.writeInt(source);
        dest.writeInt(hintFileFormat);
        dest.writeLong(ptime);
        dest.writeParcelable(iconUrl, flags);
        dest.writeParcelable(fileUrl, flags);
        dest.writeParcelable(hintIcon, flags);
        dest.writeParcelable(hintFile, flags);
        dest.writeByte((byte) (business ? 1 : 0));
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
