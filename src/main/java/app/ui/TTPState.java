/*
 * Immutable state holding two booleans and a TtpConfig. equals checks shouldUseTTNet, then
 * disableHookJs, then ttp by reference. hashCode folds the same three fields in the same order, so
 * equal states hash alike.
 */
package app.ui;

public final class TTPState {
   public final boolean shouldUseTTNet;
   public final boolean disableHookJs;
   public final TtpConfig ttp;

   public TTPState(boolean disableHookJs, TtpConfig ttp) {
      // The only constructor fixes shouldUseTTNet to true. Instances built here therefore differ
      // only in disableHookJs and ttp.
      this.shouldUseTTNet = true;
      this.disableHookJs = disableHookJs;
      this.ttp = ttp;
   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof TTPState)) {
         return false;
      } else {
         TTPState other = (TTPState)o;
         if (this.shouldUseTTNet != other.shouldUseTTNet) {
            return false;
         } else if (this.disableHookJs != other.disableHookJs) {
            return false;
         } else {
            // ttp is compared by reference, so equal states must share the same config instance.
            return this.ttp == other.ttp;
         }
      }
   }

   public int hashCode() {
      // Folds left to right with 31: (hashBoolean(a) * 31 + hashBoolean(b)) * 31 + the ttp hash.
      // Example: true, false and a ttp hash t give (hashBoolean(true) * 31 + hashBoolean(false)) *
      // 31 + t. ttp must be non-null.
      return ((ViewUtils5.hashBoolean(this.shouldUseTTNet) * 31 + ViewUtils5.hashBoolean(this.disableHookJs)) * 31 + this.ttp.hashCode());
   }

   @Override
   public String toString() {
      StringBuilder builder = StringBuilderUtils.newBuilder();
      builder.append("TTPState(shouldUseTTNet=");
      builder.append(this.shouldUseTTNet);
      builder.append(", disableHookJs=");
      builder.append(this.disableHookJs);
      builder.append(", ttp=");
      builder.append(this.ttp);
      builder.append(')');
      return StringBuilderUtils.build(builder);
   }
}
