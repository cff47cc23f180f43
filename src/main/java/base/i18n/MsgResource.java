/*
 * Resolves localized text by picking a locale (from the user's HttpSession, a JSP PageContext, or
 * a process-wide default) and a module name, then reading the key from a cached I18NMessage for
 * that module and locale pair. Module names map to bundle base names taken from the
 * "I18N_RESOURCE" group of the "PubTab" configuration. Every getMessage overload funnels into
 * getMessage(Locale, String, String), which builds the cache key, creates and stores a missing
 * I18NMessage through the synchronized factory, and returns the resolved text or the key itself.
 */
package base.i18n;

import base.config.ConfItem;
import base.config.ConfObj;
import base.config.ManageConf;
import base.logger.SimpleLogger;

import java.util.Hashtable;
import java.util.Locale;

import javax.servlet.http.HttpSession;
import javax.servlet.jsp.PageContext;

public class MsgResource {
  //--------------常量定义
	/**
	 * Locale key在用户session中的存放key
	 */
	public static final String LOCALE_KEY = "I18N_LOCAL_KEY";

	/**
	 * 汉语
	 */
	public static final Locale CHINESE_LANGUAGE           = Locale.CHINA;

	/**
	 * 英语
	 */
	public static final Locale ENGLISH_LANGUAGE           = Locale.ENGLISH;

	/**
	 * 消息资源Log日志（public）
	 */
	public static SimpleLogger mLogger = 
		SimpleLogger.getLogger(MsgResource.class);
	
	//--------------类变量的声明
	/**
	 * 消息资源类是否已初始化（protected）
	 */
	protected static boolean Initialized                  = false;

	/**
	 * Maps each module code (PARAM_CODE) to a bundle base name (PARAM_VALUE); filled by
	 * newI18NMessage.
	 */
	private static Hashtable  htResource                  = new Hashtable();

	/**
	 * 国际化缓存对象池，每个Locale对象对应一个国际化对象，对象存在原因：
				每个国际化Locale对象对应一个国际化文件，为了加快国际化获取的效率，特此设定
	 */
	public static Hashtable hMsg                  = new Hashtable();

	/**
	 * Used when a session holds no locale, by the key-only getMessage overloads, and by
	 * I18NMessage when it is given a null locale.
	 */
	private static Locale defaultLocale                   = new Locale( "zh", "CN" ); //default locale

  /**
   * Only static members are used, so no instances are created.
   */
  private MsgResource() {
  }

  //--------------类方法的定义------------------
  /**
   * 创建一个国际化消息对象
   * @param clsLocale Locale
   * @return I18NMessage
   */
  private static synchronized I18NMessage newI18NMessage(Locale clsLocale, String pModule )  {
  	
    // While Initialized is false the module table is cleared and refilled from configuration, so
    // entries dropped from configuration do not linger; the method is synchronized so two refills
    // cannot interleave.
    if (! Initialized) {
      htResource.clear();

      ConfObj co =  ManageConf.getConfObj("PubTab");
      //PARAM_CODE
      ConfItem[] objConfItems = co.getGroupParams( "I18N_RESOURCE" ) ;

      if( objConfItems != null && objConfItems.length > 0 ) {
          for( int i = 0; i < objConfItems.length; i++) {
        	      htResource.put(objConfItems[i].sPARAM_CODE, objConfItems[i].sPARAM_VALUE);
          }
      }
    }

    // A null or blank module becomes "DEFAULT"; getMessage turns a null module into "", so
    // getMessage(loc, "k", null) reaches here and reads the DEFAULT entry.
    if (pModule == null || pModule.trim().length() == 0) {
      pModule = "DEFAULT";
    }else {
    	    pModule = pModule.trim();
    }
    // An unknown module yields a null base name, so the new I18NMessage fails to load and its
    // lookups return the key.
    String sMsgFile = (String)htResource.get(pModule);

    return new I18NMessage(clsLocale, sMsgFile);
  }

  /**
   * 获取当前使用的语言
   * @param session HttpSession
   * @return Locale
   */
  public static Locale getCurrentLanguage(HttpSession session) {
      // Without a stored attribute the current default locale is returned, and nothing is written
      // to the session.
      Locale loc = (Locale)session.getAttribute(LOCALE_KEY);
      if (loc == null)
        loc = defaultLocale;
      return loc;
  }

  /**
   * 获取当前使用的语言
   * @param pContext PageContext
   * @return Locale
   */
  public static Locale getCurrentLanguage(PageContext pContext) {
      return getCurrentLanguage(pContext.getSession());
  }

  public static String getCurrentLanguageCode(HttpSession session) {
      return getLanguageCode(getCurrentLanguage(session));
  }

  /**
   * 获取语言代码
   * @param pContext PageContext
   * @return String
   */
  public static String getCurrentLanguageCode(PageContext pContext) {
    HttpSession session = pContext.getSession();
    return getLanguageCode(getCurrentLanguage(session));
  }

  /**
   * 获取缺省国际化语言
   * @return Locale
   */
  public static Locale getDefaultLocale() {
    return defaultLocale;
  }

  /**
   * 获取当前国际化对象使用的语言编码
   * @param clsLocale Locale
   * @return String
   */
  public static String getLanguageCode(Locale clsLocale) {
    // Returns the three-letter ISO language code, e.g. Locale.CHINA gives "zho".
    return clsLocale.getISO3Language();
  }
  
  public static String getMessage(Locale clsLocale, String sKey, String pModule) {
    // A null locale or null key returns the key unchanged (null for a null key) without creating
    // any cache entry.
    if (clsLocale == null) {
      mLogger.error("I18N Locale is null. can't get message [" + sKey + "]");
      return sKey;
    }

    if (sKey == null) {
      mLogger.error("Message Key is null. can't get message [" + sKey + "]");
      return sKey;
    }

    

    if (pModule == null) {
     pModule = "";
    }else {
    	pModule = pModule.trim();
    }
    // The cache key joins the trimmed module and locale, e.g. module "order" with zh_CN gives
    // "order__zh_CN" and a null module gives "__zh_CN", so null and "DEFAULT" modules are cached
    // under different keys.
    String htKey = pModule + "__" + clsLocale.toString();
    
    I18NMessage  objI18NMessage = null; 
    // hMsg is public and may be reassigned from outside, hence the null check.
    if( hMsg != null ) {
    	objI18NMessage = (I18NMessage)hMsg.get(htKey);
    }else {
    	hMsg = new Hashtable();
    }

    if( objI18NMessage == null ) {
        // A cache miss builds a new I18NMessage through the synchronized factory and stores it, so
        // later lookups for the same module and locale reuse its loaded bundle.
        objI18NMessage = newI18NMessage(clsLocale, pModule);
        hMsg.put( htKey, objI18NMessage);
        mLogger.debug( "create a new i18nMsg, locale is " + objI18NMessage.getLocale() + ", module[" + pModule + "]") ;
    }else {
    	    mLogger.debug( "get a i18nMsg, locale is " + objI18NMessage.getLocale() + ", module[" + pModule + "]") ;
    }

    return objI18NMessage.getResourceString(sKey);
  }

  /**
   * 根据国际化语言获取消息
   * @param clsLocale Locale
   * @param sKey String
   * @return String
   */
  public static String getMessage(Locale clsLocale, String sKey) {
    return getMessage(clsLocale, sKey , null);
  }
  

  /**
   * 根据Request请求获取消息
   * @param session HttpSession
   * @param sKey String
   * @return String
   */
  public static String getMessage(HttpSession session, String sKey, String pModule) {
	        // The locale comes from the session attribute, falling back to the default.
	        Locale loc = getCurrentLanguage(session);
		    mLogger.debug("USER Locale = " + loc);
		    return getMessage(loc, sKey, pModule);
	}
  
  /**
   * 根据Request请求获取消息
   * @param session HttpSession
   * @param sKey String
   * @return String
   */
  public static String getMessage(HttpSession session, String sKey) {
  	return getMessage( session, sKey, null ) ;
  }

  /**
   * 根据JSP PageContext获取消息
   * @param clsPageContext PageContext
   * @param sKey String
   * @return String
   */
  public static String getMessage(PageContext clsPageContext, String sKey, String pModule) {
    HttpSession session = clsPageContext.getSession();

    return getMessage(session, sKey, pModule);
  }

  /**
   * 根据JSP PageContext获取消息
   * @param clsPageContext PageContext
   * @param sKey String
   * @return String
   */
  public static String getMessage(PageContext clsPageContext, String sKey) {
      return getMessage( clsPageContext, sKey, null );
  }

  /**
   * 根据Locale语言类型获取消息资源
   * @param messageKey String
   * @param pModule String
   * @return String
   */
  public static String getMessage(String messageKey, String pModule) {
    // Key-only overloads always use the default locale, never a session locale.
    return getMessage(defaultLocale, messageKey, pModule);
  }

  /**
   * 根据Key获取消息
   * @param sKey String
   * @return String
   */
  public static String getMessage(String sKey) {
  	return getMessage(sKey, null);
  }

  /**
   * 设定当前使用的语言，与原语言相同时返回false
   * @param session HttpSession
   */
  public static boolean setCurrentLanguage(HttpSession session, Locale locale) {
      Locale oriLocale = (Locale)session.getAttribute(LOCALE_KEY);
      // Returns false when the requested locale equals the stored one, leaving the session
      // untouched; any other case, including the first call, stores it and returns true.
      if (oriLocale != null && oriLocale.equals(locale)) {
         return false;
      }
      else
      {
         mLogger.debug("Switch to langauge ["+ locale + "][" + LOCALE_KEY + "]");
         session.setAttribute(LOCALE_KEY, locale);
         return true;
      }
  }

 /**
  * 设定国际化语言
  * @param language 国际化语言类型
  */
  public static void setDefaultLocale(String language) {
      // Cached I18NMessage objects stay keyed to their own locale; a new default only changes
      // which cache key later lookups build.
      defaultLocale = new Locale(language);
  }

 /**
  * 设定国际化语言代码
  * @param language 国际化语言代码
  * @param country 国际化地区语言代码
  */
  public static void setDefaultLocale(String language, String country) {
      defaultLocale = new Locale(language, country);
  }

  /**
   * 设定缺省语言
   * @param locale Locale
   */
 public static void setDefaultLocale(Locale locale) {
     defaultLocale = locale;
 }



}
