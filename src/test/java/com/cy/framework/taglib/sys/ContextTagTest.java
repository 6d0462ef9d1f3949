/*
 * Checks that ContextTag writes the request's context path into the page and lets the rest of the
 * page run. The page context is set through the setter, as a JSP container would do. The JSP
 * writer is flushed so its text reaches the mock response before it is read.
 */
package com.cy.framework.taglib.sys;

import static org.junit.Assert.*;

import javax.servlet.jsp.tagext.Tag;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;
import org.springframework.mock.web.MockServletContext;

public class ContextTagTest {

	@Test
	public void writesTheContextPath() throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.setContextPath("/app");
		MockHttpServletResponse response = new MockHttpServletResponse();
		MockPageContext pageContext = new MockPageContext(new MockServletContext(), request, response);
		ContextTag tag = new ContextTag();
		tag.setPageContext(pageContext);
		assertEquals(Tag.EVAL_PAGE, tag.doEndTag());
		pageContext.getOut().flush();
		assertEquals("/app", response.getContentAsString());
	}
}
