/*
 * Adds one query to the inherited Spring iBATIS template: a statement is run for a single row, and
 * one entry of that row is returned.
 */
package com.cy.framework.common;

import com.ibatis.sqlmap.client.SqlMapClient;

import java.util.Map;

import org.springframework.dao.DataAccessException;
import org.springframework.orm.ibatis.SqlMapClientTemplate;

/**
 * 系统定义的数据库操作实现，其余操作继承自SqlMapClientTemplate
 */
public class SysSqlMapClientTemplate extends SqlMapClientTemplate implements SysSqlMapClientOperations {

	public SysSqlMapClientTemplate() {
		super();
	}

	public SysSqlMapClientTemplate(SqlMapClient sqlMapClient) {
		super(sqlMapClient);
	}

	/**
	 * 获取系统当前值：语句返回的行（Map）中currentKey对应的值，无记录时返回null
	 */
	public Object queryForObjectByCurr(String statementName, String currentKey, Object parameterObject)
			throws DataAccessException {
		// The statement must return its row as a Map, or the cast throws ClassCastException; the
		// key must match the Map's key as the statement names it.
		Map row = (Map) queryForObject(statementName, parameterObject);
		return row == null ? null : row.get(currentKey);
	}
}
