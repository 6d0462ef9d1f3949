package com.cy.framework.constants;

/**
 * Web层常量
 */
public class WebConstants {

	/** 会话中的用户信息 */
	public static final String SES_USER_INFO = "SES_USER_INFO";

	/** 生成文件的临时目录 */
	public static final String TEMP_PATH = System.getProperty("java.io.tmpdir");

	/** 下载文件路径（请求属性） */
	public static final String DOWNLOAD_SRC_PATH = "DOWNLOAD_SRC_PATH";

	/** 下载文件名称（请求属性） */
	public static final String DOWNLOAD_FILE_NAME = "DOWNLOAD_FILE_NAME";
}
