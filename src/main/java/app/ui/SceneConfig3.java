package app.ui;

/**
 * Immutable pair of a SceneMode and an expire time, with field-wise equality and hashing.
 */
public final class SceneConfig3 {
    public final long expireTime;
    public final SceneMode sceneType;

    public SceneConfig3(SceneMode sceneMode, long j) {
        this.sceneType = sceneMode;
        this.expireTime = j;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SceneConfig3)) {
            return false;
        }
        SceneConfig3 sceneConfig3 = (SceneConfig3) obj;
        // sceneType is compared by reference.
        if (this.sceneType != sceneConfig3.sceneType) {
            return false;
        }
        return this.expireTime == sceneConfig3.expireTime;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The result is 31*sceneType.hashCode() + hashLong(expireTime); a null sceneType makes
        // this throw NullPointerException.
        return (this.sceneType.hashCode() * 31) + ViewUtils5.hashLong(this.expireTime);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        // Printed under the SceneConfig label.
        newBuilder.append("SceneConfig(");
        newBuilder.append("sceneType=");
        newBuilder.append(this.sceneType);
        newBuilder.append(", expireTime=");
        newBuilder.append(this.expireTime);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
