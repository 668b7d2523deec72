/*
 * Captures a DAO, uid, scene and sticker list. When invoked with a continuation, it runs
 * AvatarStickersDao.replaceAvatarStickersImpl with them, so the replacement can be passed around
 * as a one-argument suspend block.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class StickerBatchAction implements Function1 {
    public final AvatarStickerDao dao;
    public final String uid;
    public final String scene;
    public final List stickers;

    public StickerBatchAction(AvatarStickerDao dao, String uid, String scene, List stickers) {
        this.dao = dao;
        this.uid = uid;
        this.scene = scene;
        this.stickers = stickers;
    }

    @Override
    public final Object invoke(Object arg) {
        AvatarStickerDao currentDao = this.dao;
        String currentUid = this.uid;
        String currentScene = this.scene;
        List currentStickers = this.stickers;
        Continuation continuation = (Continuation) arg;
        // Throws NullPointerException here if the DAO is null, before the replacement starts.
        currentDao.getClass();
        return AvatarStickersDao.replaceAvatarStickersImpl(currentDao, currentUid, currentScene, currentStickers, continuation);
    }
}
