/*
 * A StageInfo that adds a needLogin flag. It passes success true, error code 0, an empty reason
 * and zero times to the base. It keeps its own stage field, which getStage and setStage read and
 * write, so the base class's stage field keeps the constructor value. Equality, hashing and text
 * cover only stage and needLogin.
 */
package app.ui;

public final class SchemaHandlerStageInfo extends StageInfo {
    public Stage stage;
    public boolean needLogin;

    @Override
    public Stage getStage() {
        return this.stage;
    }

    @Override
    public void setStage(Stage stage) {
        this.stage = stage;
    }

    public final boolean getNeedLogin() {
        return this.needLogin;
    }

    public final void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    public SchemaHandlerStageInfo(Stage stage, boolean needLogin) {
        super(stage, true, 0, "", 0L, 0L);
        this.stage = stage;
        this.needLogin = needLogin;
    }

    public final SchemaHandlerStageInfo copy(Stage stage, boolean needLogin) {
        return new SchemaHandlerStageInfo(stage, needLogin);
    }

    @Override
    public String toString() {
        return StringBuilderPool.release(StringBuilderPool.obtain().append("SchemaHandlerStageInfo(stage=")
                .append(this.stage).append(", needLogin=").append(this.needLogin).append(')'));
    }

    @Override
    public int hashCode() {
        // Stage must be non-null or this throws; the base fields do not affect the hash.
        return this.stage.hashCode() * 31 + HashCodes.ofBoolean(this.needLogin);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SchemaHandlerStageInfo)) {
            return false;
        }
        SchemaHandlerStageInfo info = (SchemaHandlerStageInfo) other;
        // Stages are compared by reference, and the base timing and error fields are ignored, so
        // infos that differ only in those fields are equal.
        if (this.stage != info.stage) {
            return false;
        }
        return this.needLogin == info.needLogin;
    }
}
