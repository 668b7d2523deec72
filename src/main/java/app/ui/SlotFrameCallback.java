/*
 * For each frame, copies the raw ARGB_8888 buffer from position 0 into a new bitmap. It hands that
 * bitmap, with the stored flag and slot, to the editor host's retouch preview and always returns
 * true.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class SlotFrameCallback implements FrameProcessor2 {
    public final EditorHost2 target;
    public final boolean flag;
    public final NLETrackSlot slot;

    public SlotFrameCallback(EditorHost2 editorHost2, boolean flag, NLETrackSlot slot) {
        this.target = editorHost2;
        this.flag = flag;
        this.slot = slot;
    }

    @Override
    public final boolean processFrame(ByteBuffer buffer, int width, int height, int frameTime) {
        // A fresh bitmap is allocated for every frame; the buffer must hold at least width ×
        // height × 4 bytes.
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        createBitmap.copyPixelsFromBuffer(((Buffer) buffer).position(0));
        this.target.updateRetouchPreview(this.flag, this.slot, createBitmap);
        return true;
    }
}
