/*
 * Supplies a custom sticker's storage directory, canvas size and effect session from one
 * EditContext. Each getter reads the context again on every call.
 */
package app.ui;

import com.ss.android.vesdk.VESize;

import kotlin.Pair;

/**
 * 描述: 自定义贴纸的保存路径、画布尺寸与编辑会话。
 */
public final class StickerSource2 implements EffectInfo7 {

    public final EditContext editContext;

    public StickerSource2(EditContext context) {
        this.editContext = context;
    }

    @Override
    public String getName() {
        return ServiceLocator30.getInstance()
                .getServices()
                .getPathService()
                .resolvePath(editContext.getEditModel().getCreativeInfo(), PathScene.CUSTOM_STICKER, "", true);
    }

    @Override
    public Pair<Float, Float> getSize() {
        // Without a video size the reported size is (0.0, 0.0), not null.
        VESize size = editContext.videoSize;
        if (size != null) {
            return new Pair<>((float) size.width, (float) size.height);
        }
        return new Pair<>(0.0f, 0.0f);
    }

    @Override
    public EditorState3 getEffectSource() {
        AudioEffectController controller = editContext.getEditorState().getAudioController();
        if (controller != null) {
            EditorState3 session = controller.getSession();
            if (session != null) {
                return session;
            }
        }
        // This is thrown when either the audio controller or its session is null, so callers get a
        // session or an exception.
        throw new IllegalArgumentException("Required value was null.");
    }
}
