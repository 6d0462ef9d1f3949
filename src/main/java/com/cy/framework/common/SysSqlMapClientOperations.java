package com.cy.framework.common;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.SqlMapClientOperations;

/**
 * 系统定义的数据库操作接口
 */
public interface SysSqlMapClientOperations extends SqlMapClientOperations {
	
	/**
	 * 获取系统当前值
	 *
	 * @param statementName
	 * @param currentKey
	 * @param parameterObject
	 * @return
	 * @throws DataAccessException
	 */
	public Object queryForObjectByCurr(String statementName, String currentKey, Object parameterObject) throws DataAccessException;
}
