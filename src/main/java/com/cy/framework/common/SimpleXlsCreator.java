package com.cy.framework.common;

import com.cy.framework.util.SysReflectUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.hssf.util.Region;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

/**
 * 简单的Excel文件生成工具<br>
 * 支持添加合并单元格数据
 */
public class SimpleXlsCreator {
	/** 字体大小 */
	protected static final short DEFAULT_FONT_SIZE = 12;
	/** 字体名称 */
	protected static final String DEFAULT_FONT_NAME = "宋体";
	/** 字体宽度 */
	protected static final short DEFAULT_FONT_WIDTH = 320;
	/** 年月日时分秒格式 */
	public static final String DATEFORMAT_SECOND = "yyyy-mm-dd hh:mm:ss";
	/** 年月日格式 */
	public static final String DATEFORMAT_DAY = "yyyy-mm-dd";
	/** short类型最大值 */
	protected static final int MAX_SHORT = Short.MAX_VALUE;

	// Excel工作簿
	protected HSSFWorkbook wb;

	// Excel工作表
	protected HSSFSheet sheet;

	// 表头单元格风格
	protected HSSFCellStyle csHead;

	// 数据行单元格风格
	protected HSSFCellStyle csContext;

	// 日期时间格式 默认为：yyyy-mm-dd
	protected String dateFormat;

	// 数字格式 默认为：General
	protected String numberFormat;
	// 字体宽度
	protected short fontWidth;

	// 当前行号
	protected int currentRow;
	/** 使用的风格行 */
	protected int styleRow;

	// 忽略空数据
	protected boolean ignoreNull;

	/**
	 * 含参构造方法，读取源文件
	 * 
	 * @param srcPath源文件路径
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public SimpleXlsCreator(String srcPath) throws FileNotFoundException,
			IOException {
		// This constructor leaves csHead and csContext null, so appends run in template mode.
		// Styles are copied from styleRow of the first sheet, which setStartRow moves.
		File srcFile = new File(srcPath);
		if (!srcFile.exists() || !srcFile.isFile())
			throw new FileNotFoundException("文件" + srcPath + "不存在！");

		dateFormat = DATEFORMAT_DAY;
		numberFormat = "General";
		fontWidth = DEFAULT_FONT_WIDTH;
		POIFSFileSystem fs;
		FileInputStream in = new FileInputStream(srcFile);
		try {
			fs = new POIFSFileSystem(in);
		} finally {
			in.close();
		}
		wb = new HSSFWorkbook(fs);
		// Only the first sheet is read and written.
		sheet = wb.getSheetAt(0);
		csHead = null;
		csContext = null;
		ignoreNull = false;
		currentRow = 0;
		styleRow = 0;
	}

	/**
	 * 无参构造方法，默认样式
	 */
	public SimpleXlsCreator() {
		/** 默认数据格式 */
		dateFormat = DATEFORMAT_DAY;
		// "General" is Excel's built-in format, which shows numbers as entered.
		numberFormat = "General";
		/** 默认字体宽度 */
		fontWidth = DEFAULT_FONT_WIDTH;

		/** 初始化一个工作簿 */
		wb = new HSSFWorkbook();
		/** 初始化一个Sheet */
		sheet = wb.createSheet();
		/** 初始化表头样式 */
		csHead = wb.createCellStyle();
		/** 初始化数据行样式 */
		csContext = wb.createCellStyle();

		/** 初始化表头字体 */
		HSSFFont fontHead = wb.createFont();
		/** 初始化数据行字体 */
		HSSFFont fontContext = wb.createFont();

		/** 设置表头字体 */
		fontHead.setFontName(DEFAULT_FONT_NAME);
		fontHead.setFontHeightInPoints(DEFAULT_FONT_SIZE);
		fontHead.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
		/** 设置单元格字体 */
		csHead.setFont(fontHead);
		csHead.setWrapText(false);
		csHead.setVerticalAlignment(HSSFCellStyle.VERTICAL_CENTER);
		csHead.setAlignment(HSSFCellStyle.ALIGN_CENTER);
		csHead.setBorderBottom(HSSFCellStyle.BORDER_THIN);
		csHead.setBottomBorderColor(HSSFColor.BLACK.index);
		csHead.setBorderLeft(HSSFCellStyle.BORDER_THIN);
		csHead.setLeftBorderColor(HSSFColor.BLACK.index);
		csHead.setBorderRight(HSSFCellStyle.BORDER_THIN);
		csHead.setRightBorderColor(HSSFColor.BLACK.index);
		csHead.setBorderTop(HSSFCellStyle.BORDER_THIN);
		csHead.setTopBorderColor(HSSFColor.BLACK.index);

		fontContext.setFontName(DEFAULT_FONT_NAME);
		fontContext.setFontHeightInPoints(DEFAULT_FONT_SIZE);
		fontContext.setBoldweight(HSSFFont.BOLDWEIGHT_NORMAL);
		csContext.setFont(fontContext);
		csContext.setWrapText(false);
		csContext.setVerticalAlignment(HSSFCellStyle.VERTICAL_CENTER);
		csContext.setAlignment(HSSFCellStyle.ALIGN_LEFT);
		csContext.setBorderBottom(HSSFCellStyle.BORDER_THIN);
		csContext.setBottomBorderColor(HSSFColor.BLACK.index);
		csContext.setBorderLeft(HSSFCellStyle.BORDER_THIN);
		csContext.setLeftBorderColor(HSSFColor.BLACK.index);
		csContext.setBorderRight(HSSFCellStyle.BORDER_THIN);
		csContext.setRightBorderColor(HSSFColor.BLACK.index);
		csContext.setBorderTop(HSSFCellStyle.BORDER_THIN);
		csContext.setTopBorderColor(HSSFColor.BLACK.index);

		ignoreNull = false;

		// styleRow stays 0 here, but it is not used for styling while both styles are set.
		currentRow = 0;
	}

	/**
	 * 创建XLS文件，在缺省情况下是执行Append动作之后调用。
	 * 
	 * @param path
	 *            String 文件路径
	 * @throws IOException
	 *             当无法按照指定文件路径创建XLS文件时（也可能由PIO中的异常转化而来）
	 */
	public void createXls(String path) throws IOException {
		File file = new File(path);
		if (file == null)
			throw new IOException("文件路径不存在。");
		File directory = file.getParentFile();
		if (directory != null && !directory.exists()) // 文件夹不存在
		{
			// Missing parent folders are created. If that fails, the method throws before any file
			// is opened.
			if (!directory.mkdirs()) // 无法创建
			{
				throw new IOException("创建目录失败：" + directory.getPath() + "！");
			}
		}
		FileOutputStream fileOut = new FileOutputStream(path);
		try {
			// The stream is closed in finally whether or not the write fails.
			wb.write(fileOut);
		} catch (IOException ioe) {
			throw ioe;
		} finally {
			if (fileOut != null)
				fileOut.close();
		}
	}

	/**
	 * 向文件中追加数据 如果想在缺省样式的Excel实例上添加数据记录，那么，list中的每条记录必须是一个数组或List类型。 <br>
	 * <br>
	 * <B>注意：</B>：SpecialType类目前能做如下操作 <br>
	 * <table border=1>
	 * <tr>
	 * <td>(SpecialType.CODE_JAVA_NULL, null)</td>
	 * <td>向单元格中写空引用（Java null）</td>
	 * </tr>
	 * <tr>
	 * <td>(SpecialType.CODE_HORIZONTAL_MERGE, null)</td>
	 * <td>合并单元格（如果左侧单元格非空引用，则合并，否则不合并）</td>
	 * </tr>
	 * <tr>
	 * <td>(SpecialType.CODE_VERTICAL_MERGE, null)</td>
	 * <td>合并单元格（如果上方单元格非空引用，则合并，否则不合并）</td>
	 * </tr>
	 * <tr>
	 * <td>(SpecialType.CODE_DB_NULL, null)</td>
	 * <td>向单元格中写数据库空引用（DB null）</td>
	 * </tr>
	 * <tr>
	 * <td>(SpecialType.CODE_NEXT_LINE, null)</td>
	 * <td>向单元格中写入回车符，那么单元格的显示为自动换行</td>
	 * </tr>
	 * </table>
	 * 
	 * @param lst
	 *            要追加的数据列表 (每条数据必须为一个数组或列表)
	 * @throws Exception
	 *             当列表中的数据类型既不是数组也不是列表时
	 */
	public void append(List lst) throws Exception {
		// A null list throws. Null rows are skipped. A row that is neither an array nor a List
		// throws, and rows appended before it stay written.
		if (lst == null)
			throw new IllegalArgumentException("列表为空！");
		HSSFCellStyle cellStyle = null;
		HSSFCellStyle numberStyle = null;
		HSSFCellStyle dateStyle = null;
		// 设置单元格的格式化信息
		HSSFDataFormat df = wb.createDataFormat();
		// 设置单元格样式
		if (csContext != null) {
			// Each call adds three new styles to the workbook: plain, number and date, all copied
			// from csContext. With csContext null they stay null and rows use template mode.
			cellStyle = createCellStyle(csContext);
			numberStyle = createCellStyle(csContext);
			numberStyle.setDataFormat(df.getFormat(numberFormat));
			dateStyle = createCellStyle(csContext);
			dateStyle.setDataFormat(df.getFormat(dateFormat));
		}
		Object thisRow = null; // 当前行
		Iterator i = lst.iterator();
		while (i.hasNext()) {
			thisRow = i.next();
			if (thisRow == null)
				continue;
			// A row counts as an array when its class has a component type. It must be an Object
			// array, because a primitive array fails the cast.
			if (thisRow.getClass().getComponentType() != null) // 如果当前行为数组时
				appendRow((Object[]) thisRow, cellStyle, dateStyle, numberStyle);
			else if (thisRow instanceof List) // 如果当前行为列表时
				appendRow(((List) thisRow).toArray(), cellStyle, dateStyle,
						numberStyle);
			else
				throw new Exception("列表类型错误！");
		}
	}

	/**
	 * 向文件中追加数据 如果想在缺省样式的Excel实例上添加JavaBean数据列表，那么，list中的每条记录必须是同一个类的实例。 <br>
	 * <br>
	 * <B>注意：</B>：SpecialType类目前能做如下操作 <br>
	 * <table border=1>
	 * <tr>
	 * <td>(SpecialType.CODE_JAVA_NULL, null)</td>
	 * <td>向单元格中写空引用（Java null）</td>
	 * </tr>
	 * <tr>
	 * <td>(SpecialType.CODE_HORIZONTAL_MERGE, null)</td>
	 * <td>合并单元格（如果左侧单元格非空引用，则合并，否则不合并）</td>
	 * </tr>
	 * <tr>
	 * <td>(SpecialType.CODE_VERTICAL_MERGE, null)</td>
	 * <td>合并单元格（如果上方单元格非空引用，则合并，否则不合并）</td>
	 * </tr>
	 * <tr>
	 * <td>(SpecialType.CODE_DB_NULL, null)</td>
	 * <td>向单元格中写数据库空引用（DB null）</td>
	 * </tr>
	 * <tr>
	 * <td>(SpecialType.CODE_NEXT_LINE, null)</td>
	 * <td>向单元格中写入回车符，那么单元格的显示为自动换行</td>
	 * </tr>
	 * </table>
	 * 
	 * @param lst
	 *            要追加的JavaBean数据列表
	 * @param fieldNames
	 *            包含有效属性名称的数组，需要按照顺序定义，必须与当前所有比目实例匹配（不能忽略有效属性，且不能有错误）。
	 * @throws NoSuchMethodException
	 *             当无法调用属性对应的读取方法时
	 * @throws IllegalAccessException
	 *             当没有足够的权限调用属性对应的读取方法时
	 * @throws InvocationTargetException
	 *             当属性对应的读取方法无法正常返回时（可能由源数据导致的潜在异常）
	 */
	public void appendBean(List lst, String[] fieldNames) throws Exception {
		if (lst == null)
			throw new IllegalArgumentException("列表为空！");
		if (fieldNames == null)
			throw new IllegalArgumentException("显示的属性列表为空！");
		// 空列表没有可追加的数据
		if (lst.isEmpty())
			return;
		// The bean class comes from the first element, so that element must not be null. Every
		// later element must have the getters found on it.
		Class beanClass = (lst.get(0)).getClass(); // 取得第一个对象（假定所有的对象为同一类）
		appendBean(lst, beanClass, fieldNames);
	}

	/**
	 * 向文件中追加数据 如果想在缺省样式的Excel实例上添加JavaBean数据列表，那么，list中的每条记录必须是beanClass的实例。 <br>
	 * <br>
	 * <B>注意：</B>：SpecialType类目前能做如下操作 <br>
	 * <table border=1>
	 * <tr>
	 * <td>(SpecialType.CODE_JAVA_NULL, null)</td>
	 * <td>向单元格中写空引用（Java null）</td>
	 * </tr>
	 * <tr>
	 * <td>(SpecialType.CODE_HORIZONTAL_MERGE, null)</td>
	 * <td>合并单元格（如果左侧单元格非空引用，则合并，否则不合并）</td>
	 * </tr>
	 * <tr>
	 * <td>(SpecialType.CODE_VERTICAL_MERGE, null)</td>
	 * <td>合并单元格（如果上方单元格非空引用，则合并，否则不合并）</td>
	 * </tr>
	 * <tr>
	 * <td>(SpecialType.CODE_DB_NULL, null)</td>
	 * <td>向单元格中写数据库空引用（DB null）</td>
	 * </tr>
	 * <tr>
	 * <td>(SpecialType.CODE_NEXT_LINE, null)</td>
	 * <td>向单元格中写入回车符，那么单元格的显示为自动换行</td>
	 * </tr>
	 * </table>
	 * 
	 * @param lst
	 *            要追加的JavaBean数据列表
	 * @param beanClass
	 *            符合JavaBean规范的类型
	 * @param fieldNames
	 *            包含有效属性名称的数组，需要按照顺序定义，必须与当前所有比目实例匹配（不能忽略有效属性，且不能有错误）。
	 * @throws NoSuchMethodException
	 *             当无法调用属性对应的读取方法时
	 * @throws IllegalAccessException
	 *             当没有足够的权限调用属性对应的读取方法时
	 * @throws InvocationTargetException
	 *             当属性对应的读取方法无法正常返回时（可能由源数据导致的潜在异常）
	 */
	public void appendBean(List lst, Class beanClass, String[] fieldNames)
			throws Exception {
		if (lst == null)
			throw new IllegalArgumentException("列表为空！");
		if (beanClass == null)
			throw new IllegalArgumentException("JavaBean类型为空！");
		if (fieldNames == null)
			throw new IllegalArgumentException("显示的属性列表为空！");
		HSSFCellStyle cellStyle = null;
		HSSFCellStyle numberStyle = null;
		HSSFCellStyle dateStyle = null;
		// 设置单元格的格式化信息
		HSSFDataFormat df = wb.createDataFormat();
		// 设置单元格样式
		if (csContext != null) {
			cellStyle = createCellStyle(csContext);
			numberStyle = createCellStyle(csContext);
			numberStyle.setDataFormat(df.getFormat(numberFormat));
			dateStyle = createCellStyle(csContext);
			dateStyle.setDataFormat(df.getFormat(dateFormat));
		}

		Object[] thisRow = null; // 当前行
		Object beanObject = null; // 当前对象
		// Getters are resolved once, and their order in fieldNames is the column order.
		Method[] getMethods = SysReflectUtil.getMethods(beanClass, fieldNames);

		Object[] noArg = new Object[] {};
		Iterator i = lst.iterator();
		while (i.hasNext()) {
			beanObject = i.next();
			if (beanObject == null)
				continue;
			// A fresh array is made for each bean. An exception from a getter stops the append,
			// and earlier rows stay written.
			thisRow = new Object[getMethods.length];
			for (int j = 0; j < getMethods.length; j++) {
				// 遍历所有的读取方法，并获取数据
				thisRow[j] = getMethods[j].invoke(beanObject, noArg);
			} // for 遍历所有的读取方法，并获取数据
			// 以数组的形式追加当前行
			appendRow(thisRow, cellStyle, dateStyle, numberStyle);
		} // while 遍历所有的beanObject
	}

	/**
	 * 向文件中追加表头 list中的每条记录必须是一个数组或列表。 <br>
	 * <br>
	 * <B>注意：</B>：SpecialType类目前能做如下操作 <br>
	 * <table border=1>
	 * <tr>
	 * <td>(SpecialType.CODE_JAVA_NULL, null)</td>
	 * <td>向单元格中写空引用（Java null）</td>
	 * </tr>
	 * <tr>
	 * <td>(SpecialType.CODE_HORIZONTAL_MERGE, null)</td>
	 * <td>合并单元格（如果左侧单元格非空引用，则合并，否则不合并）</td>
	 * </tr>
	 * <tr>
	 * <td>(SpecialType.CODE_VERTICAL_MERGE, null)</td>
	 * <td>合并单元格（如果上方单元格非空引用，则合并，否则不合并）</td>
	 * </tr>
	 * <tr>
	 * <td>(SpecialType.CODE_DB_NULL, null)</td>
	 * <td>向单元格中写数据库空引用（DB null）</td>
	 * </tr>
	 * <tr>
	 * <td>(SpecialType.CODE_NEXT_LINE, null)</td>
	 * <td>向单元格中写入回车符，那么单元格的显示为自动换行</td>
	 * </tr>
	 * </table>
	 * 
	 * @param lst
	 *            表头行列表，使用表头样式csHead修饰单元格
	 */
	public void appendHead(List lst) throws Exception {
		if (lst == null)
			throw new IllegalArgumentException("列表为空！");
		HSSFCellStyle cellStyle = null;
		HSSFCellStyle numberStyle = null;
		HSSFCellStyle dateStyle = null;
		// 设置单元格的格式化信息
		HSSFDataFormat df = wb.createDataFormat();
		// 设置单元格样式
		if (csHead != null) {
			cellStyle = createCellStyle(csHead);
			numberStyle = createCellStyle(csHead);
			// Header rows use copies of csHead, so number and date cells in a header keep the
			// header font and borders.
			numberStyle.setDataFormat(df.getFormat(numberFormat));
			dateStyle = createCellStyle(csHead);
			dateStyle.setDataFormat(df.getFormat(dateFormat));
		}
		Object thisRow = null; // 当前行
		Iterator i = lst.iterator();
		while (i.hasNext()) {
			thisRow = i.next();
			if (thisRow == null)
				continue;
			if (thisRow.getClass().isArray()) // 如果当前行为数组时
				appendRow((Object[]) thisRow, cellStyle, dateStyle, numberStyle);
			else if (thisRow instanceof List) // 如果当前行为列表时
				appendRow(((List) thisRow).toArray(), cellStyle, dateStyle,
						numberStyle);
			else
				throw new Exception("列表类型错误！");
		}
	}

	/**
	 * 向文件中追加结果数据
	 * 
	 * @param values
	 *            当前行的数据集
	 * @param cellStyle
	 *            列数所定义的风格
	 * @param dateStyle
	 *            日期风格
	 * @param numberStyle
	 *            数字风格
	 */
	protected synchronized void appendRow(Object[] values,
			HSSFCellStyle cellStyle, HSSFCellStyle dateStyle,
			HSSFCellStyle numberStyle) throws Exception {
		// Every call writes one row at currentRow and then advances it, even when all values are
		// skipped. Synchronized guards that counter per instance.
		if (values == null)
			throw new IllegalArgumentException("数据为空！");

		// When cellStyle is null (template mode, where csHead or csContext is null) and the
		// current row is styleRow, the existing template row and its cells are filled in place.
		// Every other row is created fresh.
		HSSFRow row = null; // 当前行
		HSSFCell cell = null; // 当前单元格
		// 用于获取样式
		HSSFCell styleCell = null;
		Object value = null; // 当前值

		String sValue = null;
		Region region = null; // 合并区域
		// 计算出的单元格宽度
		int iCellWidth = 0;
		// 当前列的宽度
		short shortMaxWidth = 0;

		// 获得当前行对象：使用模板风格行时沿用已有行，否则新建行
		if (cellStyle == null && currentRow == styleRow)
			row = sheet.getRow(currentRow);
		else
			row = sheet.createRow(currentRow);
		// 将当前行对应的数据写入一个单元格中
		for (int i = 0; i < values.length; i++) {
			// With ignoreNull set, a null leaves the cell untouched, and any template content
			// stays. Otherwise a styled empty cell is written.
			value = values[i];
			if (value == null && ignoreNull)
				continue;
			// 获得单元格对象
			if (cellStyle == null && currentRow == styleRow)
				cell = row.getCell((short) i);
			else
				cell = row.createCell((short) i);
			// 如果cellStyle为null，那么就在styleRow中，获取相同位置的单元格作为样式模板
			if (cellStyle != null)
				cell.setCellStyle(cellStyle);
			else {
				// Template mode copies style and type from the styleRow cell in the same column,
				// so the template must have a cell there for every column written.
				styleCell = sheet.getRow(styleRow).getCell((short) i);
				cell.setCellStyle(styleCell.getCellStyle());
				cell.setCellType(styleCell.getCellType());
			}
			if (value == null) {
			} else if (value instanceof SpecialType) {
				SpecialType st = (SpecialType) value;
				// A horizontal merge joins the cell to the left and a vertical merge the cell above.
				// No merge is made in column 0 or row 0, and any other code leaves only a styled
				// empty cell.
				switch (st.getTypeCode()) {
				case SpecialType.CODE_HORIZONTAL_MERGE: // 与左侧单元格合并
					if (i > 0)
						region = new Region(currentRow, // 起始行
								(short) (i - 1), // 起始列
								currentRow, // 结束行
								(short) i); // 结束列
					else
						region = null;
					break;
				case SpecialType.CODE_VERTICAL_MERGE: // 与上方单元格合并
					if (currentRow > 0)
						region = new Region(currentRow - 1, // 起始行
								(short) i, // 起始列
								currentRow, // 结束行
								(short) i); // 结束列
					else
						region = null;
					break;
				default:
					region = null;
				}
				if (region != null) {
					// A merge next to an area that is already merged widens that area, since
					// overlapping merged areas make a corrupt workbook.
					for (int k = sheet.getNumMergedRegions() - 1; k >= 0; k--) {
						Region merged = sheet.getMergedRegionAt(k);
						if (merged.contains(region.getRowFrom(), region.getColumnFrom())) {
							region = new Region(merged.getRowFrom(), merged.getColumnFrom(),
									Math.max(merged.getRowTo(), currentRow),
									(short) Math.max(merged.getColumnTo(), i));
							sheet.removeMergedRegion(k);
							break;
						}
					}
					sheet.addMergedRegion(region);
				}
			} else if (value instanceof Date) {
				// Widths are only adjusted in default-style mode. In template mode the template's
				// column widths stand.
				if (cellStyle != null) {
					cell.setCellStyle(dateStyle);
					shortMaxWidth = sheet.getColumnWidth((short) i);
					// 下一个单元格与当前单元格横向合并时不调整宽度
					if ((i + 1 < values.length)
							&& (values[i + 1] != null)
							&& (values[i + 1] instanceof SpecialType)
							&& (((SpecialType) values[i + 1]).getTypeCode() == SpecialType.CODE_HORIZONTAL_MERGE)) {
						// When the next value merges into this cell horizontally, the column is
						// not widened for this value.
						iCellWidth = 0;
					} else
						iCellWidth = dateFormat.getBytes().length * fontWidth;
					// 宽度超出short范围时不设置
					if (iCellWidth > MAX_SHORT || iCellWidth < 0)
						iCellWidth = 0;
					// Width is the byte length of the format times fontWidth, in 1/256-character
					// units: "yyyy-mm-dd" gives 10 × 320 = 3200. Columns only ever widen, so each
					// keeps its widest value.
					if (iCellWidth > shortMaxWidth)
						sheet.setColumnWidth((short) i, (short) iCellWidth);
				}
				cell.setCellValue((Date) value);
			} else if (value instanceof Number) {
				sValue = value.toString();
				if (cellStyle != null) {
					cell.setCellStyle(numberStyle);
					// Width is the toString digits plus one byte: 12345 gives (5 + 1) × 320 =
					// 1920. Widths above 32767 are skipped, for example 103 bytes × 320 = 32960.
					cell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
					// 获取当前列的宽度
					shortMaxWidth = sheet.getColumnWidth((short) i);
					// 下一个单元格与当前单元格横向合并时不调整宽度
					if ((i + 1 < values.length)
							&& (values[i + 1] != null)
							&& (values[i + 1] instanceof SpecialType)
							&& (((SpecialType) values[i + 1]).getTypeCode() == SpecialType.CODE_HORIZONTAL_MERGE)) {
						iCellWidth = 0;
					} else
						iCellWidth = (sValue.getBytes().length+1) * fontWidth;
					// 宽度超出short范围时不设置
					if (iCellWidth > MAX_SHORT || iCellWidth < 0)
						iCellWidth = 0;
					// 如果计算出的宽度大于当前列宽度，则重新设定
					if (iCellWidth > shortMaxWidth){
						sheet.setColumnWidth((short) i, (short) (iCellWidth));
					}
				}
				// Every Number passes through toString and Double, so it is stored as a double,
				// and integers beyond 2^53 lose precision.
				cell.setCellValue(Double.parseDouble(sValue));
			} else {
				sValue = value.toString();
				// 以UTF-16编码写入文本，以便保存中文
				cell.setEncoding(HSSFCell.ENCODING_UTF_16);
				// Text width counts bytes in the platform default charset, so a Chinese character
				// counts as two or three bytes and widens the column more than a Latin letter.
				if (cellStyle != null) {
					// 获取当前列的宽度
					shortMaxWidth = sheet.getColumnWidth((short) i);
					// 下一个单元格与当前单元格横向合并时不调整宽度
					if ((i + 1 < values.length)
							&& (values[i + 1] != null)
							&& (values[i + 1] instanceof SpecialType)
							&& (((SpecialType) values[i + 1]).getTypeCode() == SpecialType.CODE_HORIZONTAL_MERGE)) {
						iCellWidth = 0;
					} else
						iCellWidth = sValue.getBytes().length * fontWidth;
					// 宽度超出short范围时不设置
					if (iCellWidth > MAX_SHORT || iCellWidth < 0)
						iCellWidth = 0;
					// 如果计算出的宽度大于当前列宽度，则重新设定
					if (iCellWidth > shortMaxWidth){
						sheet.setColumnWidth((short) i, (short) (iCellWidth));
					}
				}
				cell.setCellValue(sValue);
			}
		}
		// 更新当前行的索引位置
		currentRow++;
	}

	/**
	 * @param csContext
	 *            The csContext to set.
	 */
	public void setCsContext(HSSFCellStyle csContext) {
		// Passing null switches data rows to template mode, which needs a styled styleRow. Styles
		// set here must come from this workbook, as createCellStyle and createFont provide.
		this.csContext = csContext;
	}

	/**
	 * @param csHead
	 *            The csHead to set.
	 */
	public void setCsHead(HSSFCellStyle csHead) {
		this.csHead = csHead;
	}

	public String getDateFormat() {
		return dateFormat;
	}

	/**
	 * 设置日期风格（参照SimpleXlsCreator.DATEFORMAT_XXX）
	 * 
	 * @param dateFormat
	 *            The dateFormat to set.
	 */
	public void setDateFormat(String dateFormat) {
		this.dateFormat = dateFormat;
	}

	public short getFontWidth() {
		return fontWidth;
	}

	/**
	 * 设置字体宽度（默认为DEFAULT_FONT_WIDTH：320），用于计算列宽。
	 * 
	 * @param fontWidth
	 *            The fontWidth to set.
	 */
	public void setFontWidth(short fontWidth) {
		this.fontWidth = fontWidth;
	}

	public HSSFCellStyle createCellStyle() {
		return wb.createCellStyle();
	}

	public HSSFFont createFont() {
		return wb.createFont();
	}

	public void setStartRow(int row) {
		// The argument is 1-based, so 1 means the first row, and values below 1 are ignored.
		// styleRow moves with it, so the start row is also the template row.
		if (--row >= 0) {
			currentRow = row;
			styleRow = row;
		}
	}

	public int getStartRow() {
		// Returns the next row to write, 1-based, so after appends it no longer equals the value
		// that was set.
		return currentRow + 1;
	}

	public boolean isIgnoreNull() {
		return ignoreNull;
	}

	/**
	 * 忽略空值
	 * 
	 * @param ignoreNull
	 */
	public void setBIgnoreNull(boolean ignoreNull) {
		this.ignoreNull = ignoreNull;
	}

	public HSSFCellStyle getCsContext() {
		return csContext;
	}

	public HSSFCellStyle getCsHead() {
		return csHead;
	}

	public HSSFCellStyle createCellStyle(HSSFCellStyle cellStyle) {
		HSSFCellStyle result = wb.createCellStyle();
		result.setAlignment(cellStyle.getAlignment());
		result.setBorderBottom(cellStyle.getBorderBottom());
		result.setBorderLeft(cellStyle.getBorderLeft());
		result.setBorderRight(cellStyle.getBorderRight());
		result.setBorderTop(cellStyle.getBorderTop());
		result.setBottomBorderColor(cellStyle.getBottomBorderColor());
		// Callers overwrite this data format for the number and date copies.
		result.setDataFormat(cellStyle.getDataFormat());
		// 复制填充颜色等属性
		result.setFillBackgroundColor(cellStyle.getFillBackgroundColor());
		result.setFillForegroundColor(cellStyle.getFillForegroundColor());
		result.setFillPattern(cellStyle.getFillPattern());
		// The font is looked up by index in this workbook, so the source style must belong to the
		// same workbook.
		result.setFont(wb.getFontAt(cellStyle.getFontIndex()));
		result.setHidden(cellStyle.getHidden());
		result.setIndention(cellStyle.getIndention());
		result.setLeftBorderColor(cellStyle.getLeftBorderColor());
		result.setLocked(cellStyle.getLocked());
		result.setRightBorderColor(cellStyle.getRightBorderColor());
		result.setRotation(cellStyle.getRotation());
		result.setTopBorderColor(cellStyle.getTopBorderColor());
		result.setVerticalAlignment(cellStyle.getVerticalAlignment());
		result.setWrapText(cellStyle.getWrapText());
		return result;
	}

	public String getNumberFormat() {
		return numberFormat;
	}

	/**
	 * 设置数字格式
	 * 
	 * @param numberFormat
	 *            The numberFormat to set.
	 */
	public void setNumberFormat(String numberFormat) {
		this.numberFormat = numberFormat;
	}
}
