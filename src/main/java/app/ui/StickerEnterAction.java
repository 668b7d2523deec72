/*
 * A no-argument function that, when invoked, reads the story sticker component's current
 * disposable bag and fragment, either of which may be null. It passes them, together with the
 * captured post, activity, flag, share parameters and layout, to
 * StickerListenerFactory.buildListenerMap and returns the result. Because the reads happen at call
 * time, the values reflect the component's state then.
 */
package app.ui;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.story.feed.common.sub.photo.component.StoryStickerComponent;

import kotlin.jvm.functions.Function0;

public final class StickerEnterAction extends Lambda implements Function0 {

	public final Aweme aweme;
	public final HostActivity activity;
	public final boolean enabled;
	public final ShareParams shareParams;
	public final FrameLayout layout;
	public final StoryStickerComponent stickerComponent;

	public StickerEnterAction(
		Aweme aweme,
		HostActivity activity,
		boolean enabled,
		StoryStickerComponent stickerComponent,
		ShareParams shareParams,
		FrameLayout layout
	) {
		super(0);
		this.aweme = aweme;
		this.activity = activity;
		this.enabled = enabled;
		this.stickerComponent = stickerComponent;
		this.shareParams = shareParams;
		this.layout = layout;
	}

	@Override
	public final Object invoke() {
		SceneStateHolder player = stickerComponent.player;
		DisposableBag disposables = player != null
			? player.getCompositeDisposable()
			: null;
		CellInfo cellInfo = stickerComponent.getItemState().cellInfo;
		Fragment fragment = cellInfo != null
			? cellInfo.fragment
			: null;
		// The activity fills two separate argument positions; the last two arguments wrap the
		// component for gesture interception and for enter-position lookup.
		return StickerListenerFactory.buildListenerMap(
			aweme,
			activity,
			enabled,
			disposables,
			activity,
			shareParams,
			layout,
			fragment,
			new StoryGestureInterceptHandler(stickerComponent),
			new StoryEnterPositionProvider(stickerComponent)
		);
	}
}
