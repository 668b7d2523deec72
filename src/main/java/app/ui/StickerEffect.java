/*
 * Represents one sticker effect behind the LiveEffect interface, answering most metadata calls by
 * reading through to the inherited effectModel and the rest from its own public fields.
 * Descriptive getters fall back to an empty string, null, zero or an empty list when no model is
 * attached, so a model must be attached before its data appears. Most boolean states live as bits
 * of the int flags field, written through setFlag and read through hasFlag, while loaded and
 * flagChecked are separate fields. copy() builds a shallow duplicate, and a weak reference to an
 * EffectItem supplies entity name and ids only while that item stays reachable.
 */
package app.ui;

import com.bytedance.android.live.base.model.UrlModel;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.tiktok.lite.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class StickerEffect extends DefaultLiveEffect {
    /**
     * Starts as the shared EmptyList2.INSTANCE rather than a fresh list; setComposerConfigs
     * replaces the reference and copy() shares it.
     */
    public List<LiveEffect.ComposerConfig> composerConfigs = EmptyList2.INSTANCE;
    public LiveEffect.StickerSDKExtra sdkExtra;
    public String tagPrefix = "";
    /**
     * Returned live by getExtraTags and appended to by addExtraTag; copy() hands the same list to
     * the duplicate, so a tag added through either object shows in both.
     */
    public ArrayList<String> extraTags = new ArrayList<>();
    /**
     * -1 marks an id not yet assigned; this numeric id is kept apart from the string id that getId
     * reads from the model.
     */
    public long effectId = -1L;
    public String adTag;
    public String hintUrlValue;
    public String ownerTag;
    public String zipFilePath;
    public String designerIdValue;
    public String panelUrlValue;
    /**
     * Kept non-null by setSessionId, which turns null into an empty string; direct writes to this
     * public field bypass that.
     */
    public String sessionId = "";
    public EffectLogParams logParams = new EffectLogParams();
    public EffectType sourceType = EffectType.NORMAL;
    /**
     * Both times start at -1 until setStartTime or setEndTime is called; nothing here checks that
     * the end follows the start.
     */
    public long startTime = -1L;
    public long endTime = -1L;
    public String localPath = "";
    public String localName = "";
    /**
     * Backs isLoaded and setLoadedFlag only; bit 4 of flags, written by setLoaded and read by
     * isFlagFour, is separate, so the two can hold different values.
     */
    public boolean loaded;
    /**
     * Its own field, independent of bit 524288 used by isChecked and markChecked.
     */
    public boolean flagChecked;
    /**
     * Stored with a wildcard element type; getLiveEffects casts it back without a check.
     */
    public List<? extends LiveEffect> liveEffects;
    public Integer position;
    public String iconUrlValue;
    public EffectSource downloadState;
    public String searchId;
    public String searchKey;
    /**
     * -1 until the public field is written directly, since this class has no setter for it; copy()
     * carries the value over.
     */
    public int priority = -1;
    /**
     * Weak, so the referenced EffectItem can be collected; the three entity getters then return
     * null.
     */
    public WeakReference<EffectItem> effectRef;
    public Integer extraInt;
    public int downloadOrder;
    public int state;
    /**
     * Final and created per instance; copy() does not carry entries over, so a duplicate starts
     * with an empty list.
     */
    public final List<Integer> childIds = new ArrayList<>();
    /**
     * Bit set for the boolean states; each mask used below is a single bit, from 1 up to
     * 134217728, and all are positive ints.
     */
    public int flags;

    @Override
    public final long getEffectId() {
        return this.effectId;
    }

    @Override
    public final void setEffectId(long j) {
        this.effectId = j;
    }

    /**
     * Constant -1 whatever the state of the object; getMsgId below behaves the same.
     */
    @Override
    public final long getGiftId() {
        return -1L;
    }

    @Override
    public final long getMsgId() {
        return -1L;
    }

    @Override
    public final EffectLogParams getLogParams() {
        return this.logParams;
    }

    /**
     * Reads bit 4, the bit that setLoaded writes, not the loaded field.
     */
    @Override
    public final boolean isFlagFour() {
        return hasFlag(4);
    }

    /**
     * Writes only the loaded field that isLoaded reads; bit 4 of flags is untouched.
     */
    @Override
    public final void setLoadedFlag(boolean loaded) {
        this.loaded = loaded;
    }

    /**
     * Sets bit 16384, which lets isReady report true when the available bit is clear.
     */
    @Override
    public final void setCached(boolean cached) {
        setFlag(16384, cached);
    }

    /**
     * Bit 4096 is written by setFlagged4096.
     */
    @Override
    public final boolean isDirtyFlag() {
        return hasFlag(4096);
    }

    /**
     * Bit 1 is written by setEnabledFlag.
     */
    @Override
    public final boolean isSelected() {
        return hasFlag(1);
    }

    @Override
    public final void setEnabledFlag(boolean enabled) {
        setFlag(1, enabled);
    }

    /**
     * No named setter in this class writes bit 512; only setFlag or a direct flags write does.
     */
    @Override
    public final boolean isFlagged512() {
        return hasFlag(512);
    }

    @Override
    public final boolean isChecked() {
        return hasFlag(524288);
    }

    /**
     * One-way: sets bit 524288, and only setFlag can clear it again.
     */
    @Override
    public final void markChecked() {
        setFlag(524288, true);
    }

    /**
     * One-way set of bit 256, read back by isFlagged256.
     */
    @Override
    public final void setFlagged() {
        setFlag(256, true);
    }

    @Override
    public final boolean isFlagged256() {
        return hasFlag(256);
    }

    @Override
    public final boolean isFlagChecked() {
        return this.flagChecked;
    }

    @Override
    public final void setFlagChecked(boolean flagged) {
        this.flagChecked = flagged;
    }

    @Override
    public final boolean isVisible() {
        return hasFlag(32768);
    }

    @Override
    public final void setVisible(boolean visible) {
        setFlag(32768, visible);
    }

    @Override
    public final boolean isBundled() {
        return hasFlag(64);
    }

    @Override
    public final void setBundled(boolean bundled) {
        setFlag(64, bundled);
    }

    /**
     * Bit 4194304 has no named setter here; it arrives only through setFlag, the public flags
     * field or copy().
     */
    @Override
    public final boolean hasModelFlag() {
        return hasFlag(4194304);
    }

    /**
     * Bit 2 is written by setFlagTwo.
     */
    @Override
    public final boolean isUnlocked() {
        return hasFlag(2);
    }

    @Override
    public final void setFlagTwo(boolean flag) {
        setFlag(2, flag);
    }

    @Override
    public final boolean isAvailable() {
        return hasFlag(262144);
    }

    @Override
    public final void setFlagged4096(boolean flagged) {
        setFlag(4096, flagged);
    }

    /**
     * No getter in this class reads bit 16777216.
     */
    @Override
    public final void setFlagged16777216(boolean flagged) {
        setFlag(16777216, flagged);
    }

    @Override
    public final void setAvailable(boolean available) {
        setFlag(262144, available);
    }

    @Override
    public final boolean isPinned() {
        return hasFlag(1024);
    }

    /**
     * One-way: sets bit 1024; clearing needs setFlag directly.
     */
    @Override
    public final void setPinned() {
        setFlag(1024, true);
    }

    /**
     * The boxed result is autoboxed from hasFlag, so it is never null.
     */
    @Override
    public final Boolean isEnabled() {
        return hasFlag(8);
    }

    @Override
    public final void setEnabled(boolean enabled) {
        setFlag(8, enabled);
    }

    @Override
    public final boolean isHidden() {
        return hasFlag(8192);
    }

    @Override
    public final void setHidden(boolean hidden) {
        setFlag(8192, hidden);
    }

    @Override
    public final boolean isLocked() {
        return hasFlag(128);
    }

    @Override
    public final void setLocked(boolean locked) {
        setFlag(128, locked);
    }

    @Override
    public final boolean isLoaded() {
        return this.loaded;
    }

    /**
     * Writes bit 4 of flags, read back by isFlagFour; isLoaded reads the separate loaded field,
     * which only setLoadedFlag changes.
     */
    @Override
    public final void setLoaded(boolean loaded) {
        setFlag(4, loaded);
    }

    /**
     * Bit 2097152 has no named setter here.
     */
    @Override
    public final boolean isPlayable() {
        return hasFlag(2097152);
    }

    @Override
    public final EffectType getSourceType() {
        return this.sourceType;
    }

    @Override
    public final void setSourceType(EffectType type) {
        this.sourceType = type;
    }

    /**
     * Bit 131072 is written by setDownloaded.
     */
    @Override
    public final boolean isOffline() {
        return hasFlag(131072);
    }

    @Override
    public final void setDownloaded(boolean downloaded) {
        setFlag(131072, downloaded);
    }

    /**
     * True when bit 32, written by setTrusted, is set, or when a sticker SDK extra is attached and
     * its pl field is non-null; either source alone is enough.
     */
    @Override
    public final boolean hasSdkExtra() {
        if (hasFlag(32)) {
            return true;
        }
        if (this.sdkExtra != null && this.sdkExtra.pl != null) {
            return true;
        }
        return false;
    }

    @Override
    public final void setTrusted(boolean trusted) {
        setFlag(32, trusted);
    }

    /**
     * Two paths: with the available bit 262144 set, readiness needs a non-empty zipFilePath and an
     * existing file at getFilePath(), the model's unzip path, and a null zipFilePath returns false
     * at once. With the available bit clear, the cached bit 16384 alone decides. Example: flags
     * 16384 gives true with no file check, while flags 262144 plus 16384 with an empty zipFilePath
     * gives false, because the cached bit is not consulted on that path.
     */
    @Override
    public final boolean isReady() {
        if (isAvailable()) {
            String zipPath = this.zipFilePath;
            if (zipPath != null) {
                // The length test runs first, so an empty path skips the file-system lookup.
                if (zipPath.length() > 0 && new LocalFile(getFilePath()).exists()) {
                    return true;
                }
            } else {
                return false;
            }
        } else if (hasFlag(16384)) {
            return true;
        }
        return false;
    }

    /**
     * Like the other string getters that read effectModel, substitutes an empty string when the
     * model or its value is null, so callers need no null checks.
     */
    @Override
    public final String getHint() {
        Effect effect = this.effectModel;
        if (effect != null) {
            String string = effect.getHint();
            if (string != null) {
                return string;
            }
        }
        return "";
    }

    @Override
    public final String getName() {
        Effect effect = this.effectModel;
        if (effect != null) {
            String string = effect.getName();
            if (string != null) {
                return string;
            }
        }
        return "";
    }

    @Override
    public final String getSchema() {
        Effect effect = this.effectModel;
        if (effect != null) {
            String string = effect.getSchema();
            if (string != null) {
                return string;
            }
        }
        return "";
    }

    /**
     * Unlike the string getters, list getters such as this one return null when no model is
     * attached and otherwise pass through whatever the model returns, null included.
     */
    @Override
    public final List<String> getChildren() {
        Effect effect = this.effectModel;
        if (effect != null) {
            return effect.getChildren();
        }
        return null;
    }

    @Override
    public final List<String> getBindIds() {
        Effect effect = this.effectModel;
        if (effect != null) {
            return effect.getBindIds();
        }
        return null;
    }

    /**
     * The one list getter here that substitutes EmptyList2.INSTANCE for a missing model or a null
     * model list.
     */
    @Override
    public final List<String> getRequirements() {
        List lst;
        Effect effect = this.effectModel;
        if (effect != null) {
            lst = effect.getRequirements();
            if (lst != null) {
                return lst;
            }
        }
        return EmptyList2.INSTANCE;
    }

    /**
     * Returns the live backing list, not a copy.
     */
    @Override
    public final List<String> getExtraTags() {
        return this.extraTags;
    }

    @Override
    public final void addExtraTag(String extraTag) {
        this.extraTags.add(extraTag);
    }

    @Override
    public final List<String> getTags() {
        Effect effect = this.effectModel;
        if (effect != null) {
            return effect.getTags();
        }
        return null;
    }

    @Override
    public final String getTagsUpdatedAt() {
        Effect effect = this.effectModel;
        if (effect != null) {
            String string = effect.getTagsUpdatedAt();
            if (string != null) {
                return string;
            }
        }
        return "";
    }

    /**
     * 0 when no model is attached, as with the other int getters that read the model.
     */
    @Override
    public final int getEffectType() {
        Effect effect = this.effectModel;
        if (effect != null) {
            return effect.getEffect_type();
        }
        return 0;
    }

    @Override
    public final long getPublishTime() {
        Effect effect = this.effectModel;
        if (effect != null) {
            return effect.getPtime();
        }
        return 0L;
    }

    @Override
    public final boolean isExported() {
        return hasFlag(134217728);
    }

    @Override
    public final void setExported(boolean exported) {
        setFlag(134217728, exported);
    }

    @Override
    public final boolean isInstalled() {
        return hasFlag(16);
    }

    @Override
    public final void setInstalled(boolean installed) {
        setFlag(16, installed);
    }

    @Override
    public final String getComposerParams() {
        Effect effect = this.effectModel;
        if (effect != null) {
            String string = effect.getComposerParams();
            if (string != null) {
                return string;
            }
        }
        return "";
    }

    @Override
    public final String getOwnerTag() {
        return this.ownerTag;
    }

    @Override
    public final void setOwnerTag(String ownerTag) {
        this.ownerTag = ownerTag;
    }

    @Override
    public final String getAdRawData() {
        Effect effect = this.effectModel;
        if (effect != null) {
            String string = effect.getAdRawData();
            if (string != null) {
                return string;
            }
        }
        return "";
    }

    /**
     * Returns the model's raw SDK extra string, not the StickerSDKExtra object held in sdkExtra;
     * null without a model.
     */
    @Override
    public final String getSdkExtra() {
        Effect effect = this.effectModel;
        if (effect != null) {
            return effect.getSdkExtra();
        }
        return null;
    }

    @Override
    public final String getAdTag() {
        return this.adTag;
    }

    @Override
    public final void setAdTag(String adTag) {
        this.adTag = adTag;
    }

    @Override
    public final List<String> getTypes() {
        Effect effect = this.effectModel;
        if (effect != null) {
            return effect.getTypes();
        }
        return null;
    }

    @Override
    public final List<String> getChallenge() {
        Effect effect = this.effectModel;
        if (effect != null) {
            return effect.getChallenge();
        }
        return null;
    }

    @Override
    public final String getDesignerId() {
        Effect effect = this.effectModel;
        if (effect != null) {
            return effect.getDesignerId();
        }
        return null;
    }

    @Override
    public final List<String> getTypesSec() {
        Effect effect = this.effectModel;
        if (effect != null) {
            return effect.getTypes_sec();
        }
        return null;
    }

    @Override
    public final List<String> getRequirementsSec() {
        Effect effect = this.effectModel;
        if (effect != null) {
            return effect.getRequirements_sec();
        }
        return null;
    }

    @Override
    public final String getModelNamesSec() {
        Effect effect = this.effectModel;
        if (effect != null) {
            return effect.getModel_names_sec();
        }
        return null;
    }

    @Override
    public final String getOriginalEffectId() {
        Effect effect = this.effectModel;
        if (effect != null) {
            return effect.getOriginal_effect_id();
        }
        return null;
    }

    @Override
    public final String getDesignerEncryptedId() {
        Effect effect = this.effectModel;
        if (effect != null) {
            String string = effect.getDesignerEncryptedId();
            if (string != null) {
                return string;
            }
        }
        return "";
    }

    @Override
    public final int getHintFileFormat() {
        Effect effect = this.effectModel;
        if (effect != null) {
            return effect.getHintFileFormat();
        }
        return 0;
    }

    @Override
    public final List<String> getMusic() {
        Effect effect = this.effectModel;
        if (effect != null) {
            return effect.getMusic();
        }
        return null;
    }

    @Override
    public final String getParent() {
        Effect effect = this.effectModel;
        if (effect != null) {
            return effect.getParent();
        }
        return null;
    }

    @Override
    public final int getSource() {
        Effect effect = this.effectModel;
        if (effect != null) {
            return effect.getSource();
        }
        return 0;
    }

    @Override
    public final String getExtra() {
        Effect effect = this.effectModel;
        if (effect != null) {
            return effect.getExtra();
        }
        return null;
    }

    /**
     * Drops the value without notice when no model is attached, so a later getExtra still returns
     * null.
     */
    @Override
    public final void setExtra(String extra) {
        Effect effect = this.effectModel;
        if (effect != null) {
            effect.setExtra(extra);
        }
    }

    /**
     * Returns the model's unzip path, not its zip path; isReady checks this path on disk.
     */
    @Override
    public final String getFilePath() {
        Effect effect = this.effectModel;
        if (effect != null) {
            String string = effect.getUnzipPath();
            if (string != null) {
                return string;
            }
        }
        return "";
    }

    /**
     * Ignores its argument; the file path comes only from the model through getFilePath.
     */
    @Override
    public final void setFilePath(String filePath) {
    }

    @Override
    public final String getEffectZipPath() {
        Effect effect = this.effectModel;
        if (effect != null) {
            String string = effect.getZipPath();
            if (string != null) {
                return string;
            }
        }
        return "";
    }

    @Override
    public final boolean isLinked() {
        return hasFlag(67108864);
    }

    /**
     * A null argument clears bit 67108864, the same as false.
     */
    @Override
    public final void setLinked(Boolean flag) {
        setFlag(67108864, flag != null ? flag.booleanValue() : false);
    }

    @Override
    public final void setDeletable(boolean flag) {
        setFlag(33554432, flag);
    }

    @Override
    public final boolean isDeletable() {
        return hasFlag(33554432);
    }

    @Override
    public final long getStartTime() {
        return this.startTime;
    }

    @Override
    public final long getEndTime() {
        return this.endTime;
    }

    @Override
    public final void setEndTime(long j) {
        this.endTime = j;
    }

    @Override
    public final void setExtraInt(Integer num) {
        this.extraInt = num;
    }

    @Override
    public final Integer getExtraInt() {
        return this.extraInt;
    }

    /**
     * The model's string id, distinct from the numeric effectId field.
     */
    @Override
    public final String getId() {
        Effect effect = this.effectModel;
        if (effect != null) {
            String string = effect.getId();
            if (string != null) {
                return string;
            }
        }
        return "";
    }

    @Override
    public final String getGradeKey() {
        Effect effect = this.effectModel;
        if (effect != null) {
            String string = effect.getGradeKey();
            if (string != null) {
                return string;
            }
        }
        return "";
    }

    /**
     * Logs the model and its panel under the EffectDebug tag on every call, including the call
     * made inside copy(), then returns the panel or an empty string.
     */
    @Override
    public final String getPanel() {
        StringBuilder stringBuilder = StringBuilderUtils.newBuilder().append("getPanel: ").append(this.effectModel).append(", ");
        Effect effect = this.effectModel;
        AppLogger.debug("EffectDebug", StringBuilderUtils.build(stringBuilder.append(effect != null ? effect.getPanel() : null)));
        Effect effect2 = this.effectModel;
        if (effect2 != null) {
            String string = effect2.getPanel();
            if (string != null) {
                return string;
            }
        }
        return "";
    }

    @Override
    public final void setPanel(String panel) {
        // Null panels are ignored, and without a model nothing is stored; the change lands on the
        // model object, which copies of this effect share.
        if (panel != null) {
            Effect effect = this.effectModel;
            if (effect != null) {
                effect.setPanel(panel);
            }
        }
    }

    @Override
    public final String getDevicePlatform() {
        Effect effect = this.effectModel;
        if (effect != null) {
            String string = effect.getDevicePlatform();
            if (string != null) {
                return string;
            }
        }
        return "";
    }

    @Override
    public final int getState() {
        return this.state;
    }

    @Override
    public final void setState(int state) {
        this.state = state;
    }

    /**
     * Ignores its argument; nothing in this class keeps a resource tag.
     */
    @Override
    public final void setResourceTag(String resourceTag) {
    }

    /**
     * Always empty; setTitle stores nothing, so a title passed in is not kept.
     */
    @Override
    public final String getTitle() {
        return "";
    }

    @Override
    public final void setTitle(String title) {
    }

    @Override
    public final void setLocalName(String localName) {
        this.localName = localName;
    }

    @Override
    public final void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    @Override
    public final String getLocalName() {
        return this.localName;
    }

    @Override
    public final String getLocalPath() {
        return this.localPath;
    }

    /**
     * Null when no reference was set, when the item has been collected, or when the item's own
     * name is null.
     */
    @Override
    public final String getNameFromEntity() {
        EffectItem effectItem;
        String string;
        Reference<EffectItem> reference = this.effectRef;
        if (reference != null) {
            effectItem = reference.get();
        } else {
            effectItem = null;
        }
        if (effectItem != null) {
            string = effectItem.getName();
        } else {
            string = null;
        }
        return string;
    }

    /**
     * Formats the entity's numeric effect id as decimal text, e.g. 42 becomes "42"; null when the
     * reference is unset or cleared.
     */
    @Override
    public final String getEffectIdText() {
        EffectItem effectItem;
        String str;
        Reference<EffectItem> reference = this.effectRef;
        if (reference != null) {
            effectItem = reference.get();
        } else {
            effectItem = null;
        }
        if (effectItem != null) {
            str = Long.valueOf(effectItem.getEffectId()).toString();
        } else {
            str = null;
        }
        return str;
    }

    /**
     * Same weak-reference lookup as getNameFromEntity, returning the entity's resource id or null.
     */
    @Override
    public final String getResourceIdFromEntity() {
        EffectItem effectItem;
        String string;
        Reference<EffectItem> reference = this.effectRef;
        if (reference != null) {
            effectItem = reference.get();
        } else {
            effectItem = null;
        }
        if (effectItem != null) {
            string = effectItem.getResourceId();
        } else {
            string = null;
        }
        return string;
    }

    /**
     * Shallow duplicate: the model, lists, log params, SDK extra and weak reference are shared by
     * reference, while primitives and the flags int are copied by value, and childIds is not
     * transferred. setExported rewrites a bit already carried in flags, and setPanel(getPanel())
     * writes the model's panel back onto the same shared model and logs once.
     */
    @Override
    public final LiveEffect copy() {
        StickerEffect newEffect = new StickerEffect();
        newEffect.effectModel = this.effectModel;
        newEffect.effectId = this.effectId;
        // Copying the whole int carries every flag bit; later setFlag calls on either object stay
        // independent.
        newEffect.flags = this.flags;
        newEffect.composerConfigs = this.composerConfigs;
        newEffect.sdkExtra = this.sdkExtra;
        newEffect.tagPrefix = this.tagPrefix;
        // Same list object, not a copy; tags added later through either effect appear in both.
        newEffect.extraTags = this.extraTags;
        newEffect.adTag = this.adTag;
        newEffect.hintUrlValue = this.hintUrlValue;
        newEffect.ownerTag = this.ownerTag;
        newEffect.zipFilePath = this.zipFilePath;
        newEffect.designerIdValue = this.designerIdValue;
        newEffect.panelUrlValue = this.panelUrlValue;
        newEffect.sessionId = this.sessionId;
        newEffect.position = this.position;
        newEffect.iconUrlValue = this.iconUrlValue;
        newEffect.logParams = this.logParams;
        newEffect.sourceType = this.sourceType;
        newEffect.downloadState = this.downloadState;
        newEffect.searchId = this.searchId;
        newEffect.searchKey = this.searchKey;
        newEffect.priority = this.priority;
        newEffect.startTime = this.startTime;
        newEffect.endTime = this.endTime;
        newEffect.localPath = this.localPath;
        newEffect.localName = this.localName;
        newEffect.downloadOrder = this.downloadOrder;
        newEffect.effectRef = this.effectRef;
        newEffect.liveEffects = this.liveEffects;
        newEffect.extraInt = this.extraInt;
        newEffect.state = this.state;
        newEffect.loaded = this.loaded;
        newEffect.setExported(isExported());
        newEffect.flagChecked = this.flagChecked;
        newEffect.setPanel(getPanel());
        return newEffect;
    }

    @Override
    public final LiveEffect.StickerSDKExtra getStickerSdkExtra() {
        return this.sdkExtra;
    }

    @Override
    public final void setStickerSdkExtra(LiveEffect.StickerSDKExtra stickerSDKExtra) {
        this.sdkExtra = stickerSDKExtra;
    }

    @Override
    public final String getTagPrefix() {
        return this.tagPrefix;
    }

    @Override
    public final void setTagPrefix(String tagPrefix) {
        this.tagPrefix = tagPrefix;
    }

    @Override
    public final String getSessionId() {
        return this.sessionId;
    }

    @Override
    public final void setSessionId(String sessionId) {
        // Normalizes null to an empty string, so getSessionId returns non-null after this call.
        if (sessionId == null) {
            sessionId = "";
        }
        this.sessionId = sessionId;
    }

    @Override
    public final String getZipFilePath() {
        return this.zipFilePath;
    }

    @Override
    public final void setZipFilePath(String zipFilePath) {
        this.zipFilePath = zipFilePath;
    }

    @Override
    public final String getIconUrlValue() {
        return this.iconUrlValue;
    }

    @Override
    public final void setIconUrl(String iconUrl) {
        this.iconUrlValue = iconUrl;
    }

    @Override
    public final String getDesignerIdValue() {
        return this.designerIdValue;
    }

    @Override
    public final void setDesignerIdValue(String id) {
        this.designerIdValue = id;
    }

    @Override
    public final String getHintUrlValue() {
        return this.hintUrlValue;
    }

    @Override
    public final void setHintUrl(String url) {
        this.hintUrlValue = url;
    }

    @Override
    public final String getPanelUrlValue() {
        return this.panelUrlValue;
    }

    @Override
    public final void setPanelUrl(String url) {
        this.panelUrlValue = url;
    }

    @Override
    public final Integer getPosition() {
        return this.position;
    }

    @Override
    public final void setPosition(Integer position) {
        this.position = position;
    }

    @Override
    public final EffectSource getDownloadState() {
        return this.downloadState;
    }

    @Override
    public final void setDownloadState(EffectSource downloadState) {
        this.downloadState = downloadState;
    }

    @Override
    public final String getSearchId() {
        return this.searchId;
    }

    @Override
    public final void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    @Override
    public final String getSearchKey() {
        // Substitutes an empty string for a null search key; the field itself may stay null.
        String string = this.searchKey;
        return string != null ? string : "";
    }

    @Override
    public final void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    @Override
    public final boolean isSecure() {
        return this.hasFlag(1048576);
    }

    @Override
    public final void setSecure(boolean secure) {
        this.setFlag(1048576, secure);
    }

    @Override
    public final void setDownloadOrder(int downloadOrder) {
        this.downloadOrder = downloadOrder;
    }

    @Override
    public final int getDownloadOrder() {
        return this.downloadOrder;
    }

    @Override
    public final void setAlive(boolean alive) {
        // Bit 65536, read back by isAlive.
        this.setFlag(65536, alive);
    }

    @Override
    public final boolean isAlive() {
        return this.hasFlag(65536);
    }

    @Override
    public final int getPriority() {
        return this.priority;
    }

    @Override
    public final boolean isDefault() {
        return hasFlag(8388608);
    }

    /**
     * Writes bit 8388608, which isDefault reads.
     */
    @Override
    public final void setFlagBit(boolean flag) {
        this.setFlag(8388608, flag);
    }

    /**
     * This and the following setters for playback hint, expire time and version ignore their
     * arguments and keep nothing.
     */
    @Override
    public final void setPlayPosition(long position) {
    }

    @Override
    public final void setPlaybackHint(long hint) {
    }

    @Override
    public final void setExpireTime(long expireTime) {
    }

    @Override
    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public final void setVersion(int version) {
    }

    @Override
    public final void setEffectRef(LiveEffect liveEffect) {
        // Casts to EffectItem, so a LiveEffect of another type throws ClassCastException; a null
        // argument yields a reference whose get() returns null.
        this.effectRef = new WeakReference<EffectItem>((EffectItem) liveEffect);
    }

    @Override
    public final String getResourceId() {
        Effect effect = this.effectModel;
        if (effect != null) {
            String string = effect.getResourceId();
            if (string != null) {
                return string;
            }
        }
        return "";
    }

    @Override
    public final String getResourceIdValue() {
        // Same result as getResourceId, including its empty-string fallback.
        return this.getResourceId();
    }

    @Override
    public final UrlModel getFileUrlModel() {
        // Keys the URL model by resource id plus "_file", e.g. "abc_file"; with no model the key
        // becomes "_file" and the URL argument is null.
        StringBuilder stringBuilder = StringBuilderUtils.newBuilder().append(this.getResourceId()).append("_file");
        Effect effect = this.effectModel;
        return EffectModelUtils.createUrlModel(StringBuilderUtils.build(stringBuilder), effect != null ? effect.getFileUrl() : null);
    }

    @Override
    public final UrlModel getHintFileModel() {
        // Key is resource id plus "_hint"; the URL comes from the model's hint file, or null
        // without a model.
        StringBuilder stringBuilder = StringBuilderUtils.newBuilder().append(this.getResourceId()).append("_hint");
        Effect effect = this.effectModel;
        return EffectModelUtils.createUrlModel(StringBuilderUtils.build(stringBuilder), effect != null ? effect.getHintFile() : null);
    }

    @Override
    public final UrlModel getHintIconModel() {
        // Reads the resource id straight from the model instead of getResourceId, so with no model
        // the builder appends the text null, giving the key "null_hint"; the key uses the same
        // "_hint" suffix as getHintFileModel.
        StringBuilder stringBuilder = StringBuilderUtils.newBuilder().append(this.effectModel != null ? this.effectModel.getResourceId() : null).append("_hint");
        return EffectModelUtils.createUrlModel(StringBuilderUtils.build(stringBuilder), this.effectModel != null ? this.effectModel.getHintIcon() : null);
    }

    @Override
    public final UrlModel getTransFileModel() {
        // Key is resource id plus "_trans", paired with the model's trans file URL or null.
        StringBuilder stringBuilder = StringBuilderUtils.newBuilder().append(this.getResourceId()).append("_trans");
        Effect effect = this.effectModel;
        return EffectModelUtils.createUrlModel(StringBuilderUtils.build(stringBuilder), effect != null ? effect.getTrans_file_url() : null);
    }

    @Override
    public final int getIconRes() {
        // Fixed drawable resource regardless of the effect's state or model.
        return R.drawable.ejx;
    }

    @Override
    public final UrlModel getIcon() {
        StringBuilder stringBuilder = StringBuilderUtils.newBuilder();
        // Same keying as getHintIconModel with an "_icon" suffix; a missing model yields
        // "null_icon" and a null URL argument.
        StringBuilder stringBuilder1 = stringBuilder.append(this.effectModel != null ? this.effectModel.getResourceId() : null).append("_icon");
        Effect effect = this.effectModel;
        return EffectModelUtils.createUrlModel(StringBuilderUtils.build(stringBuilder1), effect != null ? effect.getIcon_url() : null);
    }

    @Override
    public final List<LiveEffect> getLiveEffects() {
        // Unchecked cast of the stored wildcard list; the same list object is returned, so callers
        // adding to it must respect its real element type.
        return (List<LiveEffect>) this.liveEffects;
    }

    @Override
    public final void setLiveEffects(List<? extends LiveEffect> liveEffects) {
        this.liveEffects = liveEffects;
    }

    @Override
    public final List<Integer> getChildIds() {
        // Live list owned by this instance; callers fill and read it directly.
        return this.childIds;
    }

    @Override
    public final List<LiveEffect.ComposerConfig> getComposerConfigs() {
        return this.composerConfigs;
    }

    @Override
    public final void setComposerConfigs(List<LiveEffect.ComposerConfig> composerConfigs) {
        // Stores the reference as given, null included, so getComposerConfigs returns exactly what
        // was passed.
        this.composerConfigs = composerConfigs;
    }

    // State bits are packed into the flags field.
    public final boolean hasFlag(int flag) {
        int mask = flags;
        // A mask with several bits returns true when any of them is set, e.g. flags 4 and mask 6
        // gives 4, which is above 0; the comparison relies on masks below bit 31, as every mask in
        // this class is.
        return (mask & flag) > 0;
    }

    public final void setFlag(int flag, boolean hasFlag) {
        // Sets or clears only the bits in the mask and leaves the rest, e.g. flags 5 with
        // setFlag(4, false) gives 5 & ~4 = 1, and setFlag(2, true) on that gives 3.
        if (hasFlag) {
            this.flags |= flag;
        } else {
            this.flags &= ~flag;
        }
    }
}
