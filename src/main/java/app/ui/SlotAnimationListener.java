/*
 * Routes Android view-animation callbacks to one of fourteen numbered behaviours, so a single
 * listener class serves slot widgets, barrage avatar sequences and plain callbacks. Each instance
 * holds an id fixed at construction and a target object. Every interface method switches on the id
 * and passes the instance to a static handler, which casts target to the type that id expects.
 * Several handlers chain further animations: ending stage 2 slides the first avatar and attaches
 * id 9, which hides it, reveals the second avatar, slides it back the other way and attaches id 7
 * to hide it. All repeat handlers, and every start handler except 11 and 12, are empty.
 */
package app.ui;

import Y.AAListenerS313S0100000_17;
import Y.AObserverS181S0200000_17;
import Y.AObserverS72S0400000_17;
import Y.ARunnableS57S0300000_17;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.live.slot.FrameL3SlotWidget;
import com.bytedance.android.live.slot.FrameSlotWidget;
import com.bytedance.android.live.slot.SlotBarrageWidget;
import com.bytedance.android.livesdk.slot.FrameL3SlotHeightChannel;
import com.bytedance.android.livesdk.slot.FrameL3SlotVisibilityChannel;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.jvm.functions.Function0;

/**
 * A caller pairs an id with a target of the matching type, for example a BarrageAnimation for ids
 * 2 to 10, a BarrageLevelAnimator for 11, a ValueAnimator for 12 and a Function0 for 13; a
 * mismatched pair fails with ClassCastException inside the handler.
 */
public class SlotAnimationListener implements Animation.AnimationListener
{
	// Selects which of the numbered callbacks below this listener runs
	public final int $id;

	@Override
	public final void onAnimationEnd(Animation animation)
	{
		// Any id outside 0 to 13 reaches default and the end callback does nothing.
		switch ($id)
		{
			case 0:
				onAnimationEnd0(this, animation);
				return;
			case 1:
				onAnimationEnd1(this, animation);
				return;
			case 2:
				onAnimationEnd2(this, animation);
				return;
			case 3:
				onAnimationEnd3(this, animation);
				return;
			case 4:
				onAnimationEnd4(this, animation);
				return;
			case 5:
				onAnimationEnd5(this, animation);
				return;
			case 6:
				onAnimationEnd6(this, animation);
				return;
			case 7:
				onAnimationEnd7(this, animation);
				return;
			case 8:
				onAnimationEnd8(this, animation);
				return;
			case 9:
				onAnimationEnd9(this, animation);
				return;
			case 10:
				onAnimationEnd10(this, animation);
				return;
			case 11:
				onAnimationEnd11(this, animation);
				return;
			case 12:
				onAnimationEnd12(this, animation);
				return;
			case 13:
				onAnimationEnd13(this, animation);
				return;
			default:
				return;
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation)
	{
		// No repeat handler has a body, so this switch has no effect for any id.
		switch ($id)
		{
			case 0:
				onAnimationRepeat0(this, animation);
				return;
			case 1:
				onAnimationRepeat1(this, animation);
				return;
			case 2:
				onAnimationRepeat2(this, animation);
				return;
			case 3:
				onAnimationRepeat3(this, animation);
				return;
			case 4:
				onAnimationRepeat4(this, animation);
				return;
			case 5:
				onAnimationRepeat5(this, animation);
				return;
			case 6:
				onAnimationRepeat6(this, animation);
				return;
			case 7:
				onAnimationRepeat7(this, animation);
				return;
			case 8:
				onAnimationRepeat8(this, animation);
				return;
			case 9:
				onAnimationRepeat9(this, animation);
				return;
			case 10:
				onAnimationRepeat10(this, animation);
				return;
			case 11:
				onAnimationRepeat11(this, animation);
				return;
			case 12:
				onAnimationRepeat12(this, animation);
				return;
			case 13:
				onAnimationRepeat13(this, animation);
				return;
			default:
				return;
		}
	}

	@Override
	public final void onAnimationStart(Animation animation)
	{
		// Only ids 11 and 12 do anything when the animation starts.
		switch ($id)
		{
			case 0:
				onAnimationStart0(this, animation);
				return;
			case 1:
				onAnimationStart1(this, animation);
				return;
			case 2:
				onAnimationStart2(this, animation);
				return;
			case 3:
				onAnimationStart3(this, animation);
				return;
			case 4:
				onAnimationStart4(this, animation);
				return;
			case 5:
				onAnimationStart5(this, animation);
				return;
			case 6:
				onAnimationStart6(this, animation);
				return;
			case 7:
				onAnimationStart7(this, animation);
				return;
			case 8:
				onAnimationStart8(this, animation);
				return;
			case 9:
				onAnimationStart9(this, animation);
				return;
			case 10:
				onAnimationStart10(this, animation);
				return;
			case 11:
				onAnimationStart11(this, animation);
				return;
			case 12:
				onAnimationStart12(this, animation);
				return;
			case 13:
				onAnimationStart13(this, animation);
				return;
			default:
				return;
		}
	}

	/**
	 * The target is an AObserverS181S0200000_17 whose l1 holds the FrameL3SlotWidget and l0 the
	 * LeadsGenPresenter.
	 */
	public static final void onAnimationEnd0(SlotAnimationListener this0, Animation animation)
	{
		final var view = ((FrameL3SlotWidget) ((AObserverS181S0200000_17) this0.target).l1).getView();
		// The runnable, variant 1, is handed to HandlerHook.viewPost only when the widget has a
		// view; the channel posts below run either way.
		if (view != null)
		{
			var presenter = (LeadsGenPresenter) ((AObserverS181S0200000_17) this0.target).l0;
			HandlerHook.viewPost(view, new ARunnableS57S0300000_17(this0, view, presenter, 1));
		}
		DataChannel dataChannel = ((FrameL3SlotWidget) ((AObserverS181S0200000_17) this0.target).l1).dataChannel;
		// When a data channel exists, it posts Boolean.FALSE to the visibility channel and then 0
		// to the height channel, in that order.
		if (dataChannel != null)
		{
			dataChannel.post(FrameL3SlotVisibilityChannel.class, Boolean.FALSE);
			((FrameL3SlotWidget) ((AObserverS181S0200000_17) this0.target).l1).dataChannel.post(FrameL3SlotHeightChannel.class, 0);
		}
	}

	public static final void onAnimationStart0(SlotAnimationListener this0, Animation animation)
	{
	}

	public static final void onAnimationRepeat0(SlotAnimationListener this0, Animation animation)
	{
	}

	/**
	 * Same pattern as case 0 but with AObserverS72S0400000_17, taking the widget from l3 and the
	 * FrameSlotEntry from l1, and using runnable variant 2 with no channel posts.
	 */
	public static final void onAnimationEnd1(SlotAnimationListener this0, Animation animation)
	{
		final var view = ((FrameSlotWidget) ((AObserverS72S0400000_17) this0.target).l3).getView();
		if (view != null)
		{
			var presenter = (FrameSlotEntry) ((AObserverS72S0400000_17) this0.target).l1;
			HandlerHook.viewPost(view, new ARunnableS57S0300000_17(this0, view, presenter, 2));
		}
	}

	public static final void onAnimationStart1(SlotAnimationListener this0, Animation animation)
	{
	}

	public static final void onAnimationRepeat1(SlotAnimationListener this0, Animation animation)
	{
	}

	/**
	 * Ends one barrage stage and starts the slide of the first avatar, whose translate end then
	 * triggers case 9.
	 */
	public static final void onAnimationEnd2(SlotAnimationListener this0, Animation animation)
	{
		// The stage-end notice goes out before the visibility check, so it is sent even when the
		// method returns early.
		var config = ((BarrageAnimation) this0.target).config;
		if (config != null) {
			config.notifyStageEnd();
		}
		var obj = (BarrageAnimation) this0.target;
		int i = 0;
		AvatarView6 firstAvatar = obj.getFirstAvatarView();
		// A first avatar already at 8, the value of View.GONE, stops the sequence here; a null
		// avatar does not return, and every later null check simply skips.
		if (firstAvatar != null && firstAvatar.getVisibility() == 8) {
			return;
		}
		AvatarView6 shownAvatar = obj.getFirstAvatarView();
		// Visibility 0 is View.VISIBLE, and alpha is reset to 1 so the avatar starts opaque.
		if (shownAvatar != null) {
			ViewUtils5.setAvatarVisibility(shownAvatar, 0);
		}
		AvatarView6 opaqueAvatar = obj.getFirstAvatarView();
		if (opaqueAvatar != null) {
			ViewUtils5.setAvatarAlpha(opaqueAvatar, 1.0f);
		}
		Space firstSpace = obj.getFirstAvatarSpace();
		if (firstSpace != null) {
			ViewUtils5.setSpaceVisibility(firstSpace, 0);
		}
		// The set holds one slide and two fades on a shared 1000 ms timeline.
		AnimationSet animationSet = new AnimationSet(true);
		View contentView = obj.getContentView();
		int contentWidth = contentView != null ? contentView.getMeasuredWidth() : 0;
		// A stored width above zero wins; otherwise the measured width of the avatar is used, and
		// without an avatar i stays 0.
		int firstAvatarWidth = obj.firstAvatarWidth;
		if (firstAvatarWidth > 0) {
			i = firstAvatarWidth;
		} else {
			AvatarView6 measuredAvatar = obj.getFirstAvatarView();
			if (measuredAvatar != null) {
				i = measuredAvatar.getMeasuredWidth();
			}
		}
		// The slide covers the content width minus the avatar width, so with a 300 px content view
		// and a 40 px avatar it moves +260 px in left-to-right layouts and -260 px when
		// DisplayUtils3.isRtl() is true.
		Animation translateAnimation = new TranslateAnimation(0.0f, (contentWidth - i) * (DisplayUtils3.isRtl() ? -1 : 1), 0.0f, 0.0f);
		translateAnimation.setDuration(1000L);
		translateAnimation.setInterpolator(new BezierInterpolator3(0.48f, 0.04f, 0.52f, 0.96f));
		// Fade-in covers 0 to 150 ms; the fade-out, offset by 850 ms, covers 850 to 1000 ms, so
		// both finish with the 1000 ms slide.
		Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
		alphaAnimation.setDuration(150L);
		alphaAnimation.setInterpolator(new BezierInterpolator3(0.48f, 0.04f, 0.52f, 0.96f));
		Animation alphaAnimation2 = new AlphaAnimation(1.0f, 0.0f);
		alphaAnimation2.setDuration(150L);
		alphaAnimation2.setStartOffset(850L);
		alphaAnimation2.setInterpolator(new BezierInterpolator3(0.48f, 0.04f, 0.52f, 0.96f));
		// The listener goes on the translate animation rather than the set, so case 9 fires when
		// the slide ends.
		translateAnimation.setAnimationListener(new SlotAnimationListener(obj, 9));
		animationSet.addAnimation(translateAnimation);
		animationSet.addAnimation(alphaAnimation);
		animationSet.addAnimation(alphaAnimation2);
		AvatarView6 animatedAvatar = obj.getFirstAvatarView();
		if (animatedAvatar != null) {
			animatedAvatar.startAnimation(animationSet);
		}
	}

	public static final void onAnimationStart2(SlotAnimationListener this0, Animation animation)
	{
	}

	public static final void onAnimationRepeat2(SlotAnimationListener this0, Animation animation)
	{
	}

	/**
	 * After the stage-end notice, runs a 1900 ms ValueAnimator from 1 to 0 with no update
	 * listener; only the AAListenerS313S0100000_17 listener reacts to it.
	 */
	public static final void onAnimationEnd3(SlotAnimationListener this0, Animation animation)
	{
		var config = ((BarrageAnimation) this0.target).config;
		if (config != null) {
			config.notifyStageEnd();
		}
		var obj = (BarrageAnimation) this0.target;
		ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.0f);
		animator.setDuration(1900L);
		animator.addListener(new AAListenerS313S0100000_17(obj, 61));
		animator.start();
	}

	public static final void onAnimationStart3(SlotAnimationListener this0, Animation animation)
	{
	}

	public static final void onAnimationRepeat3(SlotAnimationListener this0, Animation animation)
	{
	}

	/**
	 * Sets the first avatar and its space to 8, View.GONE.
	 */
	public static final void onAnimationEnd4(SlotAnimationListener this0, Animation animation)
	{
		AvatarView6 firstAvatar = ((BarrageAnimation) this0.target).getFirstAvatarView();
		if (firstAvatar != null) {
			ViewUtils5.setAvatarVisibility(firstAvatar, 8);
		}
		Space firstSpace = ((BarrageAnimation) this0.target).getFirstAvatarSpace();
		if (firstSpace != null) {
			ViewUtils5.setSpaceVisibility(firstSpace, 8);
		}
	}

	public static final void onAnimationStart4(SlotAnimationListener this0, Animation animation)
	{
	}

	public static final void onAnimationRepeat4(SlotAnimationListener this0, Animation animation)
	{
	}

	/**
	 * Sets the second avatar and its space to 8, View.GONE; case 7 takes the same steps.
	 */
	public static final void onAnimationEnd5(SlotAnimationListener this0, Animation animation)
	{
		AvatarView6 secondAvatar = ((BarrageAnimation) this0.target).getSecondAvatarView();
		if (secondAvatar != null) {
			ViewUtils5.setAvatarVisibility(secondAvatar, 8);
		}
		Space secondSpace = ((BarrageAnimation) this0.target).getSecondAvatarSpace();
		if (secondSpace != null) {
			ViewUtils5.setSpaceVisibility(secondSpace, 8);
		}
	}

	public static final void onAnimationStart5(SlotAnimationListener this0, Animation animation)
	{
	}

	public static final void onAnimationRepeat5(SlotAnimationListener this0, Animation animation)
	{
	}

	/**
	 * Finishes the barrage only when barrageData is set, hides the extra view, then always calls
	 * notifyEnd and clears the widget's current barrage; case 8 takes the same steps.
	 */
	public static final void onAnimationEnd6(SlotAnimationListener this0, Animation animation)
	{
		var barrageAnimation = (BarrageAnimation) this0.target;
		if (barrageAnimation.barrageData != null) {
			barrageAnimation.finishBarrage();
		}
		var presenter = ((BarrageAnimation) this0.target).getExtraView();
		if (presenter != null) {
			ViewUtils5.setExtraViewVisibility(presenter, 8);
		}
		((BarrageAnimation) this0.target).notifyEnd();
		// The widget field is cast to SlotBarrageWidget, so any other BarrageWidget here would
		// throw.
		BarrageWidget barrageWidget = ((BarrageAnimation) this0.target).widget;
		if (barrageWidget != null) {
			((SlotBarrageWidget) barrageWidget).setCurrentBarrage(null);
		}
	}

	public static final void onAnimationStart6(SlotAnimationListener this0, Animation animation)
	{
	}

	public static final void onAnimationRepeat6(SlotAnimationListener this0, Animation animation)
	{
	}

	/**
	 * Reached from the set listener attached in case 9, so the second avatar and its space are
	 * hidden once its slide and fades end.
	 */
	public static final void onAnimationEnd7(SlotAnimationListener this0, Animation animation)
	{
		AvatarView6 secondAvatar = ((BarrageAnimation) this0.target).getSecondAvatarView();
		if (secondAvatar != null) {
			ViewUtils5.setAvatarVisibility(secondAvatar, 8);
		}
		Space secondSpace = ((BarrageAnimation) this0.target).getSecondAvatarSpace();
		if (secondSpace != null) {
			ViewUtils5.setSpaceVisibility(secondSpace, 8);
		}
	}

	public static final void onAnimationStart7(SlotAnimationListener this0, Animation animation)
	{
	}

	public static final void onAnimationRepeat7(SlotAnimationListener this0, Animation animation)
	{
	}

	public static final void onAnimationEnd8(SlotAnimationListener this0, Animation animation)
	{
		var barrageAnimation = (BarrageAnimation) this0.target;
		if (barrageAnimation.barrageData != null) {
			barrageAnimation.finishBarrage();
		}
		var presenter = ((BarrageAnimation) this0.target).getExtraView();
		if (presenter != null) {
			ViewUtils5.setExtraViewVisibility(presenter, 8);
		}
		((BarrageAnimation) this0.target).notifyEnd();
		BarrageWidget barrageWidget = ((BarrageAnimation) this0.target).widget;
		if (barrageWidget != null) {
			((SlotBarrageWidget) barrageWidget).setCurrentBarrage(null);
		}
	}

	public static final void onAnimationStart8(SlotAnimationListener this0, Animation animation)
	{
	}

	public static final void onAnimationRepeat8(SlotAnimationListener this0, Animation animation)
	{
	}

	/**
	 * Hides the first avatar and its space, then shows the second avatar at full opacity and
	 * slides it in turn.
	 */
	public static final void onAnimationEnd9(SlotAnimationListener this0, Animation animation)
	{
		AvatarView6 firstAvatar = ((BarrageAnimation) this0.target).getFirstAvatarView();
		if (firstAvatar != null) {
			ViewUtils5.setAvatarVisibility(firstAvatar, 8);
		}
		Space firstSpace = ((BarrageAnimation) this0.target).getFirstAvatarSpace();
		if (firstSpace != null) {
			ViewUtils5.setSpaceVisibility(firstSpace, 8);
		}
		var obj = (BarrageAnimation) this0.target;
		AvatarView6 shownAvatar = obj.getSecondAvatarView();
		int i = 0;
		if (shownAvatar != null) {
			ViewUtils5.setAvatarVisibility(shownAvatar, 0);
		}
		Space secondSpace = obj.getSecondAvatarSpace();
		if (secondSpace != null) {
			ViewUtils5.setSpaceVisibility(secondSpace, 0);
		}
		AvatarView6 opaqueAvatar = obj.getSecondAvatarView();
		if (opaqueAvatar != null) {
			ViewUtils5.setAvatarAlpha(opaqueAvatar, 1.0f);
		}
		AnimationSet animationSet = new AnimationSet(true);
		View contentView = obj.getContentView();
		int contentWidth = contentView != null ? contentView.getMeasuredWidth() : 0;
		// Width selection matches case 2: the stored second-avatar width if positive, else the
		// measured width, else 0.
		int secondAvatarWidth = obj.secondAvatarWidth;
		if (secondAvatarWidth > 0) {
			i = secondAvatarWidth;
		} else {
			AvatarView6 measuredAvatar = obj.getSecondAvatarView();
			if (measuredAvatar != null) {
				i = measuredAvatar.getMeasuredWidth();
			}
		}
		// The sign is the reverse of case 2, so with 300 px content and a 40 px avatar the slide
		// is -260 px in left-to-right layouts and +260 px in right-to-left ones.
		Animation translateAnimation = new TranslateAnimation(0.0f, (contentWidth - i) * (!DisplayUtils3.isRtl() ? -1 : 1), 0.0f, 0.0f);
		translateAnimation.setDuration(1000L);
		translateAnimation.setInterpolator(new BezierInterpolator3(0.48f, 0.04f, 0.52f, 0.96f));
		Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
		alphaAnimation.setDuration(150L);
		alphaAnimation.setInterpolator(new BezierInterpolator3(0.48f, 0.04f, 0.52f, 0.96f));
		Animation alphaAnimation2 = new AlphaAnimation(1.0f, 0.0f);
		alphaAnimation2.setDuration(150L);
		alphaAnimation2.setStartOffset(850L);
		alphaAnimation2.setInterpolator(new BezierInterpolator3(0.48f, 0.04f, 0.52f, 0.96f));
		animationSet.addAnimation(translateAnimation);
		animationSet.addAnimation(alphaAnimation);
		animationSet.addAnimation(alphaAnimation2);
		// Here the listener is on the whole set, so case 7 fires after the slide and the fade-out
		// have both ended.
		animationSet.setAnimationListener(new SlotAnimationListener(obj, 7));
		AvatarView6 animatedAvatar = obj.getSecondAvatarView();
		if (animatedAvatar != null) {
			animatedAvatar.startAnimation(animationSet);
		}
	}

	public static final void onAnimationStart9(SlotAnimationListener this0, Animation animation)
	{
	}

	public static final void onAnimationRepeat9(SlotAnimationListener this0, Animation animation)
	{
	}

	/**
	 * Unlike cases 6 and 8, with barrageData present it hides the root layout and clears the
	 * content background before finishing; notifyEnd and clearing the current barrage happen
	 * whether or not barrageData is set.
	 */
	public static final void onAnimationEnd10(SlotAnimationListener this0, Animation animation)
	{
		var barrageAnimation = (BarrageAnimation) this0.target;
		if (barrageAnimation.barrageData != null) {
			ConstraintLayout layout = barrageAnimation.getRootLayout();
			if (layout != null) {
				ViewUtils5.setLayoutVisibility(8, layout);
			}
			View view = barrageAnimation.getContentView();
			if (view != null) {
				view.setBackground(null);
			}
			((BarrageAnimation) this0.target).finishBarrage();
		}
		((BarrageAnimation) this0.target).notifyEnd();
		BarrageWidget barrageWidget = ((BarrageAnimation) this0.target).widget;
		if (barrageWidget != null) {
			((SlotBarrageWidget) barrageWidget).setCurrentBarrage(null);
		}
	}

	public static final void onAnimationStart10(SlotAnimationListener this0, Animation animation)
	{
	}

	public static final void onAnimationRepeat10(SlotAnimationListener this0, Animation animation)
	{
	}

	/**
	 * Hides the level animator's avatar and the space from lazySpace, undoing what the start
	 * handler shows.
	 */
	public static final void onAnimationEnd11(SlotAnimationListener this0, Animation animation)
	{
		var barrageLevelAnimator = (BarrageLevelAnimator) this0.target;
		AvatarView6 avatarView = barrageLevelAnimator.getAvatarView();
		if (avatarView != null) {
			ViewUtils5.setAvatarVisibility(avatarView, 8);
		}
		Space space = (Space) ((BarrageLevelAnimator) this0.target).lazySpace.getValue();
		if (space != null) {
			ViewUtils5.setSpaceVisibility(space, 8);
		}
	}

	/**
	 * Shows the avatar and space with visibility 0, View.VISIBLE, and sets the avatar alpha to 1
	 * before the animation runs.
	 */
	public static final void onAnimationStart11(SlotAnimationListener this0, Animation animation)
	{
		var barrageLevelAnimator = (BarrageLevelAnimator) this0.target;
		AvatarView6 avatarView = barrageLevelAnimator.getAvatarView();
		if (avatarView != null) {
			ViewUtils5.setAvatarVisibility(avatarView, 0);
		}
		Space space = (Space) ((BarrageLevelAnimator) this0.target).lazySpace.getValue();
		if (space != null) {
			ViewUtils5.setSpaceVisibility(space, 0);
		}
		AvatarView6 opaqueAvatarView = ((BarrageLevelAnimator) this0.target).getAvatarView();
		if (opaqueAvatarView != null) {
			ViewUtils5.setAvatarAlpha(opaqueAvatarView, 1.0f);
		}
	}

	public static final void onAnimationRepeat11(SlotAnimationListener this0, Animation animation)
	{
	}

	public static final void onAnimationEnd12(SlotAnimationListener this0, Animation animation)
	{
	}

	/**
	 * Starts the target ValueAnimator at the same moment the view animation starts, so both begin
	 * together.
	 */
	public static final void onAnimationStart12(SlotAnimationListener this0, Animation animation)
	{
		((ValueAnimator) this0.target).start();
	}

	public static final void onAnimationRepeat12(SlotAnimationListener this0, Animation animation)
	{
	}

	/**
	 * Runs the target Function0 once the view animation ends.
	 */
	public static final void onAnimationEnd13(SlotAnimationListener this0, Animation animation)
	{
		((Function0) this0.target).invoke();
	}

	public static final void onAnimationStart13(SlotAnimationListener this0, Animation animation)
	{
	}

	public static final void onAnimationRepeat13(SlotAnimationListener this0, Animation animation)
	{
	}

	/**
	 * Stores the id and target without checks; the pair must match one of the handlers above.
	 */
	public SlotAnimationListener(Object obj, int i)
	{
		this.$id = i;
		this.target = obj;
	}

	/**
	 * Read and cast by every handler, and passed on as the target of the chained listeners created
	 * in cases 2 and 9.
	 */
	public Object target;
}
