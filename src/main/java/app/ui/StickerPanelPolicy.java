/*
 * Sticker panel callbacks backed by an EditStickerScene. They read the scene's publish edit model,
 * its NLE editor host and its music edit host to decide whether the panel can be interacted with
 * or edited and where it sits on screen. Movement is always refused, time editing is always
 * allowed and no fixed size is given.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.creative.model.NowsExtra;
import com.ss.android.ugc.aweme.creative.model.NowsShootModel;
import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel;

import kotlin.Pair;

public final class StickerPanelPolicy implements StickerPanelCallbacks {
    public final EditStickerScene stickerHost;

    public StickerPanelPolicy(EditStickerScene sticker) {
        super();
        this.stickerHost = sticker;
    }

    @Override
    public InfoStickerModel getInfoStickerModel2() {
        return stickerHost.getPublishEditModel().getInfoStickerModel();
    }

    @Override
    public Pair<Integer, Integer> getFixedSize() {
        return null;
    }

    @Override
    public boolean isMovable() {
        return false;
    }

    @Override
    public boolean isInteractive() {
        EditStickerScene scene = stickerHost;
        NleEditorHost nle = (NleEditorHost) scene.nleEditorHostDelegate.getValue(scene, EditStickerScene.$$delegatedProperties[5]);
        // A missing editor host counts as ready, and interaction also needs the scene not to be
        // editing and the music edit page not to be showing.
        return (nle == null || nle.isReady()) && !stickerHost.isEditing() && !isEditPageVisible();
    }

    @Override
    public boolean isEditable() {
        // Editing is off whenever the model holds a Nows shoot.
        return !PublishEditHelper3.hasNowsShoot(stickerHost.getPublishEditModel());
    }

    @Override
    public boolean isTimeEditing() {
        return true;
    }

    @Override
    public int[] getLocationOnScreen(View parent) {
        // Only a Nows shoot that is not 9:16 gets a location, and every other case returns null;
        // for example, a non-9:16 shoot lays out the parent and yields {0, nav bottom offset}.
        if (PublishEditHelper3.hasNowsShoot(stickerHost.getPublishEditModel())) {
            NowsShootModel nowsShootModel = stickerHost.getPublishEditModel().creativeModel.nowsShootModel;
            NowsExtra nowsExtra = nowsShootModel != null ? nowsShootModel.nowsExtra : null;
            boolean is9To16Ratio = nowsExtra != null && nowsExtra.is9To16Ratio;
            if (is9To16Ratio) {
                return null;
            }
            LayoutHelper2.layoutInScene(stickerHost.requireSceneContext(), parent);
            return new int[]{0, ScreenOffsetCalculator.computeNavBottomOffset(stickerHost.requireSceneContext())};
        }
        return null;
    }

    private boolean isEditPageVisible() {
        MusicEditHost musicHost = stickerHost.getMusicEditHost();
        return musicHost != null && musicHost.isShowing();
    }
}
