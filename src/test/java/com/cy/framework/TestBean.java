/*
 * Shared fixture for the framework tests. The Excel tests read name and count through getters,
 * ComputeHjUtil sums total, money and count into a new instance, and the encoding tests rewrite
 * its String properties in place. total is a String, which the sum tests add as a decimal.
 */
package com.cy.framework;

import java.math.BigDecimal;

/** A plain bean for the tests: String, BigDecimal and int properties with getters and setters, and a read-only label. */
public class TestBean {
	private String name;
	private String code;
	private String total;
	private BigDecimal money;
	private int count;

	/**
	 * Leaves every object property null and count at 0.
	 */
	public TestBean() {
	}

	public TestBean(String name, String code, String total, BigDecimal money, int count) {
		this.name = name;
		this.code = code;
		this.total = total;
		this.money = money;
		this.count = count;
	}

	public String getName() { return name; }
	/**
	 * Joins name and code, so "甲" and "A" give "甲A", and a null name gives "nullA".
	 */
	public String getLabel() { return name + code; }
	public void setName(String name) { this.name = name; }
	public String getCode() { return code; }
	public void setCode(String code) { this.code = code; }
	public String getTotal() { return total; }
	public void setTotal(String total) { this.total = total; }
	public BigDecimal getMoney() { return money; }
	public void setMoney(BigDecimal money) { this.money = money; }
	public int getCount() { return count; }
	public void setCount(int count) { this.count = count; }
}
