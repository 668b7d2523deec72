/*
 * Mutable property reference for saveBtnVisibility on CreationChatPreviewStates. get reads the
 * field; set casts the value to Boolean, so a non-Boolean value throws.
 */
package app.ui;

public final class SaveBtnVisibilityProperty extends MutablePropertyReference {
  public SaveBtnVisibilityProperty() {
    super(CreationChatPreviewStates.class, "saveBtnVisibility", "getSaveBtnVisibility()Z", 0);
  }
  @Override
  public Object get(Object receiver) {
    return ((CreationChatPreviewStates) receiver).saveBtnVisibility;
  }
  @Override
  public void set(Object receiver, Object value) {
    ((CreationChatPreviewStates) receiver).saveBtnVisibility = (Boolean) value;
  }
  public static final SaveBtnVisibilityProperty INSTANCE = new SaveBtnVisibilityProperty();
}
