/*
 * Drives SimpleXlsCreator directly: rows are gathered through appendHead, append and appendBean,
 * then createXls writes them to a path, and read reopens the first sheet with HSSF. The cases
 * cover cell types and column widths under the default styles, and merge markers, including runs
 * that widen an existing merged area. They also cover folders created for a nested path, a bare
 * file name, and styles taken from a template row. Finally they check the errors for a missing
 * template, a row that is neither an array nor a list, and a missing getter.
 */
package com.cy.framework.common;

import static org.junit.Assert.*;

import com.cy.framework.TestBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;

import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.Region;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SimpleXlsCreatorTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Package-private so ExcelExportPOITest can reuse it. The stream is closed even when parsing
	 * fails, and the sheet stays usable afterwards because HSSFWorkbook reads the whole file while
	 * it is constructed.
	 */
	static HSSFSheet read(String path) throws Exception {
		FileInputStream in = new FileInputStream(path);
		try {
			return new HSSFWorkbook(in).getSheetAt(0);
		} finally {
			in.close();
		}
	}

	@Test
	public void defaultStylesWriteHeadsRowsBeansAndMerges() throws Exception {
		// GregorianCalendar counts months from 0, so the 2 here is the third month; the time is
		// midnight, which lets the date cell compare equal.
		Date day = new GregorianCalendar(2024, 2, 5).getTime();
		SimpleXlsCreator sxc = new SimpleXlsCreator();
		// The horizontal marker in column 3 joins that head cell to the cell on its left, which
		// gives the region row 0, columns 2 to 3.
		sxc.appendHead(Arrays.asList(new Object[][] { { "名称", "日期", "数量",
				new SpecialType(SpecialType.CODE_HORIZONTAL_MERGE, null) } }));
		// A row may be an array or a List. The vertical marker in the second data row joins it to
		// the date cell above, which gives the region rows 1 to 2 in column 1.
		sxc.append(Arrays.asList(new Object[] { "示例数据", day, 1234567 },
				Arrays.asList("乙", new SpecialType(SpecialType.CODE_VERTICAL_MERGE, null), 2.5)));
		// Bean rows continue after the appended rows, at sheet row 3.
		sxc.appendBean(Arrays.asList(new TestBean("丙", "C", null, null, 7)), new String[] { "name", "count" });
		// The folders in this path do not exist yet, so createXls has to create them.
		String path = new File(tmp.getRoot(), "new/folder/out.xls").getPath();
		sxc.createXls(path);

		HSSFSheet sheet = read(path);
		assertEquals("名称", sheet.getRow(0).getCell((short) 0).getStringCellValue());
		HSSFRow row = sheet.getRow(1);
		assertEquals("示例数据", row.getCell((short) 0).getStringCellValue());
		assertEquals(day, row.getCell((short) 1).getDateCellValue());
		assertEquals(1234567.0, row.getCell((short) 2).getNumericCellValue(), 0);
		assertEquals(2.5, sheet.getRow(2).getCell((short) 2).getNumericCellValue(), 0);
		assertEquals("丙", sheet.getRow(3).getCell((short) 0).getStringCellValue());
		assertEquals(7.0, sheet.getRow(3).getCell((short) 1).getNumericCellValue(), 0);

		// Regions are listed in the order their markers were met: the head merge first, then the
		// vertical one.
		assertEquals(2, sheet.getNumMergedRegions());
		Region horizontal = sheet.getMergedRegionAt(0);
		assertEquals("0,2-0,3", horizontal.getRowFrom() + "," + horizontal.getColumnFrom() + "-"
				+ horizontal.getRowTo() + "," + horizontal.getColumnTo());
		Region vertical = sheet.getMergedRegionAt(1);
		assertEquals("1,1-2,1", vertical.getRowFrom() + "," + vertical.getColumnFrom() + "-"
				+ vertical.getRowTo() + "," + vertical.getColumnTo());

		// "yyyy-mm-dd" is 10 bytes and "1234567" 7 + 1, times the font width 320
		assertEquals(3200, sheet.getColumnWidth((short) 1));
		assertEquals(2560, sheet.getColumnWidth((short) 2));
	}

	@Test
	public void mergesNextToAMergedAreaWidenItAndABareFileNameIsWritten() throws Exception {
		// Each marker instance is reused in several cells, since only its code is read.
		SpecialType horizontal = new SpecialType(SpecialType.CODE_HORIZONTAL_MERGE, null);
		SpecialType vertical = new SpecialType(SpecialType.CODE_VERTICAL_MERGE, null);
		SimpleXlsCreator sxc = new SimpleXlsCreator();
		// Row 0 chains two horizontal markers, and rows 2 and 3 chain two vertical ones. Each
		// chain must widen one region instead of adding another, so exactly two regions result:
		// row 0 columns 0 to 2, and column 0 rows 1 to 3.
		sxc.append(Arrays.asList(new Object[][] { { "甲", horizontal, horizontal }, { "乙" }, { vertical },
				{ vertical } }));
		// A name with no directory part lands in the working directory, so finally deletes it; the
		// nanoTime suffix keeps separate runs from clashing.
		File bare = new File("merged-" + System.nanoTime() + ".xls");
		try {
			sxc.createXls(bare.getName());
			HSSFSheet sheet = read(bare.getPath());
			assertEquals(2, sheet.getNumMergedRegions());
			Region row = sheet.getMergedRegionAt(0);
			assertEquals("0,0-0,2", row.getRowFrom() + "," + row.getColumnFrom() + "-" + row.getRowTo() + ","
					+ row.getColumnTo());
			Region column = sheet.getMergedRegionAt(1);
			assertEquals("1,0-3,0", column.getRowFrom() + "," + column.getColumnFrom() + "-"
					+ column.getRowTo() + "," + column.getColumnTo());
		} finally {
			bare.delete();
		}
	}

	@Test
	public void templateRowStylesTheRowsFromStartRow() throws Exception {
		// Builds the template in memory, with a thick bottom border on cells 0 and 1 of sheet row
		// 1.
		HSSFWorkbook template = new HSSFWorkbook();
		HSSFCellStyle style = template.createCellStyle();
		style.setBorderBottom(HSSFCellStyle.BORDER_THICK);
		HSSFRow styled = template.createSheet().createRow(1);
		styled.createCell((short) 0).setCellStyle(style);
		styled.createCell((short) 1).setCellStyle(style);
		File templateFile = tmp.newFile("template.xls");
		FileOutputStream out = new FileOutputStream(templateFile);
		template.write(out);
		out.close();

		SimpleXlsCreator sxc = new SimpleXlsCreator(templateFile.getPath());
		// Start rows count from 1, so 2 places the first data row at sheet index 1, the styled
		// row.
		sxc.setStartRow(2);
		// The BigDecimal 1.5 is written as the number 1.5, and the int 2 as 2.0.
		sxc.append(Arrays.asList(new Object[][] { { "甲", new BigDecimal("1.5") }, { "乙", 2 } }));
		String path = new File(tmp.getRoot(), "filled.xls").getPath();
		sxc.createXls(path);

		HSSFSheet sheet = read(path);
		HSSFCellStyle written = sheet.getRow(1).getCell((short) 0).getCellStyle();
		assertEquals(HSSFCellStyle.BORDER_THICK, written.getBorderBottom());
		assertEquals("甲", sheet.getRow(1).getCell((short) 0).getStringCellValue());
		assertEquals(1.5, sheet.getRow(1).getCell((short) 1).getNumericCellValue(), 0);
		assertEquals("乙", sheet.getRow(2).getCell((short) 0).getStringCellValue());
		assertEquals(2.0, sheet.getRow(2).getCell((short) 1).getNumericCellValue(), 0);
		// The next row, at index 2, has no template cells of its own, yet it uses the same
		// workbook style by index.
		assertEquals(written.getIndex(), sheet.getRow(2).getCell((short) 1).getCellStyle().getIndex());
	}

	@Test(expected = FileNotFoundException.class)
	public void missingTemplateThrows() throws Exception {
		// The constructor opens the template at once, so a missing file fails here, before any
		// append.
		new SimpleXlsCreator(new File(tmp.getRoot(), "none.xls").getPath());
	}

	@Test
	public void rowsThatAreNoArrayOrListAndMissingGettersThrow() throws Exception {
		SimpleXlsCreator sxc = new SimpleXlsCreator();
		try {
			// A String is neither an array nor a List, so append rejects the row with this
			// message.
			sxc.append(Arrays.asList("not a row"));
			fail();
		} catch (Exception e) {
			assertEquals("列表类型错误！", e.getMessage());
		}
		try {
			// The getter lookup's NoSuchMethodException reaches the caller unwrapped, so the catch
			// can name that type.
			sxc.appendBean(Arrays.asList(new TestBean()), new String[] { "name", "missing" });
			fail();
		} catch (NoSuchMethodException e) {
			// appendBean's Javadoc names this exception for a property without a getter
		}
	}
}
