/*
 * Singleton trace stage whose getStageName always returns the constant start_apply; INSTANCE is
 * the shared object.
 */
package app.ui;

public final class StartApplyEvent
  extends TraceStage
{
  public static final StartApplyEvent INSTANCE = new StartApplyEvent();
  public static final String stageName = "start_apply";
  
  @Override
  public final String getStageName()
  {
    return stageName;
  }
}
