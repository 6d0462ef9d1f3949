/*
 * Writes a PaginationSupport to an .xls file and registers that file for download. The file is
 * named by a millisecond timestamp and placed under TEMP_PATH/commonxls/, in a folder named by the
 * session user's getDlzh() value, or "unknow" when there is no user. Any heads are written first,
 * then the items, through SimpleXlsCreator. The path and an optional download name go into request
 * attributes.
 */
package com.cy.framework.common;

import com.cy.framework.constants.WebConstants;
import com.cy.framework.domain.BaseUserDomain;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;

/**
 * 通用Excel导出工具
 */
public class ExcelExportPOI {

	/**
	 * 生成Excel文件
	 * 
	 * @param ps
	 * @param request
	 * @return
	 * @throws Exception
	 */
	public static String createExpXls(PaginationSupport ps,
			HttpServletRequest request) throws Exception {

		// A null format leaves the creator's default "General".
		return createExpXls(ps, null, request);
	}

	/**
	 * 生成Excel文件
	 * 
	 * @param ps
	 * @param numberFormat
	 *            数字格式
	 * @param request
	 * @return
	 * @throws Exception
	 */
	public static String createExpXls(PaginationSupport ps,
			String numberFormat, HttpServletRequest request) throws Exception {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		String sNow = sdf.format(new Date());
		SimpleXlsCreator sxc = new SimpleXlsCreator();
		//定义数字格式
		if (!StringUtils.isBlank(numberFormat)) {
			sxc.setNumberFormat(numberFormat);
		}

		String sFilePath = null;
		// request.getSession() creates a session if none exists, and then the attribute is null.
		BaseUserDomain userDomain = (BaseUserDomain) request.getSession()
				.getAttribute(WebConstants.SES_USER_INFO);
		
		if(userDomain != null){
			sFilePath = WebConstants.TEMP_PATH + "/"+"commonxls/"+userDomain.getDlzh()+"/"+sNow+".xls";
		}else{
			sFilePath = WebConstants.TEMP_PATH + "/"+"commonxls/"+"unknow/"+sNow+".xls";
		}
		//动态表头模式
		if(ps.getHeads() != null){
			// Heads go in first because each appended row advances the creator's current row, so
			// the data lands beneath them.
			sxc.appendHead(ps.getHeads());			
		}
		//标准表头模式
		if(ps.getFieldNames() != null){
			// With fieldNames, each item is read as a bean through those getters in order; without
			// them, each item must be an array or a List.
			sxc.appendBean(ps.getItems(), ps.getFieldNames());
		}else{
			sxc.append(ps.getItems());
		}
		
		sxc.createXls(sFilePath);
		request.setAttribute(WebConstants.DOWNLOAD_SRC_PATH, sFilePath);
		// The download name is set only for a non-blank expFileName, with ".xls" appended.
		if(StringUtils.isNotBlank(ps.getExpFileName())) {
			
			request.setAttribute(WebConstants.DOWNLOAD_FILE_NAME, ps.getExpFileName()+".xls");
		}
		return sFilePath;
	}
}
