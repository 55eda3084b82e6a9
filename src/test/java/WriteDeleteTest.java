/*
 * Tests the Write and Delete menus by reading back the saved first sheet through Gui.cells, with
 * rows joined by ";" and cells by ",". Each test fills the Results table with two measurements,
 * opens a window on a new a.xls, and disposes it after.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import ij.IJ;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.File;

import javax.swing.JTable;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.ss.usermodel.CellType;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The Write and Delete jobs of Plugins > Excel Writer GUI, on a file made with File > New and
 * the Results table that Analyze > Measure fills.
 */
public class WriteDeleteTest{

	@Rule
	public TemporaryFolder dir=new TemporaryFolder();
	private Gui gui;

	@Before
	public void openNewFile(){
		// The table is filled before the window opens, so every Write job finds the two
		// measurements.
		Gui.results();
		gui=new Gui(new File(dir.getRoot(),"a.xls"));
	}

	@After
	public void dispose(){
		gui.frame.dispose();
	}

	@Test
	public void resultTableWritesHeadingsAndEveryRow() throws Exception{
		gui.menu("Write","ResultTable",null);
		assertEquals("Counter,Area,Mean;1,4,1.5;2,9,2.25",Gui.cells(gui.saved().getSheetAt(0)));
	}

	@Test
	public void headingsThenLastRowBuildTheTableDownwards() throws Exception{
		gui.menu("Write","Headings",null);
		// Last Row appends the table's last row each time, so two clicks give row 2 twice under
		// the headings.
		gui.menu("Write","Last Row",null);
		gui.menu("Write","Last Row",null);
		assertEquals("Counter,Area,Mean;2,9,2.25;2,9,2.25",Gui.cells(gui.saved().getSheetAt(0)));
	}

	@Test
	public void columnGoesRightOfAllTheSheetHolds() throws Exception{
		gui.menu("Write","ResultTable",null);
		gui.menu("Write","Column","column=Mean");
		// the viewer is rebuilt: four columns and its spare one
		assertEquals(5,Gui.all(gui.frame,JTable.class).get(0).getColumnCount());
		// Mean lands in column 3, right of the widest row, with its heading in row 0.
		assertEquals("Counter,Area,Mean,Mean;1,4,1.5,1.5;2,9,2.25,2.25",Gui.cells(gui.saved().getSheetAt(0)));
	}

	@Test
	public void clipboardLinesBecomeNumberAndTextCells() throws Exception{
		gui.menu("Write","ResultTable",null);
		// The trimmed " 7 " becomes a number, and the empty field between the tabs makes no cell,
		// so y stays in column 3; \r\n splits like \n.
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("x\t 7 \t\ty\r\n3"),null);
		gui.menu("Write","ClipBoard",null);
		HSSFSheet s=gui.saved().getSheetAt(0);
		assertEquals("Counter,Area,Mean;1,4,1.5;2,9,2.25;x,7,,y;3",Gui.cells(s));
		// Row 3 is the first clipboard line, below the headings and the two data rows.
		assertEquals(CellType.STRING,s.getRow(3).getCell(0).getCellTypeEnum());
		assertEquals(CellType.NUMERIC,s.getRow(3).getCell(1).getCellTypeEnum());
	}

	@Test
	public void clipboardWithoutTextWritesNothing() throws Exception{
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new Transferable(){
			public DataFlavor[] getTransferDataFlavors(){
				return new DataFlavor[0];
			}
			public boolean isDataFlavorSupported(DataFlavor flavor){
				return false;
			}
			public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException{
				// Asking for any flavour throws, so the clipboard read fails and only an error is
				// reported.
				throw new UnsupportedFlavorException(flavor);
			}
		},null);
		IJ.redirectErrorMessages();
		gui.menu("Write","ClipBoard",null);
		assertNotNull(IJ.getErrorMessage());
		assertEquals("",Gui.cells(gui.saved().getSheetAt(0)));
	}

	@Test
	public void deleteLastRowRemovesTheBottomRow() throws Exception{
		gui.menu("Write","ResultTable",null);
		Gui.answer("Yes");
		gui.menu("Delete","Last Row",null);
		assertEquals("Counter,Area,Mean;1,4,1.5",Gui.cells(gui.saved().getSheetAt(0)));
	}

	@Test
	public void deleteColumnRemovesTheRightmostColumn() throws Exception{
		gui.menu("Write","ResultTable",null);
		gui.menu("Write","Headings",null);
		gui.menu("Write","Column","column=Area");
		Gui.answer("Yes");
		gui.menu("Delete","Column",null);
		// Area, added as column 3, is removed, while the headings row appended below keeps its
		// three cells.
		assertEquals("Counter,Area,Mean;1,4,1.5;2,9,2.25;Counter,Area,Mean",Gui.cells(gui.saved().getSheetAt(0)));
	}

	@Test
	public void deletingFromAnEmptySheetChangesNothing() throws Exception{
		// Each delete click gets a Yes; on an empty sheet there is no row or column to remove.
		Gui.answer("Yes","Yes");
		gui.menu("Delete","Last Row",null);
		gui.menu("Delete","Column",null);
		assertEquals("",Gui.cells(gui.saved().getSheetAt(0)));
	}
}
