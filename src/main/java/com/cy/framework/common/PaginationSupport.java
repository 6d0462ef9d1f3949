/*
 * Carries one export's input to ExcelExportPOI: head rows, data rows given as arrays, lists or
 * beans, the bean getter names in column order, and the download name. The setters only store the
 * references, without copying or checking them.
 */
package com.cy.framework.common;

import java.util.List;

/**
 * 分页数据，导出Excel时使用
 */
public class PaginationSupport {

	/* 数据行 */
	private List items;

	/* 表头行，每行为数组或列表 */
	private List heads;

	/* 数据行为JavaBean时按顺序读取的属性名称 */
	private String[] fieldNames;

	/* 导出文件名称（不含扩展名） */
	private String expFileName;

	public List getItems() {
		return items;
	}

	public void setItems(List items) {
		this.items = items;
	}

	public List getHeads() {
		return heads;
	}

	public void setHeads(List heads) {
		this.heads = heads;
	}

	public String[] getFieldNames() {
		return fieldNames;
	}

	public void setFieldNames(String[] fieldNames) {
		this.fieldNames = fieldNames;
	}

	public String getExpFileName() {
		return expFileName;
	}

	public void setExpFileName(String expFileName) {
		this.expFileName = expFileName;
	}
}
