/*
 * Fatal-level variant of the logging tag; it logs its message under the page's class name and
 * skips its body.
 */
package base.logger.taglib;

import base.logger.SimpleLogger;

import javax.servlet.jsp.JspException;

public class FatalLogTag extends DebugLogTag
{

    public FatalLogTag()
    {
        mMessage = "";
    }

    public int doStartTag() throws JspException
    {
        String logCat = pageContext.getPage().getClass().getName();
        SimpleLogger mLogger = SimpleLogger.getLogger(logCat);
        try
        {
            mLogger.fatal(mMessage);
        }
        catch(Exception e)
        {
            // A failure while logging at fatal is reported at error level with the exception, not
            // rethrown.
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
