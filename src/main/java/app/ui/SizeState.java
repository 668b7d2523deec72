/*
 * UiState4 subtype that holds a width and height pair. The float constructor leaves intSizePair
 * null, and the no-argument constructor always throws.
 */
package app.ui;

import kotlin.Pair;

public final class SizeState extends UiState4 {

  public final Pair<Float, Float> sizePair;
  public final Pair<Integer, Integer> intSizePair;

  public SizeState() {
    super();
    throw null;
  }

  public SizeState(float width, float height) {
    super();
    Float w = Float.valueOf(width);
    Float h = Float.valueOf(height);
    sizePair = new Pair<>(w, h);
    intSizePair = null;
  }

}
