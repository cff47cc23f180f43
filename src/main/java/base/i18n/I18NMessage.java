/*
 * Wraps one ResourceBundle chosen by a bundle base name and a locale, loading it when constructed
 * and again whenever the locale is changed. A null locale passed to a constructor is replaced by
 * the shared default from MsgResource. Lookups that fail for any reason are logged and fall back
 * to returning the key itself.
 */
package base.i18n;

import base.logger.SimpleLogger;

import java.util.Locale;
import java.util.ResourceBundle;

public class I18NMessage
{
  //--------------------类变量声明------------------
  /**
   * 消息资源名称
   */
  private String   MSG_FILE                   = "base.i18n.MessagesBundle";

  /**
   * 消息资源Log日志
   */
  public static SimpleLogger mLogger =
    SimpleLogger.getLogger(I18NMessage.class);

  //--------------------类成员变量------------------
  /**
   * 消息资源字符串
   */
  private ResourceBundle  messages;

  /**
   * 国际化 Locale对象实例
   */
  private Locale currentLocale;

  //-----------------构造函数----------------------
  /**
   * 创建一个国际化消息资源实例
   * @param localeInput 指定国际化 Locale
   * @param file String
   */
  public I18NMessage(Locale localeInput, String file)
  {
    if (localeInput != null)
    {
      currentLocale = localeInput;
    }
    else
    {
      currentLocale = MsgResource.getDefaultLocale();
    }

    // The base name must be assigned before bundleResource runs, because loading reads MSG_FILE; a
    // null name makes getBundle throw, which bundleResource catches, leaving messages null.
    MSG_FILE = file;
    messages = bundleResource();
  }

  /**
   * 创建一个国际化消息资源实例
   * @param localeInput 指定国际化 Locale
   */
  public I18NMessage(Locale localeInput)
  {
    if (localeInput != null)
    {
      currentLocale = localeInput;
    }
    else
    {
      currentLocale = MsgResource.getDefaultLocale();
    }

    // This constructor keeps the field's initial base name.
    messages = bundleResource();
  }

  //--------------------类方法-----------------------------
  /**
   * 装载资源文件
   * @return ResourceBundle
   */
  private ResourceBundle bundleResource()
  {
    try
    {
      return ResourceBundle.getBundle(MSG_FILE, currentLocale);
    }
    catch (Exception ex)
    {
      // A load failure is printed and logged, and null is returned, so messages may be null after
      // construction or setLocale.
      ex.printStackTrace();
      mLogger.error("Message Resource [" + MSG_FILE + "] [" + currentLocale + "] Bundle exception", ex);
    }

    return null;
  }

  /**
   * 获取国际化Locale实例
   * @return Locale
   */
  public Locale getLocale()
  {
    return currentLocale;
  }

  /**
   * 获取国际化资源实例
   * @return ResourceBundle
   */
  public ResourceBundle getResourceBundle()
  {
    return messages;
  }

  /**
   * 根据消息Key获取消息字符串
   * @param strKey String
   * @return String
   */
  public String getResourceString(String strKey)
  {
    try
    {
      // A missing key and a null bundle both throw here, and both end in the catch below.
      return messages.getString(strKey);
    }
    catch (Exception ex)
    {
      mLogger.error("get message [" + strKey + "] exception!", ex);
    }

    // The key doubles as the fallback text, e.g. a missing "btn.save" is shown as "btn.save".
    return strKey;
  }

  /**
   * 设置国际化locale
   * @param clsLocale Locale
   */
  public void setLocale(Locale clsLocale)
  {
    // Unlike the constructors, a null locale is not replaced by the default here; the bundle is
    // reloaded so later lookups follow the new locale.
    currentLocale = clsLocale;
    messages = bundleResource();
  }
}
