/*
 * Checks message lookup in MsgResource and I18NMessage by locale, module, session and default
 * locale, and checks the message JSP tag. Some tests change static state of MsgResource, its
 * message cache and its default locale, and the default-locale test restores what it changed.
 */
package base.i18n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import base.i18n.taglib.MessageTag;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.servlet.jsp.tagext.Tag;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockPageContext;

public class MsgResourceTest {
	/**
	 * Written as escapes so the expected Chinese text does not depend on the source file's
	 * encoding.
	 */
	private static final String CHINESE_WELCOME = "\u6b22\u8fce";

	@Test
	public void messageFollowsLocaleAndModule() {
		assertEquals("Welcome", MsgResource.getMessage(Locale.ENGLISH, "welcome"));
		assertEquals(CHINESE_WELCOME, MsgResource.getMessage(Locale.CHINA, "welcome"));
		// An unknown key, or a known key in an unknown module, comes back unchanged as the key.
		assertEquals("no.such.key", MsgResource.getMessage(Locale.ENGLISH, "no.such.key"));
		assertEquals("welcome", MsgResource.getMessage(Locale.ENGLISH, "welcome", "NO_SUCH_MODULE"));
	}

	@Test
	public void concurrentCacheMissesForOtherLocalesStillFindTheBundle() throws Exception {
		Locale[] locales = { Locale.ENGLISH, Locale.CHINA, Locale.FRENCH, Locale.GERMAN };
		ExecutorService pool = Executors.newFixedThreadPool(locales.length);
		try {
			List<Future<String>> results = new ArrayList<Future<String>>();
			for (final Locale loc : locales) {
				results.add(pool.submit(new Callable<String>() {
					public String call() {
						String sMsg = null;
						// Each thread drops its locale's cache entry before every lookup, forcing
						// reloads while the other threads do the same; the loop stops early once a
						// lookup returns the bare key, the sign that no bundle was found.
						for (int i = 0; i < 2000 && !"welcome".equals(sMsg); i++) {
							MsgResource.hMsg.remove("__" + loc);
							sMsg = MsgResource.getMessage(loc, "welcome");
						}
						return sMsg;
					}
				}));
			}
			for (Future<String> result : results) {
				// Passes only if no thread, French and German included, got the bare key in any of
				// its up to 2000 tries.
				assertNotEquals("welcome", result.get());
			}
		} finally {
			pool.shutdown();
		}
	}

	@Test
	public void sessionLanguage() {
		MockHttpSession session = new MockHttpSession();
		assertTrue(MsgResource.setCurrentLanguage(session, Locale.ENGLISH));
		// Setting the locale the session already has returns false.
		assertFalse(MsgResource.setCurrentLanguage(session, Locale.ENGLISH));
		assertEquals("Welcome", MsgResource.getMessage(session, "welcome"));
		// The expected language code has three letters: "eng" for English.
		assertEquals("eng", MsgResource.getCurrentLanguageCode(session));
		MsgResource.setCurrentLanguage(session, Locale.CHINA);
		assertEquals(CHINESE_WELCOME, MsgResource.getMessage(session, "welcome"));
	}

	@Test
	public void defaultLocale() {
		Locale oriLocale = MsgResource.getDefaultLocale();
		MsgResource.setDefaultLocale("en");
		try {
			assertEquals("Welcome", MsgResource.getMessage("welcome"));
			// A session with no language set reports the default locale's code.
			assertEquals("eng", MsgResource.getCurrentLanguageCode(new MockHttpSession()));
		} finally {
			// Restored in finally because the default locale is static and shared with the other
			// tests in the same JVM.
			MsgResource.setDefaultLocale(oriLocale);
		}
	}

	@Test
	public void setLocaleLoadsTheNewLocalesBundle() {
		I18NMessage msg = new I18NMessage(Locale.CHINA, "base.i18n.MessagesBundle");
		// Switching after construction must load the English bundle instead of keeping the Chinese
		// one.
		msg.setLocale(Locale.ENGLISH);
		assertEquals("Welcome", msg.getResourceString("welcome"));
	}

	@Test
	public void messageTagPrintsTheSessionLocalesMessage() throws Exception {
		MockPageContext pc = new MockPageContext();
		MsgResource.setCurrentLanguage(pc.getSession(), Locale.ENGLISH);
		MessageTag tag = new MessageTag();
		tag.setPageContext(pc);
		tag.setKey("welcome");
		// The tag writes the message into the response, which the mock keeps as a string, and
		// skips its body.
		assertEquals(Tag.SKIP_BODY, tag.doStartTag());
		assertEquals("Welcome", ((MockHttpServletResponse) pc.getResponse()).getContentAsString());
	}
}
