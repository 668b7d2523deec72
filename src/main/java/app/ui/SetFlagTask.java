package app.ui;

/**
 * A Runnable that sets a flag on an EventRecorder.
 */
public final class SetFlagTask implements Runnable
{
	/**
	 * Flag boolean
	 */
	public final Boolean enabled;
	/**
	 * EventRecorder to set flag on
	 */
	public final EventRecorder2 recorder;

	public SetFlagTask(EventRecorder2 recorder, Boolean enabled)
	{
		this.enabled = enabled;
		this.recorder = recorder;
	}

	/**
	 * Ignorable throwables from setFlag are dropped; any other throwable propagates out of run.
	 */
	@Override
	public void run() {
		 TraceLogger.begin("zzke@395b.run");
		 try {
			 // The first argument is always true; only the second varies per task.
			 recorder.setFlag(true, enabled);
		 } catch (Throwable error) {
			 if (!ExceptionFilter.isIgnorable(error)) {
				 throw error;
			 }
		 }
		 TraceLogger.end("zzke@395b.run");
	}
}
