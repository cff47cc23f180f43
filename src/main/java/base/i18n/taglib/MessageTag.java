/*
 * JSP tag that prints the message for its key and module attributes, resolved through MsgResource
 * using the session's language, and skips any tag body.
 */
package base.i18n.taglib;

import base.i18n.MsgResource;
import base.logger.SimpleLogger;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public final class MessageTag
    extends TagSupport {

  /**
   * 获取资源消息的关键字Key
   */
  private String mKey = "";

  /**
   * 获取资源的对应模块
   */
  private String mModule = "";

  // 记录日志对象
  public static SimpleLogger mLogger = SimpleLogger.getLogger(MessageTag.class);

  // 输出一个标记结束
  public int doEndTag() throws JspException {
    // 继续执行接下来的HTML文件
    return EVAL_PAGE;
  }

  public int doStartTag() throws JspException {
    // The default empty module is turned into "DEFAULT" by MsgResource; an unresolved key prints
    // the key itself.
    String msg = MsgResource.getMessage(this.pageContext, mKey, mModule);

    try {
      pageContext.getOut().print(msg);

    }
    catch (IOException e) {
      // Only the IOException's message text is kept in the JspException.
      throw new JspException("IO Exception: " + e.getMessage());
    }
    return SKIP_BODY;
  }

  public String getKey() {
    return mKey;
  }
  
  public String getModule() {
    return mModule;
  }

  public void release() {
    // Attributes are reset to their defaults so a reused handler does not carry over the previous
    // key or module.
    super.release();
    mKey = "";
    mModule = "";
  }

  public void setKey(String inKey) {
    mKey = inKey;
  }
  
  public void setModule(String module) {
	    mModule = module;
  }

}
