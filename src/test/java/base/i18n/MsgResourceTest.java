package base.i18n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

public class MsgResourceTest {
	private static final String CHINESE_WELCOME = "\u6b22\u8fce";

	@Test
	public void messageFollowsLocaleAndModule() {
		assertEquals("Welcome", MsgResource.getMessage(Locale.ENGLISH, "welcome"));
		assertEquals(CHINESE_WELCOME, MsgResource.getMessage(Locale.CHINA, "welcome"));
		assertEquals("no.such.key", MsgResource.getMessage(Locale.ENGLISH, "no.such.key"));
		assertEquals("welcome", MsgResource.getMessage(Locale.ENGLISH, "welcome", "NO_SUCH_MODULE"));
	}

	@Test
	public void sessionLanguage() {
		MockHttpSession session = new MockHttpSession();
		assertTrue(MsgResource.setCurrentLanguage(session, Locale.ENGLISH));
		assertFalse(MsgResource.setCurrentLanguage(session, Locale.ENGLISH));
		assertEquals("Welcome", MsgResource.getMessage(session, "welcome"));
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
			assertEquals("eng", MsgResource.getCurrentLanguageCode(new MockHttpSession()));
		} finally {
			MsgResource.setDefaultLocale(oriLocale);
		}
	}

	@Test
	public void setLocaleLoadsTheNewLocalesBundle() {
		I18NMessage msg = new I18NMessage(Locale.CHINA, "base.i18n.MessagesBundle");
		msg.setLocale(Locale.ENGLISH);
		assertEquals("Welcome", msg.getResourceString("welcome"));
	}
}
