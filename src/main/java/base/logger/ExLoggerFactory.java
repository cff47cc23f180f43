/*
 * Lets log4j create ExLogger instances whenever it needs a new named logger.
 */
package base.logger;

import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggerFactory;

public class ExLoggerFactory implements LoggerFactory {
	public Logger makeNewLoggerInstance(String name) {
	    return new ExLogger(name);
	}
}
