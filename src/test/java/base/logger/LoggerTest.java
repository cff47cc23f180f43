/*
 * Checks that the ILogEvent hook on an ExLogger is called for each logged event at its level, and
 * only when that level is enabled, both through SimpleLogger and through the log tags. Each test
 * installs a Recorder on a logger by name and compares the calls it recorded.
 */
package base.logger;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import base.logger.taglib.DebugLogTag;
import base.logger.taglib.ErrorLogTag;
import base.logger.taglib.FatalLogTag;
import base.logger.taglib.InfoLogTag;
import base.logger.taglib.WarnLogTag;

import javax.servlet.jsp.tagext.Tag;

import org.apache.log4j.Level;
import org.junit.Test;
import org.springframework.mock.web.MockPageContext;

public class LoggerTest {
	/** Records each hook call as "level message". */
	static class Recorder implements ILogEvent {
		List<String> events = new ArrayList<String>();

		public void doAfterDebug(Object m) { events.add("debug " + m); }
		public void doAfterInfo(Object m) { events.add("info " + m); }
		public void doAfterWarn(Object m) { events.add("warn " + m); }
		public void doAfterError(Object m) { events.add("error " + m); }
		public void doAfterFatal(Object m) { events.add("fatal " + m); }
	}

	static Recorder record(String name) {
		// The cast reaches setLogEvent; the tests rely on the same name giving the logger that
		// SimpleLogger and the tags write to.
		Recorder rec = new Recorder();
		((ExLogger) ExLogger.getLogger(name)).setLogEvent(rec);
		return rec;
	}

	@Test
	public void hookSeesEnabledEventsOnly() {
		Recorder rec = record("test.simple");
		SimpleLogger log = SimpleLogger.getLogger("test.simple");
		log.info("shown");
		ExLogger.getLogger("test.simple").setLevel(Level.WARN);
		// INFO is below WARN, so this event must not reach the hook.
		log.info("hidden");
		// With a throwable, the hook still receives only the message.
		log.error("failed", new RuntimeException("x"));
		assertEquals(Arrays.asList("info shown", "error failed"), rec.events);
	}

	@Test
	public void logTagsLogAtTheirLevelUnderThePagesClassName() throws Exception {
		MockPageContext pc = new MockPageContext();
		Recorder rec = record(pc.getPage().getClass().getName());
		// Each tag type fits a DebugLogTag array, so each one is a DebugLogTag subclass.
		DebugLogTag[] tags = { new DebugLogTag(), new InfoLogTag(), new WarnLogTag(), new ErrorLogTag(), new FatalLogTag() };
		for (DebugLogTag tag : tags) {
			tag.setPageContext(pc);
			// Using the class's simple name as the message pairs each recorded level with the tag
			// that logged it.
			tag.setMessage(tag.getClass().getSimpleName());
			assertEquals(Tag.SKIP_BODY, tag.doStartTag());
		}
		assertEquals(Arrays.asList("debug DebugLogTag", "info InfoLogTag", "warn WarnLogTag",
				"error ErrorLogTag", "fatal FatalLogTag"), rec.events);
	}
}
