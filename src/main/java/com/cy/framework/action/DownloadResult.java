/*
 * Runs after an action has written a file and left its path, and optionally a display name, as
 * request attributes. It reads both through ServletActionContext's current request, so they must
 * be set during the same request. The file is sent as raw bytes with a generic binary content
 * type.
 */
package com.cy.framework.action;

import com.cy.framework.constants.WebConstants;
import com.opensymphony.xwork2.ActionInvocation;
import com.opensymphony.xwork2.Result;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.ServletActionContext;

/**
 * 文件下载结果：将请求属性DOWNLOAD_SRC_PATH指定的文件作为附件发送，
 * 文件名取DOWNLOAD_FILE_NAME，不存在时取文件本身的名称
 */
public class DownloadResult implements Result {

	private static final long serialVersionUID = 1L;

	public void execute(ActionInvocation invocation) throws Exception {
		HttpServletRequest request = ServletActionContext.getRequest();
		HttpServletResponse response = ServletActionContext.getResponse();
		File file = new File((String) request.getAttribute(WebConstants.DOWNLOAD_SRC_PATH));
		String fileName = (String) request.getAttribute(WebConstants.DOWNLOAD_FILE_NAME);
		if (fileName == null) {
			fileName = file.getName();
		}
		// RFC 5987：文件名以UTF-8百分号编码，保留中文
		response.setContentType("application/octet-stream");
		// URLEncoder writes form encoding, where a space becomes "+", so "+" is swapped for %20 (a
		// literal "+" was already turned into %2B): "报表 1.xls" goes out as
		// %E6%8A%A5%E8%A1%A8%201.xls.
		response.setHeader("Content-Disposition", "attachment; filename*=UTF-8''"
				+ URLEncoder.encode(fileName, "UTF-8").replace("+", "%20"));
		// Files.copy streams the whole file into the response and throws NoSuchFileException when
		// nothing exists at the path.
		Files.copy(file.toPath(), response.getOutputStream());
	}
}
