/*
 * JSP tag that writes the request's context path into the page output when the tag closes.
 */
package com.cy.framework.taglib.sys;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * 取得项目的WEB路径
 */
public class ContextTag extends TagSupport{

	public int doEndTag() {
		try{
			HttpServletRequest req = (HttpServletRequest)pageContext.getRequest();
			pageContext.getOut().print(req.getContextPath());
		}catch(IOException e){}
		// EVAL_PAGE lets the rest of the page render; if printing fails, the IOException is
		// ignored and nothing is written.
		return EVAL_PAGE;
	}
}
