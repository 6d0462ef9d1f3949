/*
 * Session user; it holds only dlzh, the field that DemoAction.login sets.
 */
package com.cy.framework.domain;

import java.io.Serializable;

/**
 * 会话中的用户信息
 */
public class BaseUserDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/* 登录账号 */
	private String dlzh;

	public String getDlzh() {
		return dlzh;
	}

	public void setDlzh(String dlzh) {
		this.dlzh = dlzh;
	}
}
