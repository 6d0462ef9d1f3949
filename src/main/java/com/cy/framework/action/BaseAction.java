/*
 * Base class for Struts2 actions. Before the action runs, the framework injects the session map,
 * request and response through the three aware interfaces, and subclasses then use those fields
 * directly. The session map holds the current user under SES_USER_INFO; getUserDomain and
 * setUserDomain read and write that entry. The message helpers add action messages, either as
 * literal text or as text looked up by resource key through getText.
 */
package com.cy.framework.action;

import com.cy.framework.constants.WebConstants;
import com.cy.framework.domain.BaseUserDomain;
import com.cy.framework.util.SysMessageUtil;
import com.opensymphony.xwork2.ActionSupport;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.interceptor.SessionAware;

/**
 * BaseAction，所有Action的基类
 */
public class BaseAction extends ActionSupport implements
		SessionAware,ServletRequestAware,ServletResponseAware {
	// 日志对象
	public static Log _logger = LogFactory.getLog(BaseAction.class);

	/* 临时数据存储空间 */
	protected Map<String,Object> session;
	/* 临时数据存储空间 */
	protected HttpServletRequest request;
	/* 临时数据存储空间 */
	protected HttpServletResponse response;
	
	//文件下载
	protected final static String RESULT_NAME_DOWNLOAD="download";
	
	public void setSession(Map<String, Object> session) {
		this.session=session;
	}
	
	public void setServletResponse(HttpServletResponse response) {
		this.response=response;
	}

	@Override
	public void setServletRequest(HttpServletRequest request) {
		this.request=request;
	}
	
	/* 获取会话中的用户信息，不存在时返回空的用户对象 */
	public BaseUserDomain getUserDomain() {
		// The session field is null until setSession has run, so calling this earlier throws
		// NullPointerException.
		BaseUserDomain baseUserDomain = (BaseUserDomain) session.get(WebConstants.SES_USER_INFO);
		
		// Callers never receive null. A missing user yields a fresh empty BaseUserDomain, which is
		// not stored, so each call returns a new instance until setUserDomain runs.
		if(null == baseUserDomain){
			baseUserDomain=new BaseUserDomain();
		}
		return baseUserDomain;
	}

	public void setUserDomain(BaseUserDomain baseUserDomain) {
		session.put(WebConstants.SES_USER_INFO, baseUserDomain);
	}

	/**
	 * 操作成功消息
	 */
	public void createMessageSucc(){
		createMessageByKey(SysMessageUtil.SYSTEM_DEAL_COMMON_SUCCESS);
	}

	/**
	 * 操作失败消息
	 */
	public void createMessageExcp(){
		createMessageByKey(SysMessageUtil.SYSTEM_DEAL_COMMON_EXCEPTION);
	}
	
	/**
	 * 指定操作消息
	 * @param value
	 */
	public void createMessageUser(String value){
		addActionMessage(value);
	}
	
	/**
	 * 按资源键添加操作消息
	 * @param key
	 */
	private void createMessageByKey(String key){
		addActionMessage(this.getText(key));
	}
	
	

}
