package base.logger;

/**
 * Hooks called by ExLogger after writing an event. They receive the message, not the throwable.
 */
public interface ILogEvent {
	public void doAfterDebug(Object paramObject);
	
	public void doAfterError(Object paramObject);
	
	public void doAfterFatal(Object paramObject);
	
	public void doAfterInfo(Object paramObject);
	
	public void doAfterWarn(Object paramObject);
}
