/*
 * Runs the Excel Writer plugin with a path option and checks that the new file holds the Results
 * table laid out as the GUI writes it.
 */
import static org.junit.Assert.assertEquals;

import ij.IJ;
import ij.Macro;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Plugins > Excel Writer saves the whole Results table into a new file.
 */
public class ExcelWriterTest{

	@Rule
	public TemporaryFolder dir=new TemporaryFolder();

	@Test
	public void savesTheResultsTable() throws Exception{
		File file=new File(dir.getRoot(),"r.xls");
		Gui.results();
		// ImageJ's dialogs read macro options only on a thread whose name starts with Run$_.
		Thread.currentThread().setName("Run$_test");
		Macro.setOptions("path="+file);
		IJ.runPlugIn("Excel_Writer","");
		Macro.setOptions(null);
		assertEquals("Counter,Area,Mean;1,4,1.5;2,9,2.25",Gui.cells(Gui.read(file).getSheetAt(0)));
	}
}
