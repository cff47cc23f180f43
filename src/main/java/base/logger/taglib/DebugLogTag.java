package base.logger.taglib;

import base.logger.SimpleLogger;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class DebugLogTag extends TagSupport
{
	public DebugLogTag()
	{
		mMessage = "";
	}

	public int doEndTag()
		throws JspException
	{
		// 6 is EVAL_PAGE, so the rest of the page is processed.
		return 6;
	}

	/**
	 * Logs at debug under the JSP page's class name. 0 is SKIP_BODY, so the tag body never runs.
	 */
	public int doStartTag() throws JspException
	{
		String logCat = pageContext.getPage().getClass().getName();
		SimpleLogger mLogger = SimpleLogger.getLogger(logCat);
		try
		{
			mLogger.debug(mMessage);
		}
		catch(Exception e)
		{
			mLogger.error("Tag Log Debug Exception", e);
		}
		return 0;
	}

	public String getMessage()
	{
		return mMessage;
	}

	public void release()
	{
		super.release();
		mMessage = "";
	}

	public void setMessage(String message)
	{
		mMessage = message;
	}

	private String mMessage = "";
}
