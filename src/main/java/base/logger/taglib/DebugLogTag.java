/*
 * A JSP custom tag that writes its message attribute to a SimpleLogger category named after the
 * current page's class. The level-specific tags extend it and replace only doStartTag and the
 * message accessors.
 */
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
		// EVAL_PAGE lets the rest of the JSP run after the tag.
		return EVAL_PAGE;
	}

	/**
	 * Logs at debug under the JSP page's class name. The tag body never runs.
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
			// An exception from the debug call is logged at error under the same category, not
			// thrown to the page.
			mLogger.error("Tag Log Debug Exception", e);
		}
		return SKIP_BODY;
	}

	public String getMessage()
	{
		return mMessage;
	}

	public void release()
	{
		super.release();
		// Clearing the message keeps a reused handler from carrying it into its next use.
		mMessage = "";
	}

	public void setMessage(String message)
	{
		mMessage = message;
	}

	private String mMessage = "";
}
