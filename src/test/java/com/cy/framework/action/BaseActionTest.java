/*
 * Boots a Struts dispatcher on mock servlet objects before each test and runs TestAction through
 * an ActionProxy in namespace /test, so interceptors, result mapping and DownloadResult run as
 * they would in a web request. The tests check that BaseAction's message helpers take their texts
 * from the resource bundle, that the session user is stored under SES_USER_INFO, and that the
 * download result streams the file and encodes its name. Request and response are fields, so a
 * test can set attributes before the run and read the response afterwards.
 */
package com.cy.framework.action;

import static org.junit.Assert.*;

import com.cy.framework.constants.WebConstants;
import com.cy.framework.domain.BaseUserDomain;
import com.opensymphony.xwork2.ActionProxy;
import com.opensymphony.xwork2.ActionProxyFactory;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.apache.struts2.dispatcher.Dispatcher;
import org.apache.struts2.util.StrutsTestCaseHelper;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletContext;

/** Runs actions through Struts with the library's struts-plugin.xml and the test's struts.xml. */
public class BaseActionTest {

	/**
	 * execute records all three message kinds and returns NONE, so no result renders. download
	 * only returns the name that leads to DownloadResult.
	 */
	public static class TestAction extends BaseAction {
		public String execute() {
			createMessageSucc();
			createMessageExcp();
			createMessageUser("自定义");
			return NONE;
		}

		public String download() {
			return RESULT_NAME_DOWNLOAD;
		}
	}

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private Dispatcher dispatcher;
	private final MockHttpServletRequest request = new MockHttpServletRequest();
	private final MockHttpServletResponse response = new MockHttpServletResponse();

	@Before
	public void startStruts() {
		// A null parameter map keeps the default configuration. stopStruts tears the dispatcher
		// and action context down again, so each test starts from a fresh state.
		dispatcher = StrutsTestCaseHelper.initDispatcher(new MockServletContext(), null);
	}

	@After
	public void stopStruts() {
		StrutsTestCaseHelper.tearDown();
	}

	private TestAction run(String actionName) throws Exception {
		// createContextMap binds the mock request and response into the ActionContext, so code
		// inside the action and the result sees these same objects. A null method name runs the
		// method configured for the action name.
		ActionProxy proxy = dispatcher.getContainer().getInstance(ActionProxyFactory.class)
				.createActionProxy("/test", actionName, null, dispatcher.createContextMap(request, response, null));
		proxy.execute();
		return (TestAction) proxy.getAction();
	}

	@Test
	public void messagesComeFromTheBundle() throws Exception {
		// The success and failure texts come from the bundle, and the custom text passes through
		// unchanged; all three appear in call order.
		assertEquals(Arrays.asList("操作成功", "操作失败", "自定义"), run("messages").getActionMessages());
	}

	@Test
	public void sessionUserIsEmptyUntilStored() throws Exception {
		// Before anything is stored, the getter returns an empty user rather than null, and the
		// session holds no attribute.
		TestAction action = run("messages");
		assertNull(action.getUserDomain().getDlzh());
		assertNull(request.getSession().getAttribute(WebConstants.SES_USER_INFO));
		BaseUserDomain user = new BaseUserDomain();
		user.setDlzh("zhangsan");
		action.setUserDomain(user);
		// The very same instance is put into the session and returned by the getter afterwards.
		assertSame(user, request.getSession().getAttribute(WebConstants.SES_USER_INFO));
		assertSame(user, action.getUserDomain());
	}

	@Test
	public void downloadSendsTheFileAsAttachment() throws Exception {
		File file = tmp.newFile("20240101.xls");
		Files.write(file.toPath(), new byte[] { 1, 2, 3 });
		request.setAttribute(WebConstants.DOWNLOAD_SRC_PATH, file.getPath());
		// A name with Chinese characters and a space exercises the percent encoding and the "+" to
		// %20 replacement.
		request.setAttribute(WebConstants.DOWNLOAD_FILE_NAME, "报表 1.xls");
		run("download");
		assertArrayEquals(new byte[] { 1, 2, 3 }, response.getContentAsByteArray());
		assertEquals("attachment; filename*=UTF-8''%E6%8A%A5%E8%A1%A8%201.xls",
				response.getHeader("Content-Disposition"));
	}

	@Test
	public void downloadWithoutNameUsesTheFileName() throws Exception {
		// newFile leaves the file empty, so only the header is checked.
		File file = tmp.newFile("20240101.xls");
		request.setAttribute(WebConstants.DOWNLOAD_SRC_PATH, file.getPath());
		run("download");
		assertEquals("attachment; filename*=UTF-8''20240101.xls", response.getHeader("Content-Disposition"));
	}
}
