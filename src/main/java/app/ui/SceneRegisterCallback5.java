/*
 * Receives the outcome of a PSP scene request made by PspStrategy. onSceneResult stores a non-null
 * scene in the owner's cache under the requested name. The start, failure and result callbacks
 * change no state.
 */
package app.ui;

public final class SceneRegisterCallback5 implements StrategyCallbackListener {

    public final PspStrategy owner;

    public final String sceneName;

    public SceneRegisterCallback5(PspStrategy owner, String sceneName) {
        this.owner = owner;
        this.sceneName = sceneName;
    }

    @Override
    public void onStart() {
    }

    // The messages below are built but not logged
    @Override
    public void onFailure(FailResult failResult) {
        StringBuilder sb = StringBuilderUtils.newBuilder()
                .append("registerStrategyWithTriggerConfig: fail = ")
                .append(failResult);
        StringBuilderUtils.build(sb);
    }

    @Override
    public void onResult(BusinessResult businessResult) {
        StringBuilder sb = StringBuilderUtils.newBuilder()
                .append("registerStrategyWithTriggerConfig: result = ")
                .append(businessResult);
        StringBuilderUtils.build(sb);
    }

    @Override
    public void onSceneResult(PSPScene scene, CallResult result) {
        // A null scene leaves the cache unchanged, so the owner's next lookup for this name misses
        // and sends another request.
        if (scene != null) {
            // put replaces any scene already cached under this name.
            owner.scenes.put(this.sceneName, scene);
        }
        StringBuilder sb = StringBuilderUtils.newBuilder()
                .append("on register scene success: scene = ")
                .append(scene);
        StringBuilderUtils.build(sb);
    }
}
