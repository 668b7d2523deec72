/*
 * Binds one phase's PhaseState onto a task row. The row has a status icon, a white completion
 * tick, a title, a message carousel and a looping alpha video whose source comes from the host
 * layout's lottiePath. bindAnimated is the entry point: it branches on status, uses bindState for
 * the animation, tick and title of an in-progress phase, and hands completed phases to
 * bindCompleted. resolveMessage chooses the title text, setContentAlpha dims the row's parts
 * together, and the taskId and status fields record what was last bound.
 */
package app.ui;

import android.view.View;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.text.StringsKt;

public final class TaskStatusViewHolder {
    public final AnimatedListLayout host;
    public final View rootView;
    public final View contentView;
    public final AlphaVideoPlayerView animationView;
    public final TuxIconView statusIcon;
    public final TuxIconView completeIcon;
    public final TuxTextView titleText;
    public final MessageCarouselView descriptionView;
    /**
     * Set from phaseName on each bindAnimated call, including calls for pending phases.
     */
    public String taskId;
    /**
     * Records the last status bound. PENDING leaves every view untouched but is still recorded
     * here.
     */
    public PhaseStatus status;

    public TaskStatusViewHolder(AnimatedListLayout host, View rootView) {
        this.host = host;
        this.rootView = rootView;
        this.contentView = rootView.findViewById(R.id.jkd);
        this.animationView = (AlphaVideoPlayerView) rootView.findViewById(R.id.n7m);
        this.statusIcon = (TuxIconView) rootView.findViewById(R.id.ppg);
        this.completeIcon = (TuxIconView) rootView.findViewById(R.id.lga);
        this.titleText = (TuxTextView) rootView.findViewById(R.id.z9r);
        this.descriptionView = (MessageCarouselView) rootView.findViewById(R.id.no8);
        IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
        iconDrawableBuilder.iconRes = R.raw.icon_tick_circle_fill;
        iconDrawableBuilder.width = DimensionUtils2.toPixelSize(DpConverter2.dpToPx(15));
        iconDrawableBuilder.height = DimensionUtils2.toPixelSize(DpConverter2.dpToPx(15));
        // A colour int of -1 is opaque white, so the tick is drawn white at 15 dp square.
        iconDrawableBuilder.tintColor = -1;
        this.completeIcon.setTuxIcon(iconDrawableBuilder);
    }

    /**
     * The animation plays only for IN_PROGRESS. The tick shows only when the state has a
     * completion state and is either COMPLETED or in its completion dwell. Visibility value 0
     * means visible and 8 means gone.
     */
    public final void bindState(PhaseState state) {
        boolean inProgress = true;
        if (state.status != PhaseStatus.IN_PROGRESS) {
            inProgress = false;
        }
        if (inProgress) {
            playAnimation();
        } else {
            stopAnimation(false);
        }
        TuxIconView tuxIconView = this.completeIcon;
        boolean showCompleteIcon = false;
        if (state.hasCompletionState) {
            if (state.status == PhaseStatus.COMPLETED || state.completionDwellActive) {
                showCompleteIcon = true;
            }
        }
        ViewUtils5.setViewVisibility(tuxIconView, showCompleteIcon ? 0 : 8);
        this.titleText.setText(resolveMessage(state));
    }

    public final void bindAnimated(PhaseState state, boolean shouldShowMessage) {
        this.taskId = state.phaseName;
        PhaseStatus newStatus = state.status;
        // Any status other than the three listed throws NoWhenBranchException.
        switch (newStatus) {
            case IN_PROGRESS:
                setStatusIcon(state.iconResId);
                ViewUtils5.setViewVisibility(this.statusIcon, 0);
                bindState(state);
                // An empty message list hides the carousel. Otherwise showSingleMessage decides
                // between showing only the first message and cycling through all of them.
                if (!state.messages.isEmpty()) {
                    ViewUtils5.setVisibility(this.descriptionView, 0);
                    if (state.showSingleMessage) {
                        this.descriptionView.showMessage(ListUtils17.firstMessage(state.messages));
                    } else {
                        this.descriptionView.showMessages(state.messages);
                    }
                } else {
                    ViewUtils5.setVisibility(this.descriptionView, 8);
                }
                // Full alpha is restored here, which undoes the 0.5 dimming a completed row may
                // have received earlier.
                ViewUtils5.setViewAlpha(this.rootView, 1.0f);
                setContentAlpha(1.0f);
                break;
            case COMPLETED:
                bindCompleted(state, shouldShowMessage);
                break;
            case PENDING:
                break;
            default:
                throw new NoWhenBranchException();
        }
        this.status = state.status;
    }

    /**
     * When shouldShowMessage is true, the animation keeps playing, the carousel is hidden and
     * reset, and the content is dimmed to 0.5. When it is false, the animation stops and the row
     * shows one message at full alpha.
     */
    public final void bindCompleted(PhaseState state, boolean shouldShowMessage) {
        setStatusIcon(state.iconResId);
        ViewUtils5.setViewVisibility(this.statusIcon, 0);
        boolean showCompleteIcon = false;
        if (state.hasCompletionState && (state.status == PhaseStatus.COMPLETED || state.completionDwellActive)) {
            showCompleteIcon = true;
        }
        ViewUtils5.setViewVisibility(this.completeIcon, showCompleteIcon ? 0 : 8);
        this.titleText.setText(resolveMessage(state));
        if (shouldShowMessage) {
            playAnimation();
            ViewUtils5.setVisibility(this.descriptionView, 8);
            this.descriptionView.reset();
            ViewUtils5.setViewAlpha(this.rootView, 1.0f);
            setContentAlpha(0.5f);
        } else {
            stopAnimation(false);
            String firstMessage = ListUtils17.firstMessage(state.messages);
            // If firstMessage yields null, resultMessage is used instead. The carousel is hidden
            // when that is also null or is blank, so a resultMessage of "  " hides it.
            if ((firstMessage == null && (firstMessage = state.resultMessage) == null) || StringsKt.isBlank(firstMessage)) {
                ViewUtils5.setVisibility(this.descriptionView, 8);
            } else {
                ViewUtils5.setVisibility(this.descriptionView, 0);
                this.descriptionView.showMessage(firstMessage);
            }
            ViewUtils5.setViewAlpha(this.rootView, 1.0f);
            setContentAlpha(1.0f);
        }
        // The status is forced to COMPLETED whatever the incoming state says.
        this.status = PhaseStatus.COMPLETED;
    }

    /**
     * A non-zero titleResId always wins. Next, a completed or dwelling phase uses completedResId.
     * Otherwise the inProgressResId string is formatted with progress as its only argument.
     */
    public final String resolveMessage(PhaseState state) {
        if (state.titleResId != 0) {
            return this.host.getContext().getString(state.titleResId);
        }
        boolean completed = true;
        if (!(state.status == PhaseStatus.COMPLETED || state.completionDwellActive)) {
            completed = false;
        }
        if (completed) {
            return this.host.getContext().getString(state.completedResId);
        }
        try {
            String string = this.host.getContext().getString(state.inProgressResId);
            return ViewUtils5.formatString(string, new Object[]{Integer.valueOf(state.progress)});
        } catch (Exception e) {
            return this.host.getContext().getString(state.inProgressResId);
        }
    }

    /**
     * rootView alpha is left to the callers, so a row can stay fully opaque while its content is
     * dimmed.
     */
    public final void setContentAlpha(float alpha) {
        ViewUtils5.setViewAlpha(this.contentView, alpha);
        ViewUtils5.setTextAlpha(this.titleText, alpha);
        ViewUtils5.setIconAlpha(this.completeIcon, alpha);
        View carouselView = this.descriptionView;
        ViewPreconditions.check(carouselView);
        carouselView.setAlpha(alpha);
    }

    public final void setStatusIcon(int iconResId) {
        // A resource id of 0 leaves the current status icon as it is instead of clearing it.
        if (iconResId == 0) {
            return;
        }
        TuxIconView tuxIconView = this.statusIcon;
        IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
        iconDrawableBuilder.iconRes = iconResId;
        iconDrawableBuilder.width = DimensionUtils2.toPixelSize(DpConverter2.dpToPx(24));
        iconDrawableBuilder.height = DimensionUtils2.toPixelSize(DpConverter2.dpToPx(24));
        iconDrawableBuilder.tintColor = -1;
        tuxIconView.setTuxIcon(iconDrawableBuilder);
    }

    public final void playAnimation() {
        String lottiePath = this.host.lottiePath;
        // A null or blank lottiePath hides the animation view and plays nothing.
        if (lottiePath == null || StringsKt.isBlank(lottiePath)) {
            ViewUtils5.setPlayerVisibility(this.animationView, 8);
        } else {
            ViewUtils5.setPlayerVisibility(this.animationView, 0);
            // Each call re-applies loop, autoplay and the source before playing, so repeated binds
            // restart the same looping clip.
            AlphaVideoPlayer player = this.animationView.getPlayer();
            player.setKeepLastFrame(false);
            player.setLoop(true);
            player.setAutoPlay(true);
            player.setSrc(lottiePath);
            player.play();
        }
    }

    /**
     * The view is hidden and the player keeps its last frame before stopping. Only a true argument
     * also cancels the player, and every call in this class passes false.
     */
    public final void stopAnimation(boolean release) {
        ViewUtils5.setPlayerVisibility(this.animationView, 8);
        AlphaVideoPlayer player = this.animationView.getPlayer();
        player.setKeepLastFrame(true);
        player.stop();
        if (release) {
            player.cancel();
        }
    }
}
