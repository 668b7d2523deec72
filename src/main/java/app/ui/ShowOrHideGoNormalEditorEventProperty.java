/*
 * Reference to TextStickerState's showOrHideGoNormalEditorEvent field; get requires a
 * TextStickerState receiver, and INSTANCE is the one shared copy.
 */
package app.ui;

public final class ShowOrHideGoNormalEditorEventProperty extends PropertyReference {
   public static final ShowOrHideGoNormalEditorEventProperty INSTANCE = new ShowOrHideGoNormalEditorEventProperty();

   public ShowOrHideGoNormalEditorEventProperty() {
      super(TextStickerState.class, "showOrHideGoNormalEditorEvent", "getShowOrHideGoNormalEditorEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((TextStickerState)receiver).showOrHideGoNormalEditorEvent;
   }
}
