/*
 * Wraps a ProgressSlider so that its integer progress stands for a float value between beginScale
 * and endScale, with progressScale progress steps per unit. configure sets that range along with
 * the slider's max and offset; bind also sets the label and the listener. While the bar moves, the
 * seek bar callbacks format the current value for the SliderInspector bubble and send a
 * SliderChangeEvent with the value and phase to the listener. Until configure runs, the range is 0
 * to 100 with scale 100, or with the XML progressScale.
 */
package app.ui;

import app.lambda.MergedRunnable;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Arrays;
import java.util.Locale;

public final class ScaledSliderView extends FrameLayout implements SeekBar.OnSeekBarChangeListener {
   public final ScaledSliderBinding binding;
   public final SliderInspector inspector;
   public SliderChangeListener listener;
   public float beginScale;
   public float endScale;
   public int progressScale;
   public SliderBubbleConfig bubbleConfig;

   public ScaledSliderView(Context context, AttributeSet set) {
      // Mask 4 leaves the 2 bit clear, so the given attribute set is kept.
      this(context, set, 4);
   }

   // bit 2 of the mask means that no attribute set was given
   public ScaledSliderView(Context context, AttributeSet set, int defaultsMask) {
      if((defaultsMask & 2) != 0) {
         set = null;
      }

      super(context, set, 0);
      View view = ViewUtils5.inflate(ViewUtils5.getLayoutInflater(context), R.layout.fwv, this, false);
      addView(view);
      // missingId is moved forward before each lookup, so the exception names the first absent
      // child.
      int missingId = R.id.oes;
      TuxTextView label = (TuxTextView) ViewFinder.find(R.id.oes, view);
      if(label != null) {
         missingId = R.id.tvx;
         ProgressSlider slider = (ProgressSlider) ViewFinder.find(R.id.tvx, view);
         if(slider != null) {
            this.binding = new ScaledSliderBinding((ConstraintLayout) view, label, slider);
            this.inspector = new SliderInspector(context);
            this.progressScale = 100;
            this.endScale = 100.0F;
            this.bubbleConfig = new SliderBubbleConfig(0);
            TypedArray array = context.obtainStyledAttributes(set, R$styleable.AmeSlider, 0, 0);
            this.progressScale = array.getInt(R$styleable.AmeSlider_progressScale, 100);
            array.recycle();
            // With SliderFeatureFlags enabled, the callbacks arrive through a
            // SeekBarListenerWrapper around this view rather than directly.
            slider.setOnSeekBarChangeListener(SliderFeatureFlags.enabled ? new SeekBarListenerWrapper(this) : this);
            return;
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static void bind(ScaledSliderView sliderView, String text, float begin, float end, SliderChangeListener listener) {
      SliderBubbleConfig config = new SliderBubbleConfig(0);
      // An empty label text hides the label with GONE, and any other text shows it; the scale is
      // always 100 and the bubble config is reset to a fresh default.
      ViewUtils5.setVisibility(sliderView.binding.label, text.length() == 0 ? 8 : 0);
      sliderView.binding.label.setText(text);
      sliderView.configure(begin, end, 100, config);
      sliderView.listener = listener;
   }

   public final void configure(float begin, float end, int scale, SliderBubbleConfig config) {
      this.beginScale = begin;
      this.endScale = end;
      this.progressScale = scale;
      this.bubbleConfig = config;
      // when the range crosses zero, drawing starts from the zero point
      this.binding.slider.setDrawBeginScale(!(begin * end >= 0.0F) ? Math.abs(begin) / (end - begin) : 0.0F);
      ProgressSlider slider = this.binding.slider;
      float scaleFactor = scale;
      int maxProgress = (int)(end * scaleFactor);
      // Example: begin -1, end 2 and scale 100 give max 200 and offset -100, so the bar spans 300
      // steps and progress 0 stands for -1.
      int offset = (int)(begin * scaleFactor);
      slider.progressOffset = offset;
      slider.setMax(maxProgress - offset);
      ProgressSlider thumbSlider = this.binding.slider;
      float thumbSize = DpConverter2.dpToFloat(14);
      float pressedThumbSize = DpConverter2.dpToFloat(24);
      thumbSlider.thumbSize = thumbSize;
      thumbSlider.pressedThumbSize = pressedThumbSize;
      HandlerHook.viewPost(this, new MergedRunnable((Object) this, 54));
   }

   public final String formatValue(int progress) {
      ScaleMode2 mode = this.bubbleConfig.displayType;
      float value;
      switch(mode) {
      case SCALE: {
         float begin = this.beginScale;
         int scale = this.progressScale;
         // SCALE mode yields a number in progress units, clamped to begin*scale..end*scale; for
         // example, begin -1, scale 100 and progress 150 give 50, not divided by scale here.
         float scaled = progress + scale * begin;
         float min = begin * scale;
         if(scaled < min) {
            scaled = min;
         }

         value = this.endScale * scale;
         if(!(scaled > value)) {
            value = scaled;
         }
         break;
      }
      case NORMAL: {
         // NORMAL mode maps the fraction of max linearly onto begin..end and clamps; for example,
         // progress 150 of 300 with begin -1 and end 2 gives 0.5.
         float fraction = (float)progress / this.binding.slider.getMax();
         value = this.endScale;
         float begin = this.beginScale;
         float mapped = fraction * (value - begin) + begin;
         if(!(mapped < begin)) {
            begin = mapped;
         }

         if(!(begin > value)) {
            value = begin;
         }
         break;
      }
      default:
         throw new NoWhenBranchException();
      }

      // The value is printed with the bubble config's format pattern under the default locale.
      return ViewUtils5.formatString(Locale.getDefault(), this.bubbleConfig.format, Arrays.copyOf(new Object[]{Float.valueOf(value)}, 1));
   }

   public final void notifyChange(SeekBar bar, SliderChangeType type) {
      int progress;
      // A null seek bar is treated as progress 0.
      if(bar != null) {
         progress = bar.getProgress();
      } else {
         progress = 0;
      }

      ScaleMode2 mode = this.bubbleConfig.displayType;
      float value;
      switch(mode) {
      case SCALE: {
         float begin = this.beginScale;
         float scale = this.progressScale;
         float min = begin * scale;
         float scaled = progress + min;
         if(!(scaled < min)) {
            min = scaled;
         }

         float max = this.endScale * scale;
         // Unlike formatValue, SCALE mode here divides by scale, so the listener gets range units:
         // begin -1, scale 100 and progress 150 give 0.5.
         value = (min > max ? max : min) / scale;
         break;
      }
      case NORMAL: {
         float fraction = (float)progress / this.binding.slider.getMax();
         value = this.endScale;
         float begin = this.beginScale;
         float mapped = fraction * (value - begin) + begin;
         if(!(mapped < begin)) {
            begin = mapped;
         }

         if(!(begin > value)) {
            value = begin;
         }
         break;
      }
      default:
         throw new NoWhenBranchException();
      }

      SliderChangeEvent event = new SliderChangeEvent(value, type);
      // Without a listener, the event is built and dropped.
      SliderChangeListener changeListener = this.listener;
      if(changeListener != null) {
         changeListener.onChange(event);
      }

   }

   @Override
   public final boolean dispatchTouchEvent(MotionEvent event) {
      // Visibility 0 is VISIBLE; INVISIBLE and GONE both take the cancel path.
      if(this.getVisibility() == 0) {
         return super.dispatchTouchEvent(event);
      } else {
         // a hidden slider cancels the gesture and consumes nothing
         if(event != null) {
            event.setAction(3);
         }

         // The event, now ACTION_CANCEL, still goes to the children, so any drag they track is
         // ended.
         super.dispatchTouchEvent(event);
         return false;
      }
   }

   public final int getProgress() {
      return this.binding.slider.getProgress();
   }

   @Override
   public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
      SliderInspector sliderInspector = this.inspector;
      String text = this.formatValue(progress);
      ProgressSlider slider = this.binding.slider;
      // fromUser is not checked, so programmatic progress changes such as setValue also update the
      // inspector and reach the listener.
      sliderInspector.update(text, slider, (float)progress / slider.getMax());
      this.notifyChange(bar, SliderChangeType.PROGRESS);
   }

   @Override
   public final void onStartTrackingTouch(SeekBar bar) {
      // Only a ProgressSlider gets the dragging flag; the inspector is shown and filled with the
      // current value before the START event.
      if(bar instanceof ProgressSlider) {
         ProgressSlider dragged = (ProgressSlider)bar;
         if(dragged != null) {
            dragged.setDragging(true);
         }
      }

      this.inspector.show();
      SliderInspector sliderInspector = this.inspector;
      String text = this.formatValue(this.binding.slider.getProgress());
      ProgressSlider slider = this.binding.slider;
      sliderInspector.update(text, slider, (float)slider.getProgress() / this.binding.slider.getMax());
      this.notifyChange(bar, SliderChangeType.START);
   }

   @Override
   public final void onStopTrackingTouch(SeekBar bar) {
      if(bar instanceof ProgressSlider) {
         ProgressSlider dragged = (ProgressSlider)bar;
         if(dragged != null) {
            dragged.setDragging(false);
         }
      }

      this.inspector.hide();
      // The END event carries the progress at release.
      this.notifyChange(bar, SliderChangeType.END);
   }

   public final void setProgressBarHeight(float height) {
      this.binding.slider.setProgressHeight(height);
   }

   public final void setValue(float value) {
      // Inverse of notifyChange's SCALE mapping: value 0.5 with begin -1 and scale 100 sets
      // progress 150, and the int cast drops any fraction.
      this.binding.slider.setProgress((int)((value - this.beginScale) * this.progressScale));
   }
}
