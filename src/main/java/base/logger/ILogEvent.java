/*
 * Callbacks ExLogger invokes after a message is logged at each matching level.
 */
package base.logger;

public interface ILogEvent {
	public void doAfterDebug(Object message);
	
	public void doAfterError(Object message);
	
	public void doAfterFatal(Object message);
	
	public void doAfterInfo(Object message);
	
	public void doAfterWarn(Object message);
}
