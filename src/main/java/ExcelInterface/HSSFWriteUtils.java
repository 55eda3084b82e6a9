package ExcelInterface;

import ij.IJ;
import ij.gui.GenericDialog;
import ij.measure.ResultsTable;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;

/**
 * Writes lines of text and ResultsTable columns into the sheet set last with setSheet. A line is
 * one row, split on tabs into cells from column 0. Rows go below all that the sheet holds, a
 * column to the right of it.
 */
public class HSSFWriteUtils{

	private HSSFWorkbook wb;
	private HSSFSheet s;

	public void setWb(HSSFWorkbook wb){
		this.wb=wb;
	}

	public void setSheet(HSSFSheet s){
		this.s=s;
	}

	/**
	 * The heading line that writeColumnHeadings gets from the GUI, then every row of the table.
	 */
	public void writeRsTable(ResultsTable rt){
		writeColumnHeadings("Counter "+rt.getColumnHeadings());
		for(int i=0;i<rt.getCounter();i++){
			appendLastLine(rt.getRowAsString(i));
		}
	}

	public void writeColumnHeadings(String line){
		appendLastLine(line);
	}

	public void appendLastLine(String line){
		String[] fields=line.split("\t");
		HSSFRow row=s.createRow(s.getPhysicalNumberOfRows()==0?0:s.getLastRowNum()+1);
		for(int i=0;i<fields.length;i++){
			setCell(row,i,fields[i]);
		}
	}

	/**
	 * The clipboard's text, each line a row, as ImageJ's Results window and spreadsheets copy it.
	 */
	public void writeFromClipboard(){
		String text;
		try{
			text=(String)Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
		}
		catch(Exception e){
			IJ.error("The clipboard holds no text");
			return;
		}
		for(String line:text.split("\r?\n")){
			appendLastLine(line);
		}
	}

	/**
	 * The chosen column's heading in row 0 and its values below it.
	 */
	public void writeOneColumn(ResultsTable rt){
		GenericDialog gd=new GenericDialog("Write Column");
		gd.addChoice("column",rt.getHeadings(),null);
		gd.showDialog();
		if(gd.wasCanceled()){
			return;
		}
		String heading=gd.getNextChoice();
		int col=nextColumn();
		setCell(getOrCreateRow(0),col,heading);
		for(int i=0;i<rt.getCounter();i++){
			setCell(getOrCreateRow(i+1),col,heading.equals("Label")?rt.getLabel(i):rt.getStringValue(heading,i));
		}
	}

	public void deleteLastRow(){
		if(s.getPhysicalNumberOfRows()>0){
			s.removeRow(s.getRow(s.getLastRowNum()));
		}
	}

	/**
	 * Removes the sheet's last column from every row; the table is not needed for it.
	 */
	public void deleteOneColumn(ResultsTable rt){
		int col=nextColumn()-1;
		for(Row row:s){
			Cell cell=row.getCell(col);
			if(cell!=null){
				row.removeCell(cell);
			}
		}
	}

	/**
	 * A field that reads as a number is a numeric cell, any other that is not blank a text cell.
	 */
	private void setCell(HSSFRow row,int col,String field){
		field=field.trim();
		if(field.length()==0){
			return;
		}
		HSSFCell cell=row.createCell(col);
		try{
			cell.setCellValue(Double.parseDouble(field));
		}
		catch(NumberFormatException e){
			cell.setCellValue(field);
		}
	}

	private HSSFRow getOrCreateRow(int index){
		HSSFRow row=s.getRow(index);
		return row!=null?row:s.createRow(index);
	}

	private int nextColumn(){
		int col=0;
		for(Row row:s){
			col=Math.max(col,row.getLastCellNum());
		}
		return col;
	}
}
