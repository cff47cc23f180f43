/*
 * Warn-level variant of the logging tag; it writes its message under the page's class name and
 * then lets the page continue.
 */
package base.logger.taglib;

import base.logger.SimpleLogger;

import javax.servlet.jsp.JspException;

public class WarnLogTag extends DebugLogTag
{

    public WarnLogTag()
    {
        mMessage = "";
    }

    public int doStartTag() throws JspException
    {
        String logCat = pageContext.getPage().getClass().getName();
        SimpleLogger mLogger = SimpleLogger.getLogger(logCat);
        try
        {
            mLogger.warn(mMessage);
        }
        catch(Exception e)
        {
            // The catch keeps a logging failure from reaching the page as an exception; it is
            // logged at error instead.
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

    private String mMessage;
}
