/*
 * Records caret moves in the focused caption field into the edit adapter's selectionStart, so the
 * next bind restores the caret there; nothing is recorded while suppressSelection is set.
 */
package app.ui;

public final class SelectionListener3 implements SelectionCallback2 {
   public final CaptionEditAdapter adapter;

   public SelectionListener3(CaptionEditAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public final void onSelectionChanged(int selStart) {
      if (this.adapter.suppressSelection) {
         return;
      }

      ToolsLog.info(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
            .append("InlineCaptionTextFragment -> CaptionEditAdapter -> onSelectionChanged selStart ").append(selStart)));
      this.adapter.selectionStart = selStart;
   }
}
