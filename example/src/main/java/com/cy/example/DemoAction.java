/*
 * Two demo actions built on BaseAction. login puts a user carrying the submitted login name into
 * the session and records a success message, or records a failure message when the name is blank.
 * export splits the posted comma-separated lines into a PaginationSupport and lets ExcelExportPOI
 * write the workbook and set the download request attributes. It then returns the download result
 * name, so the file is sent in the same request.
 */
package com.cy.example;

import com.cy.framework.action.BaseAction;
import com.cy.framework.common.ExcelExportPOI;
import com.cy.framework.common.PaginationSupport;
import com.cy.framework.domain.BaseUserDomain;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 示例：登录（会话用户与操作消息）和Excel导出下载
 */
public class DemoAction extends BaseAction {

	/* 登录名 */
	private String loginName;
	/* 表头行，逗号分隔 */
	private String heads;
	/* 数据行，每行逗号分隔 */
	private String[] data;
	/* 导出文件名称 */
	private String fileName;

	public String login() {
		if (StringUtils.isBlank(loginName)) {
			createMessageExcp();
		} else {
			BaseUserDomain user = new BaseUserDomain();
			user.setDlzh(loginName);
			setUserDomain(user);
			createMessageSucc();
		}
		return SUCCESS;
	}

	public String export() throws Exception {
		PaginationSupport ps = new PaginationSupport();
		// Builds a single header row by wrapping the split heads in a one-element list, so "a,b"
		// gives [["a","b"]].
		ps.setHeads(Collections.singletonList(heads.split(",")));
		List<String[]> items = new ArrayList<String[]>();
		for (String line : data) {
			items.add(line.split(","));
		}
		ps.setItems(items);
		ps.setExpFileName(fileName);
		ExcelExportPOI.createExpXls(ps, request);
		return RESULT_NAME_DOWNLOAD;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public void setHeads(String heads) {
		this.heads = heads;
	}

	public void setData(String[] data) {
		this.data = data;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
}
