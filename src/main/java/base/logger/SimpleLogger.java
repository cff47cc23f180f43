package base.logger;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Logger used by the project's classes. Every event goes through log(Level, ...), which ExLogger
 * overrides, so the ILogEvent set on that ExLogger is called after it.
 */
public class SimpleLogger {
	private Logger mLogger;

	private SimpleLogger(Logger logger) {
		mLogger = logger;
	}

	public static SimpleLogger getLogger(Class inClass) {
		return getLogger(inClass.getName());
	}

	public static SimpleLogger getLogger(String name) {
		return new SimpleLogger(ExLogger.getLogger(name));
	}

	public void debug(Object message) {
		mLogger.log(Level.DEBUG, message);
	}

	public void info(Object message) {
		mLogger.log(Level.INFO, message);
	}

	public void warn(Object message) {
		mLogger.log(Level.WARN, message);
	}

	public void error(Object message) {
		mLogger.log(Level.ERROR, message);
	}

	public void error(Object message, Throwable t) {
		mLogger.log(Level.ERROR, message, t);
	}

	public void fatal(Object message) {
		mLogger.log(Level.FATAL, message);
	}
}
