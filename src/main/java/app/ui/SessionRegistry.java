/*
 * Looks up tracker steps for a session id in NetworkErrorRegistry.stepGroups. getStep returns or
 * creates a named step, and getStartToEndStep returns or creates the total step "start_to_end". A
 * null id, or an id with no registered group, yields the shared TrackerBuilderImpl instance
 * instead.
 */
package app.ui;

public final class SessionRegistry {

 public static final TrackerBuilderImpl instance = new TrackerBuilderImpl();

 public static final TrackerBuilder getStep(String crashId, String methodName) {
  if (crashId == null) {
   return instance;
  }
  NearbyStepGroup nearbyStepGroup = NetworkErrorRegistry.stepGroups.get(crashId);
  return nearbyStepGroup != null
      ? nearbyStepGroup.getOrCreateStep(methodName, false)
      : instance;
 }

 public static final TrackerBuilder getStartToEndStep(String crashId) {
  if (crashId == null) {
   return instance;
  }
  NearbyStepGroup nearbyStepGroup = NetworkErrorRegistry.stepGroups.get(crashId);
  return nearbyStepGroup != null
      ? nearbyStepGroup.getOrCreateStep("start_to_end", true)
      : instance;
 }
}
