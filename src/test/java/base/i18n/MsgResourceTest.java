package base.i18n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import base.i18n.taglib.MessageTag;

import java.util.Locale;

import javax.servlet.jsp.tagext.Tag;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockPageContext;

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

	@Test
	public void messageTagPrintsTheSessionLocalesMessage() throws Exception {
		MockPageContext pc = new MockPageContext();
		MsgResource.setCurrentLanguage(pc.getSession(), Locale.ENGLISH);
		MessageTag tag = new MessageTag();
		tag.setPageContext(pc);
		tag.setKey("welcome");
		assertEquals(Tag.SKIP_BODY, tag.doStartTag());
		assertEquals("Welcome", ((MockHttpServletResponse) pc.getResponse()).getContentAsString());
	}
}
