/*
 * Scale listener that ignores its five scale callbacks and, on exit, invokes the fragment's
 * onBackAction. The fragment's getActions result must be a CreationChatPreviewActions, or the cast
 * throws.
 */
package app.ui;

public final class ScaleExitListener implements ScaleListener {
  public final CreationChatPreviewFragment this_asCreationChatPreviewFragment;
  public ScaleExitListener(CreationChatPreviewFragment fragment) {
    this.this_asCreationChatPreviewFragment = fragment;
  }
  @Override
  public void onScaleBegin() {
  }
  @Override
  public void onScaleProgress(float scale) {
  }
  @Override
  public void onScaleProgressEnd(float scale) {
  }
  @Override
  public void onScaleStop() {
  }
  @Override
  public void onScaleStart() {
  }
  @Override
  public void onExit() {
    ((CreationChatPreviewActions) this_asCreationChatPreviewFragment.getActions()).onBackAction.invoke();
  }
}
