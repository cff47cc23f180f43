<%@ page contentType="text/html; charset=UTF-8" import="java.util.Locale, base.i18n.MsgResource" %>
<%@ taglib prefix="i18n" uri="/base-i18n" %>
<%@ taglib prefix="log" uri="/base-logger" %>
<%
	String sLang = request.getParameter("lang");
	if (sLang != null) {
		MsgResource.setCurrentLanguage(session, Locale.forLanguageTag(sLang));
	}
%>
<html>
<body>
<p><i18n:message key="welcome"/></p>
<p><i18n:message key="no.such.key"/></p>
<log:debug message="example debug message"/>
<log:info message="example info message"/>
<log:warn message="example warn message"/>
<log:error message="example error message"/>
<log:fatal message="example fatal message"/>
</body>
</html>
