<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<%@ taglib prefix="sys" uri="/cy-framework/sys" %>
<html>
<body>
<s:actionmessage/>
<p>User: <s:property value="userDomain.dlzh"/></p>
<p>Context: <sys:context/></p>
</body>
</html>
