/*
 * Map from service class to service instance, plus the owning bridge call request.
 */
package app.ui;

import java.util.HashMap;

public final class ServiceContainer {
   public final HashMap<Class<?>, Object> services = new HashMap<>();
   public BridgeCallRequest owner;
}
