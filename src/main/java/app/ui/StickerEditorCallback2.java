/*
 * Handles sticker editing callbacks for an EditStickerScene. It binds the data of each added text
 * sticker to the scene's text-reading view, reports a ShortVideoCommonParams event built from the
 * text edit state on finish, and switches touch input off and on around a gesture. The scene's
 * touchHandled flag is shared state: it lets the press setup run once until a release clears it.
 */
package app.ui;

import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData;
import com.ss.android.ugc.aweme.shortvideo.model.ShortVideoCommonParams;

public final class StickerEditorCallback2 implements StickerAddListener
{
	public final EditStickerScene owner;

	public StickerEditorCallback2(EditStickerScene scene)
	{
		this.owner = scene;
	}

	@Override
	public void onTextAdded(final TextStickerItem item)
	{
		TextStickerData data = item.getData();
		// Nothing is bound if the sticker has no data or the scene has no text-reading view.
		if (data != null) {
			TextReadingView view = owner.textReadingView;
			if (view != null) {
				String s = data.getSpeakerID();
				// A missing speaker id is passed as an empty string, so bindTtsData is not given
				// null from this path.
				if (s == null) {
					s = "";
				}
				view.bindTtsData(s, data);
			}
		}
	}

	@Override
	public void onFinish()
	{
		final TextEditState state = owner.getTextEditState();
		final ShortVideoCommonParams aParam = new ShortVideoCommonParams(
			state.mShootWay,
			ContentInfoUtils.getContentSourceType(state),
			ContentInfoUtils.getContentTypeStr(state),
			state.getCreationId(), 0, 0, 0, 0, "", null, "", "", "");
		EventLogger12.report(aParam);
	}

	@Override
	public void onTextRemoved(final TextStickerItem item)
	{
		if (SceneContextKt.getActivity(owner) == null) {
			return;
		}
	}

	@Override
	public void onStateEvent(final TouchEventData data)
	{
		final EditStickerScene scene = owner;
		// On release, all four touch settings are turned back on unless the touch ended inside the
		// time edit view. Clearing touchHandled then lets the next press run the setup again.
		if (data.isRelease) {
			if (!data.isInTimeEditView) {
				scene.getTouchController().setTouchEnabled(true, true, true, true);
			}
			scene.touchHandled = false;
		} else if (!scene.touchHandled) {
			scene.getTouchController().setTouchEnabled(false, true, false, false);
			scene.getStickerManager().release();
			final TextStickerController controller = scene.textStickerController;
			if (controller != null) {
				controller.release();
			}
			scene.resetState();
			final StickerManager2 stickerManager = scene.getStickerManager();
			if (stickerManager.getPlayer() != null) {
				stickerManager.pausePlay();
			}
			scene.touchHandled = true;
		}
	}

	@Override
	public void onDismiss()
	{
	}
}
