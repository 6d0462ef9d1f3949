/*
 * Runs ExcelExportPOI.createExpXls end to end on a mock request. It writes the workbook under
 * TEMP_PATH/commonxls/ followed by the session user's login account, or "unknow" when there is no
 * user. It returns that path and also stores it as DOWNLOAD_SRC_PATH for DownloadResult. The
 * download name is the export name plus ".xls" and is set only when a name was given.
 * SimpleXlsCreatorTest.read reopens the file to check its cells.
 */
package com.cy.framework.common;

import static org.junit.Assert.*;

import com.cy.framework.TestBean;
import com.cy.framework.constants.WebConstants;
import com.cy.framework.domain.BaseUserDomain;

import java.util.Arrays;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class ExcelExportPOITest {

	@Test
	public void userExportWithHeadsBeansAndFileName() throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest();
		BaseUserDomain user = new BaseUserDomain();
		user.setDlzh("zhangsan");
		request.getSession().setAttribute(WebConstants.SES_USER_INFO, user);
		PaginationSupport ps = new PaginationSupport();
		ps.setHeads(Arrays.asList(new Object[][] { { "名称", "数量" } }));
		ps.setItems(Arrays.asList(new TestBean("甲", "A", null, null, 3)));
		// Bean rows need getter names; only name and count become columns, in that order.
		ps.setFieldNames(new String[] { "name", "count" });
		ps.setExpFileName("报表");

		String path = ExcelExportPOI.createExpXls(ps, request);

		assertTrue(path, path.startsWith(WebConstants.TEMP_PATH + "/commonxls/zhangsan/"));
		assertEquals(path, request.getAttribute(WebConstants.DOWNLOAD_SRC_PATH));
		assertEquals("报表.xls", request.getAttribute(WebConstants.DOWNLOAD_FILE_NAME));
		HSSFSheet sheet = SimpleXlsCreatorTest.read(path);
		assertEquals("数量", sheet.getRow(0).getCell((short) 1).getStringCellValue());
		assertEquals("甲", sheet.getRow(1).getCell((short) 0).getStringCellValue());
		// An int property is written as a numeric cell and reads back as 3.0.
		assertEquals(3.0, sheet.getRow(1).getCell((short) 1).getNumericCellValue(), 0);
	}

	@Test
	public void anonymousExportOfArrayRows() throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest();
		PaginationSupport ps = new PaginationSupport();
		// Array rows are written as they stand, with no heads or field names. Without heads the
		// rows start at index 0, so index 1 holds "b".
		ps.setItems(Arrays.asList(new Object[][] { { "a", 1 }, { "b", 2 } }));

		String path = ExcelExportPOI.createExpXls(ps, request);

		assertTrue(path, path.startsWith(WebConstants.TEMP_PATH + "/commonxls/unknow/"));
		assertEquals(path, request.getAttribute(WebConstants.DOWNLOAD_SRC_PATH));
		assertNull(request.getAttribute(WebConstants.DOWNLOAD_FILE_NAME));
		assertEquals("b", SimpleXlsCreatorTest.read(path).getRow(1).getCell((short) 0).getStringCellValue());
	}
}
