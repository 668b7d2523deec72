/*
 * Binds a video photo item to the player view inflated inside a drag layout and ties it to the
 * item's VideoPlayerController. bindData stores the item's Aweme and controller, gives the
 * controller the video if it has none, wires surface and log listeners, prefetches the cover and
 * sizes the player. Attaching registers the player as a controller listener and detaching pauses
 * the controller and unregisters it, so both depend on bindData having set the controller.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.tiktok.lite.R;

public final class SkuVideoHolder extends BaseVideoHolder {

	public final Object data;

	public VideoPlayerLogListener playbackCallback;

	public boolean bound;

	public final VideoPlayer videoPlayer;

	public VideoPlayerController playerController;

	public Aweme aweme;

	public SkuVideoHolder(DragTransitionLayout dragLayout, Object data) {
		super(dragLayout);
		this.data = data;

		// The player is taken once from the drag layout and reused across every bind.
		videoPlayer = dragLayout.getPlayerViewV2FromXml();
		bound = true;
	}

	@Override
	public final void bindData(PhotoItemBase item) {
		// Hides the player_view child; 8 is View.GONE's value.
		ViewUtils5.setVisibility(8, itemView.findViewById(R.id.player_view));

		// The cast requires every bound item to be a VideoPhotoItem; any other PhotoItemBase
		// throws ClassCastException.
		VideoPhotoItem binding = (VideoPhotoItem) item;

		aweme = binding.getAweme();

		VideoPlayerController bindedPlayerController = ((VideoPhotoItem) item).playerController;
		// With no controller on the item, the holder keeps any controller from an earlier bind and
		// skips all player setup.
		if (bindedPlayerController == null) return;
		else {
			playerController = bindedPlayerController;
		}

		Video video = aweme.getVideo();

		if (video != null) {
			VideoPlayerController controller = playerController;
			if (controller == null) {
				controller = null;
			}

			// Video and a zero retry count are set only when the controller has no video yet, so a
			// controller reused across binds keeps its first video.
			if (controller.video == null) {
				VideoPlayerController target;
				if (controller == null) {
					target = null;
				} else {
					target = controller;
				}

				target.video = video;
				target.retryCount = 0;
				VideoPlayerController player = controller;
				if (controller == null) {
					player = null;
				}

				Aweme currentAweme = aweme;

				MediaPlayer2 innerPlayer = player.player;

				if (innerPlayer != null) {
					// The inner MediaPlayer2 learns the current Aweme only when one exists.
					innerPlayer.setAweme(currentAweme);
				}
			}

			VideoPlayerLogListener callback = playbackCallback;
			if (callback != null) {
				// The log listener is attached only when playbackCallback has been set on this
				// holder.
				videoPlayer.setPlayerLogListener(callback);
			}

			// A new surface listener holding this holder is installed on every bind.
			videoPlayer.getVideoSurfaceFromXml().setSurfaceTextureListener(new PlayerSurfaceListener2(this));

			ImageRequest5 imageRequest = ImageRequestFactory4.load(UrlModelConverters.toImageUrlModel(video.getCover()));

			imageRequest.context = itemView.getContext();

			imageRequest.bitmapConfig = Bitmap.Config.ARGB_8888;

			// The cover is decoded as ARGB_8888 in the item view's context and prefetched with a
			// listener bound to this holder.
			imageRequest.prefetchWithListener(new CoverLoadListener(this, 0));

			VideoPlayer temp = videoPlayer;
			// Size and length come straight from the Video, e.g. a 720 by 1280 video gives
			// VideoSize3(720, 1280).
			temp.setVideoSize(new VideoSize3(video.getWidth(), video.getHeight()));

			temp.setVideoLength(video.getVideoLength());

			VideoPlayerController current = playerController;

			if (current == null) {
				current = null;
			}

			// Hands the controller to the player so the view drives that shared controller.
			temp.setPlayer(current);
		}
	}

	@Override
	public final void onViewAttachedToWindow() {
		videoPlayer.onAttached();
		// Adds the listener only if bindData has set playerController before the view is attached.
		VideoPlayerController controller = playerController;

		if (controller != null) controller.addListener(videoPlayer);
	}

	@Override
	public final void onViewDetachedFromWindow() {
		VideoPlayerController controller = playerController;
		VideoPlayerController target = ((controller == null) ? null : controller);
		// Without a controller there is nothing to pause or unregister.
		if (target == null) return;
		target.pause();

		VideoPlayerController pc = playerController;

		if (pc == null) {
			pc = null;
		}

		VideoPlayerController target2 = pc;
		VideoPlayer player = videoPlayer;
		// Removing only when present covers a view attached before bindData set the controller,
		// where the player was never added.
		if (target2.getListeners().contains(player)) {
			target2.getListeners().remove(player);
		}
	}
}
