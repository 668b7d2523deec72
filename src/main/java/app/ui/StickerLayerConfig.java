/*
 * Immutable bundle of what a sticker layer needs: edit mode, host container and its position,
 * activity, listeners, start and end time providers, two font loaders, an interactive flag, a
 * lifecycle owner, and LiveData for progress and visibility. The constructor applies a defaults
 * mask and then only stores values. StickerViewBinder reads its mode, position.scale and
 * container, and passes it to StickerGeometry.computePosition.
 */
package app.ui;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StickerLayerConfig {
   public final EditMode5 mode;
   public final FrameLayout container;
   public final ContainerPosition position;
   public final HostActivity activity;
   public final StickerEngineListener textStyle;
   public final StickerContext2 animator;
   public final Function0<Long> startTimeProvider;
   public final Function0<Long> endTimeProvider;
   public final Function1<String, Typeface> primaryFontLoader;
   public final Function1<String, Typeface> fallbackFontLoader;
   public final boolean isInteractive;
   public final LifecycleOwner lifecycleOwner;
   public final MutableLiveData<Integer> progressLiveData;
   public final MutableLiveData<Boolean> visibleLiveData;

   // Each set bit of defaultsMask replaces the matching optional argument with its default.
   public StickerLayerConfig(EditMode5 mode, FrameLayout container, ContainerPosition position, HostActivity activity, StickerEngineListener textStyle, StickerContext2 animator, Function0 startTimeProvider, Function0 endTimeProvider, Function1 primaryFontLoader, Function1 fallbackFontLoader, boolean isInteractive, LifecycleOwner lifecycleOwner, MutableLiveData progressLiveData, MutableLiveData visibleLiveData, int defaultsMask) {
      // Bits 0x10 through 0x2000 cover the optional arguments: a set bit makes an object argument
      // null and isInteractive false. No bit is checked for mode, container, position, activity or
      // lifecycleOwner, which are always stored as given, and 0x800 is not tested. Example: mask
      // 0x30 clears textStyle and animator and keeps the rest.
      StickerEngineListener textStyleValue = (defaultsMask & 0x10) != 0 ? null : textStyle;
      StickerContext2 animatorValue = (defaultsMask & 0x20) != 0 ? null : animator;
      Function0 startTimeValue = (defaultsMask & 0x40) != 0 ? null : startTimeProvider;
      Function0 endTimeValue = (defaultsMask & 0x80) != 0 ? null : endTimeProvider;
      Function1 primaryFontValue = (defaultsMask & 0x100) != 0 ? null : primaryFontLoader;
      Function1 fallbackFontValue = (defaultsMask & 0x200) != 0 ? null : fallbackFontLoader;
      boolean interactiveValue = (defaultsMask & 0x400) != 0 ? false : isInteractive;
      MutableLiveData progressValue = (defaultsMask & 0x1000) != 0 ? null : progressLiveData;
      // The test is written the other way round but has the same effect: a set 0x2000 bit gives
      // null.
      MutableLiveData visibleValue = (defaultsMask & 0x2000) == 0 ? visibleLiveData : null;
      this.mode = mode;
      this.container = container;
      this.position = position;
      this.activity = activity;
      this.textStyle = textStyleValue;
      this.animator = animatorValue;
      this.startTimeProvider = startTimeValue;
      this.endTimeProvider = endTimeValue;
      this.primaryFontLoader = primaryFontValue;
      this.fallbackFontLoader = fallbackFontValue;
      this.isInteractive = interactiveValue;
      this.lifecycleOwner = lifecycleOwner;
      this.progressLiveData = progressValue;
      this.visibleLiveData = visibleValue;
   }
}
