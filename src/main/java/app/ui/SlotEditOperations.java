/*
 * Contract for per-slot edits: keyframes, effects, speed, stroke, labels, chroma key, blend,
 * cutout and brush, color picking, flags, range, text style and AI matting. Most methods take a
 * CommitMode; setSlotSpeed, setSlotLabel, setSlotRange, applyBrushMotion and getCurrentPair do
 * not.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEAIMatting;
import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.ies.nle.editor_jni.NLESegmentChromaChannel;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.ugc.android.editor.core.StrokeParams;
import com.ss.ugc.android.editor.core.editor.ColorPickerInfo;

import java.io.File;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface SlotEditOperations {
   void removeSlotKeyframes(NLETrackSlot slot, CommitMode commitMode);

   void applyBrushMotion(CutoutBrushMotionParam param);

   void clearSlotEffect(NLETrackSlot slot, CommitMode commitMode);

   void setSlotSpeed(NLETrackSlot slot, float value);

   void applyStroke(NLETrackSlot slot, NLEResourceNode resource, StrokeParams strokeParams, CommitMode commitMode);

   void setSlotLabel(NLETrackSlot slot, int index, String label);

   /**
    * Produces a pair of slots from a CutoutBrushInitialParam.
    */
   Pair<NLETrackSlot, NLETrackSlot> splitSlotPair(CutoutBrushInitialParam param, CommitMode commitMode);

   /**
    * The callback is typed with ? super NLESegmentChromaChannel, so a function accepting any
    * supertype of that channel fits.
    */
   void applyChromaKey(NLETrackSlot slot, CommitMode commitMode, Function1<? super NLESegmentChromaChannel, Unit> callback);

   void applySlotBlend(NLETrackSlot slot, NLETrackSlot otherSlot, float value, CommitMode commitMode);

   void applyCustomCutout(CustomCutoutParam param, CommitMode commitMode);

   void applyColorPicker(NLETrackSlot slot, long time, float x, float y, String first, String second, ColorPickerInfo info, CommitMode commitMode);

   void setSlotFlag(boolean enabled, NLETrackSlot slot, int value, CommitMode commitMode);

   /**
    * The range is a Pair of boxed Integers, so either end can be null.
    */
   void setSlotRange(NLETrackSlot slot, Pair<Integer, Integer> range);

   void applyTextStyle(NLETrackSlot slot, String text, CutoutPenMode penMode, CommitMode commitMode);

   /**
    * Returns a string paired with a CutoutPenMode, the same two kinds of value that applyTextStyle
    * takes.
    */
   Pair<String, CutoutPenMode> getCurrentPair();

   void applyAiMatting(NLETrackSlot slot, CommitMode commitMode, Function1<? super NLEAIMatting, Unit> callback);

   /**
    * Combines a matting file with the stroke inputs of applyStroke and the callback type of
    * applyAiMatting.
    */
   void applyMattingResult(NLETrackSlot slot, File file, int value, boolean flag, NLEResourceNode resource, StrokeParams strokeParams, CommitMode commitMode, Function1<? super NLEAIMatting, Unit> callback);
}
