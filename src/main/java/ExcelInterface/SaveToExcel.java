package ExcelInterface;

import ij.measure.ResultsTable;

/**
 * Saves a whole ResultsTable as a new workbook file of one sheet, laid out as the GUI's
 * Write > ResultTable lays it out.
 */
public class SaveToExcel{

	public void writeRsTable(ResultsTable rt){
		HSSFIO io=new HSSFIO();
		io.createExcelFile();
		// No sheet means the dialog was cancelled or the file could not be written.
		if(io.s==null){
			return;
		}
		HSSFWriteUtils wu=new HSSFWriteUtils();
		wu.setWb(io.wb);
		wu.setSheet(io.s);
		wu.writeRsTable(rt);
		io.saveExcel();
	}
}
