/*
 * Drag-target node for stylus hover icons, named by the StylusHoverIcon class string, that matches
 * only input types 3 and 4. Unlike the pointer variant, which passes null, it passes a
 * HoverStateHolder to its parent.
 */
package app.ui;

public final class StylusHoverIconModifier extends DragTargetNode {

  public final String stylusIconName = 
      "androidx.compose.ui.input.pointer.StylusHoverIcon";

  public StylusHoverIconModifier(HoverNode node, boolean consumePointer, HoverStateHolder stateHolder) {
    super(node, consumePointer, stateHolder);
  }

  @Override
  public Object getName() {
    return stylusIconName;
  }

  @Override
  public void onTargetChanged(HoverNode node) {
    // Finds the handler supplied through the modifier-local key and sends it an enter for the
    // node; when no handler is supplied, nothing happens.
    HoverIconHandler handler = 
        (HoverIconHandler) ModifierLocalLookup.get(this, LocalDensity.HoverIconHandlerKey);
    if (handler != null) {
      handler.onHoverEnter(node);
    }
  }

  @Override
  public boolean isTargetMatched(int type) {
    return type == 3 || type == 4;
  }
}
