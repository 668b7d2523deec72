/*
 * Collects select_count for SelectCountMessage. A null value never builds: the field name goes to
 * checkRequired, and throw null raises NullPointerException.
 */
package app.ui;

import com.squareup.wire.Message;

public final class SelectCountBuilder extends Message.Builder<SelectCountMessage, SelectCountBuilder> {
  public Long value;

  @Override
  public final SelectCountMessage build() {
    Long l = this.value;
    if (l != null) {
      return new SelectCountMessage(this.value, buildUnknownFields());
    }
    ListUtils15.checkRequired(l, "select_count");
    throw null;
  }
}
