/*
 * Mutable property reference for saveBtnState on CreationChatPreviewStates. get reads the field;
 * set casts the value to ChatLoadModeState, so a value of any other type throws.
 */
package app.ui;

public final class SaveBtnStateProperty extends MutablePropertyReference {
  public SaveBtnStateProperty() {
    super(CreationChatPreviewStates.class, "saveBtnState", "getSaveBtnState()Lcom/ss/android/ugc/tools/chat/preview/scene/CreationChatPreviewLoadMode;", 0);
  }
  @Override
  public Object get(Object receiver) {
    return ((CreationChatPreviewStates) receiver).saveBtnState;
  }
  @Override
  public void set(Object receiver, Object value) {
    ((CreationChatPreviewStates) receiver).saveBtnState = (ChatLoadModeState) value;
  }
  public static final SaveBtnStateProperty INSTANCE = new SaveBtnStateProperty();
}
