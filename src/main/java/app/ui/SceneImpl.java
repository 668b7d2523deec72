/*
 * Scene component that holds a DI container and its parent scene. It exposes itself both as the
 * API component and as a SceneApiComponent.
 */
package app.ui;

public final class SceneImpl extends BaseComponent2 implements SceneApiComponent, DiContainerOwner {
    public static final int MAX_SCENE_DEPTH = 8;
    public final DiContainer diContainer;
    public final SceneHost6 parentScene;

    public SceneImpl(DiContainer diContainer, SceneHost6 sceneHost6) {
        this.diContainer = diContainer;
        this.parentScene = sceneHost6;
    }

    @Override
    public ComponentMarker getApiComponent() {
        // The result of asSceneComponent is discarded, and the same instance is returned either
        // way.
        asSceneComponent();
        return this;
    }

    @Override
    public DiContainer getDiContainer() {
        return this.diContainer;
    }

    public final SceneHost6 getParentScene() {
        return this.parentScene;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public SceneApiComponent asSceneComponent() {
        return this;
    }
}
