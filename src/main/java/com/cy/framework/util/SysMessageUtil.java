package com.cy.framework.util;

/**
 * 系统常用消息编码
 *
 */
public class SysMessageUtil {
	
	/**
	 * 系统常用消息编码：系统异常UI常量
	 */
	public final static String SYSTEM_DEAL_COMMON_EXCEPTION = "system.deal.common.exception";

	/**
	 * 系统常用消息编码：系统操作成功常量
	 */
	public final static String SYSTEM_DEAL_COMMON_SUCCESS = "system.deal.common.success";

	/**
	 * 系统常用消息编码：系统自定义描述常量
	 */
	public final static String SYSTEM_DEAL_COMMON_USER_DEFINED = "system.deal.common.user.defined";
}
