/*
 * Immutable pair of a stripping state and an int progress, with value-based equals, hashCode and
 * toString. Two instances are equal when both fields match.
 */
package app.ui;

public final class StrippingStatus {
   public final StrippingState status;
   public final int progress;

   public StrippingStatus(StrippingState status, int progress) {
      this.status = status;
      this.progress = progress;
   }

   // Bit 0 of mask selects PENDING as the default status.
   public StrippingStatus(StrippingState status, int mask, int marker) {
      // Progress is always 0 on this path, whatever the other arguments are.
      this((mask & 1) != 0 ? StrippingState.PENDING : status, 0);
   }

   public StrippingStatus() {
      // Mask 3 has bit 0 set, so the null argument is replaced and the result is PENDING with
      // progress 0.
      this(null, 3, 0);
   }

   @Override
   public String toString() {
      return StringBuilderPool.toStringAndRecycle(StringBuilderPool.obtain().append("StrippingStatus(status=").append(this.status).append(", progress=").append(this.progress).append(')'));
   }

   @Override
   public int hashCode() {
      // Status must be non-null here. For example, a status hash of 7 and progress 5 give 7 * 31 +
      // 5 = 222.
      return this.status.hashCode() * 31 + this.progress;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof StrippingStatus)) {
         return false;
      }
      StrippingStatus that = (StrippingStatus) other;
      // Identity comparison is enough because each StrippingState constant exists once.
      if (this.status != that.status) {
         return false;
      }
      return this.progress == that.progress;
   }
}
