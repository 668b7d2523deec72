/*
 * Decides what happens when a drag on the media preview ends, given the release velocity. While
 * zoomed, a release whose speed lies within the fling range launches a
 * FullyTransformableMediaCollector coroutine, and any other speed does nothing. While unzoomed, a
 * downward offset beyond a fifth of the display height starts the dismiss animation. Anything less
 * reports IDLE, animates back to scale 1 and zero offset, and launches a
 * FullyTransformableMediaCoroutine with translationState.
 */
package app.ui;

import android.view.ViewConfiguration;

import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource;

import X._01Dh;
import X._01vE;
import X._03Z1;
import X._03dI;
import X._0nM1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwipeDismissHandler extends LambdaBase implements Function1 {

        public final _03dI pointerScope;
        public final ViewConfiguration viewConfiguration;
        public final CoroutineScope2 scope;
        public final Animatable2<MediaSelectionEvent, BoundsConverter> velocityPair;
        public final SocMediaResource resource;
        public final boolean canDismiss;
        public final _03Z1<Boolean> busyState;
        public final MediaSelectionEvent bounds;
        public final _01Dh<Animatable2<Float, _0nM1>> scaleRef;
        public final BoundsStateHolder contentBounds;
        public final Function1<String, Unit> onDismissRequest;
        public final Function1<PreviewState, Unit> onStateChange;
        public final _01Dh<Animatable2<MediaPickerAction, OffsetVectorConverter>> offsetRef;
        public final _01Dh<Animatable2<Float, _0nM1>> translationState;

        public SwipeDismissHandler(
                BoundsStateHolder contentBounds,
                _01Dh<Animatable2<MediaPickerAction, OffsetVectorConverter>> offsetRef,
                Function1<? super PreviewState, Unit> onStateChange,
                CoroutineScope2 scope,
                _03dI pointerScope,
                ViewConfiguration viewConfiguration,
                _01Dh<Animatable2<Float, _0nM1>> scaleRef,
                SocMediaResource resource,
                boolean canDismiss,
                MediaSelectionEvent bounds,
                _03Z1<Boolean> busyState,
                Animatable2<MediaSelectionEvent, BoundsConverter> velocityPair,
                _01Dh<Animatable2<Float, _0nM1>> translationState,
                Function1<? super String, Unit> onDismissRequest) {
            super(1);
            this.contentBounds = contentBounds;
            this.offsetRef = offsetRef;
            this.onStateChange = (Function1<PreviewState, Unit>) onStateChange;
            this.scope = scope;
            this.pointerScope = pointerScope;
            this.viewConfiguration = viewConfiguration;
            this.scaleRef = scaleRef;
            this.resource = resource;
            this.canDismiss = canDismiss;
            this.bounds = bounds;
            this.busyState = busyState;
            this.velocityPair = velocityPair;
            this.translationState = translationState;
            this.onDismissRequest = (Function1<String, Unit>) onDismissRequest;
        }

        @Override
        public final Object invoke(Object argument) {
            // The velocity arrives packed in a long and is read through PackedVelocity.getX and
            // getY.
            long velocity = ((PackedVelocity) argument).packedValue;
            // Read up front but used only by the unzoomed branch's dismiss threshold.
            MediaSelectionEvent displayBounds = contentBounds.displayBounds;
            // isZoomed on scaleRef picks the branch: zoomed content can fling, and unzoomed
            // content can be swiped away.
            if (PreviewActions.isZoomed(scaleRef)) {
                _03dI pointerInput = pointerScope;
                PointerEventFlow flow = new PointerEventFlow(pointerInput);
                DecayFactoryHolder<MediaPickerAction> holder = new DecayFactoryHolder<>(flow);
                // Mutable holder starting at 0L, handed to the launched collector together with
                // the pointer-event decay holder.
                _01vE longRef = new _01vE();
                longRef.element = 0L;
                // Speed is the magnitude of the velocity; for example, (300, 400) gives 500.
                float speed = (float)Math.sqrt(
                        PackedVelocity.getX(velocity) * PackedVelocity.getX(velocity)
                        + PackedVelocity.getY(velocity) * PackedVelocity.getY(velocity));
                float minFling = viewConfiguration.getScaledMinimumFlingVelocity();
                // The collector launches only when speed is strictly between the scaled minimum
                // and maximum fling velocities. A speed equal to or outside either limit launches
                // nothing.
                if (speed > minFling) {
                    float speed2 = (float)Math.sqrt(
                            PackedVelocity.getX(velocity) * PackedVelocity.getX(velocity)
                            + PackedVelocity.getY(velocity) * PackedVelocity.getY(velocity));
                    float maxFling = viewConfiguration.getScaledMaximumFlingVelocity();
                    if (speed2 < maxFling) {
                        CoroutineScope2 launchScope = scope;
                        // The collector receives the raw velocity, both holders, the launch scope,
                        // the bounds, the resource and the offset, translation and scale
                        // animatables.
                        CoroutineLauncher4.launch(
                                launchScope,
                                null,
                                null,
                                new FullyTransformableMediaCollector(
                                        velocity,
                                        holder,
                                        longRef,
                                        launchScope,
                                        contentBounds,
                                        resource,
                                        canDismiss,
                                        offsetRef,
                                        translationState,
                                        scaleRef,
                                        null),
                                3);
                    }
                }
            } else {
                // The low 32 bits of the offset hold y, so only a downward drag past 20% of the
                // display height dismisses. For example, a height of 1000 needs y > 200, while 150
                // or any upward drag snaps back.
                if (Float.intBitsToFloat((int)(offsetRef.element.getValue().packedValue & 0xFFFFFFFFL)) > (displayBounds.bottom - displayBounds.top) * 0.2f) {
                    // This dismiss path is the only one here that uses bounds, busyState,
                    // velocityPair and onDismissRequest, which are passed along with the label
                    // 'swipe_down'.
                    PreviewActions.animateDismissToSource(
                            contentBounds,
                            resource,
                            canDismiss,
                            bounds,
                            scope,
                            busyState,
                            velocityPair,
                            translationState,
                            onDismissRequest,
                            scaleRef,
                            offsetRef,
                            "swipe_down");
                } else {
                    // IDLE is reported before the reset animation and the translation coroutine
                    // are started.
                    onStateChange.invoke(PreviewState.IDLE);
                    PreviewActions.logger.log("Not dismissing");
                    PreviewActions.animateTo(scope, scaleRef, offsetRef, 1.0f, 0L);
                    CoroutineLauncher4.launch(scope, null, null, new FullyTransformableMediaCoroutine(translationState, null), 3);
                }
            }
            return Unit.INSTANCE;
        }

}
