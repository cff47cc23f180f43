/*
 * Error-level variant of the logging tag. The page's class name picks the category, the message is
 * logged with error, and the page continues through the inherited doEndTag.
 */
package base.logger.taglib;

import base.logger.SimpleLogger;

import javax.servlet.jsp.JspException;

public class ErrorLogTag extends DebugLogTag
{

    public ErrorLogTag()
    {
        mMessage = "";
    }

    /**
     * Logs at error level. The tag body is skipped.
     */
    public int doStartTag() throws JspException
    {
        String logCat = pageContext.getPage().getClass().getName();
        SimpleLogger mLogger = SimpleLogger.getLogger(logCat);
        try
        {
            mLogger.error(mMessage);
        }
        catch(Exception e)
        {
            mLogger.error("Tag Log Debug Exception", e);
        }
        return SKIP_BODY;
    }

    public String getMessage()
    {
        return mMessage;
    }

    public void setMessage(String message)
    {
        mMessage = message;
    }

    /**
     * This field is separate from the one in DebugLogTag; the overriding accessors store the
     * message attribute here.
     */
    private String mMessage;
}
