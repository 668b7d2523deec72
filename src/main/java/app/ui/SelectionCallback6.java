/*
 * Reacts only to selection, not deselection. It reports the index to the supplied function first,
 * then sends its stored text to the onTextEdit callback taken from the scene's hintResId result,
 * which must be a PromptCallbacks or the cast fails.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionCallback6 implements IntListener {
   public final Function1<Integer, Unit> onIndexSelected;
   public final CreationPromptScene scene;
   public final String text;

   public SelectionCallback6(Function1<? super Integer, Unit> onIndexSelected, CreationPromptScene scene, String text) {
      this.onIndexSelected = (Function1<Integer, Unit>) onIndexSelected;
      this.scene = scene;
      this.text = text;
   }

   @Override
   public final void onSelected(int index, boolean selected) {
      if (selected) {
         this.onIndexSelected.invoke(index);
         ((PromptCallbacks)this.scene.hintResId()).onTextEdit.invoke(this.text);
      }
   }
}
