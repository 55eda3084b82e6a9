/*
 * Runs as an ImageJ plugin that passes the current ResultsTable to SaveToExcel.writeRsTable.
 */
import ExcelInterface.SaveToExcel;

import ij.measure.ResultsTable;
import ij.plugin.PlugIn;

public class Excel_Writer implements PlugIn{
	
		
	public Excel_Writer(){
		
	}
	
	public void run(String arg) {
		SaveToExcel ste = new SaveToExcel();
		ste.writeRsTable(ResultsTable.getResultsTable());
		
	}
	

}
