/*
 * Extends the log4j Logger so that each log call, after normal log4j handling, notifies an
 * optional ILogEvent listener for that call's level. The static getLogger methods pass
 * ExLoggerFactory to log4j, so loggers newly created through them are ExLogger instances. The
 * listener is set per logger with setLogEvent and receives only the message, not any throwable.
 */
package base.logger;

import org.apache.log4j.Category;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.Priority;

public class ExLogger extends Logger {
	private boolean bInit = false;

	private ILogEvent iEvent = null;

  private static ExLoggerFactory myFactory = new ExLoggerFactory();

  public static Logger getLogger( Class inClass ) {
      return getLogger( inClass.getName());
  }

  public static Logger getLogger(String name) {
      return Logger.getLogger( name, myFactory);
  }

  public static Category getInstance(String name) {
      return Logger.getLogger(name, myFactory);
  }

  public ExLogger(String name) {
      super(name);
      bInit = false;
  }

  private void doAfterLog(Level l, Object message) {
  	if (this.iEvent != null){
  		 // Only DEBUG, INFO, WARN, ERROR and FATAL notify the listener, and only when the logger
  		 // is enabled for that level, so messages below the threshold trigger no callback.
  		 if (l == Level.DEBUG && isEnabledFor(Priority.DEBUG)) {
  		     this.iEvent.doAfterDebug(message);
  	     }else if (l == Level.INFO && isEnabledFor(Priority.INFO)) {
  	         this.iEvent.doAfterInfo(message);
          }else if (l == Level.WARN && isEnabledFor(Priority.WARN)) {
  	         this.iEvent.doAfterWarn(message);
          }else if (l == Level.ERROR && isEnabledFor(Priority.ERROR)) {
  	         this.iEvent.doAfterError(message);
          }else if (l == Level.FATAL && isEnabledFor(Priority.FATAL)) {
  	         this.iEvent.doAfterFatal(message);
         }
      }
  }

  public ILogEvent getLogEvent() {
	  return iEvent;
  }

  public boolean isInit() {
	  return bInit;
  }

  public void log(Priority priority, Object message) {
      super.log(priority, message);
      // The listener runs after the log4j call, so it sees the message only once appenders have
      // been invoked.
      doAfterLog((Level)priority, message);
  }

  public void log(Priority priority, Object message, Throwable t) {
      super.log(priority, message, t);
      // The throwable goes to log4j only; the listener gets just the message.
      doAfterLog((Level)priority, message);
  }

  public void setInit(boolean init) {
      this.bInit = init;
  }

  public void setLogEvent(ILogEvent evt) {
      this.iEvent = evt;
  }
}
