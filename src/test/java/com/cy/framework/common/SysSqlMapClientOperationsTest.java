/*
 * Runs queryForObjectByCurr against an in-memory H2 table through a real SqlMapClient built from
 * sql-map-config.xml on the test classpath. The statement getCurrent selects a row by name. Its
 * value is read under the key currValue, which is the key of the statement's row Map, while the
 * table column itself is named curr_value.
 */
package com.cy.framework.common;

import static org.junit.Assert.*;

import org.junit.Test;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.orm.ibatis.SqlMapClientFactoryBean;

public class SysSqlMapClientOperationsTest {

	@Test
	public void currentValueOfTheSelectedRowOrNull() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive after the DDL connection closes, so
		// the later iBATIS query still sees the table.
		DriverManagerDataSource dataSource = new DriverManagerDataSource("jdbc:h2:mem:curr;DB_CLOSE_DELAY=-1", "sa", "");
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		jdbc.execute("CREATE TABLE sys_sequence (name VARCHAR(32) PRIMARY KEY, curr_value BIGINT)");
		jdbc.update("INSERT INTO sys_sequence VALUES (?, ?)", "order", 41L);
		jdbc.update("INSERT INTO sys_sequence VALUES (?, ?)", "invoice", 7L);
		SqlMapClientFactoryBean factory = new SqlMapClientFactoryBean();
		factory.setConfigLocation(new ClassPathResource("sql-map-config.xml"));
		factory.setDataSource(dataSource);
		// Outside a Spring container, afterPropertiesSet must be called by hand before getObject
		// to build the client.
		factory.afterPropertiesSet();
		SysSqlMapClientOperations operations = new SysSqlMapClientTemplate(factory.getObject());

		// The BIGINT column comes back as a Long 41; a name with no row gives null instead of an
		// exception.
		assertEquals(41L, operations.queryForObjectByCurr("getCurrent", "currValue", "order"));
		assertNull(operations.queryForObjectByCurr("getCurrent", "currValue", "none"));
	}
}
