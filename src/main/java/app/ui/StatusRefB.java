/*
 * Reference to StrippingStatus.status. Its get casts the receiver to StrippingStatus and returns
 * the status field exactly as stored.
 */
package app.ui;

public final class StatusRefB extends PropertyGetterRef {
   public static final StatusRefB INSTANCE = new StatusRefB();

   public StatusRefB() {
      super(StrippingStatus.class, "status", "getStatus()Lcom/ss/android/ugc/aweme/port/in/music/StrippingStatus$Status;", 0);
   }

   @Override
   public Object get(Object state) {
      return ((StrippingStatus) state).status;
   }
}
