/*
 * Immutable value made of two entrance flags and a reference scene, with equals, hashCode and
 * toString all defined over these three fields.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.content.BaseContent;

public final class ShareCommonParam {
    public final BaseContent.ReferenceSceneType referenceScene;
    public final boolean isFromStoryDm;
    public final boolean isQuickDm;

    public ShareCommonParam(boolean isFromStoryDMEntrance, boolean isQuickDMEntrance, BaseContent.ReferenceSceneType referenceSceneType) {
        this.isFromStoryDm = isFromStoryDMEntrance;
        this.isQuickDm = isQuickDMEntrance;
        this.referenceScene = referenceSceneType;
    }

    public final boolean equals(Object obj) {
        // The same reference returns true at once. Otherwise the other object must be a
        // ShareCommonParam with equal flags and the very same scene reference; two null scenes
        // also count as equal.
        if (this != obj) {
            if (!(obj instanceof ShareCommonParam)) {
                return false;
            }
            ShareCommonParam commonParam = (ShareCommonParam) obj;
            if (this.isFromStoryDm != commonParam.isFromStoryDm) {
                return false;
            }
            if (this.isQuickDm != commonParam.isQuickDm) {
                return false;
            }
            if (this.referenceScene != commonParam.referenceScene) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields in declaration order with a multiplier of 31 and adds 0 for a null
        // scene, so objects that are equal under equals get equal hashes.
        int result = ((ViewUtils.hashBoolean(this.isFromStoryDm) * 31) + ViewUtils.hashBoolean(this.isQuickDm)) * 31;
        BaseContent.ReferenceSceneType referenceSceneType = this.referenceScene;
        return result + (referenceSceneType == null ? 0 : referenceSceneType.hashCode());
    }

    public final String toString() {
        StringBuilder newBuilder = StringBuilderFactory.newBuilder();
        // The output is labelled CommonParam and uses the constructor parameter names, not the
        // field names.
        newBuilder.append("CommonParam(isFromStoryDMEntrance=").append(this.isFromStoryDm).append(", isQuickDMEntrance=").append(this.isQuickDm).append(", referenceScene=").append(this.referenceScene).append(')');
        return StringBuilderFactory.build(newBuilder);
    }
}
