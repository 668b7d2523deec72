/*
 * Gathers should_change for ShouldChange. If value is null, checkRequired gets the field name and
 * throw null raises NullPointerException, so no message is returned.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ShouldChangeBuilder extends Message.Builder<ShouldChange, ShouldChangeBuilder> {
  public Boolean value;

  @Override
  public final ShouldChange build() {
    Boolean bool = this.value;
    if (bool != null) {
      return new ShouldChange(this.value, buildUnknownFields());
    }
    ListUtils15.checkRequired(bool, "should_change");
    throw null;
  }
}
