/*
 * Drives the Excel Writer window through Gui, clicking its menus with macro options that answer
 * the dialogs, then checks the title, the viewer's tab and the file read back from disk. Each test
 * starts from a window that has just written a.xls with File > New in a fresh temporary folder,
 * and disposes that window after. The later tests check that a cancelled dialog, a sheet name in
 * use, the only sheet or an unwritable path leaves title and file unchanged.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import ij.IJ;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import javax.swing.JMenuBar;
import javax.swing.JTabbedPane;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The start, File and Sheet jobs of Plugins > Excel Writer GUI.
 */
public class ExcelWriterGUITest{

	@Rule
	public TemporaryFolder dir=new TemporaryFolder();
	private Gui gui;

	@Before
	public void openNewFile(){
		// Gui's constructor also runs File > New on this path, so each test begins with a
		// one-sheet file already on disk.
		gui=new Gui(new File(dir.getRoot(),"a.xls"));
	}

	@After
	public void dispose(){
		// Gui keeps the last showing frame whose title starts with Excel Writer, so a window left
		// open could be the one a later test finds.
		gui.frame.dispose();
	}

	@Test
	public void startShowsWindowWithMenus(){
		JMenuBar bar=Gui.all(gui.frame,JMenuBar.class).get(0);
		String menus="";
		for(int i=0;i<bar.getMenuCount();i++){
			menus+=bar.getMenu(i).getText()+" ";
		}
		assertEquals("File Sheet Write Delete ",menus);
	}

	@Test
	public void newWritesFileWithSheet1() throws Exception{
		assertEquals("Excel Writer: a.xls:Sheet1",gui.frame.getTitle());
		assertEquals("Sheet1",Gui.read(gui.file).getSheetName(0));
	}

	@Test
	public void openShowsTheSheetSavedActive() throws Exception{
		File two=new File(dir.getRoot(),"b.xls");
		HSSFWorkbook wb=new HSSFWorkbook();
		wb.createSheet("One");
		wb.createSheet("Two");
		// Index 1 is saved active, so the window must open on Two and not on the first sheet.
		wb.setActiveSheet(1);
		try(FileOutputStream out=new FileOutputStream(two)){
			wb.write(out);
		}
		gui.menu("File","Open","path="+two);
		assertEquals("Excel Writer: b.xls:Two",gui.frame.getTitle());
		assertEquals(1,Gui.all(gui.frame,JTabbedPane.class).get(0).getSelectedIndex());
	}

	@Test
	public void saveWritesWhatWasWritten() throws Exception{
		Gui.results();
		gui.menu("Write","ResultTable",null);
		// Writing alone leaves the disk as New made it; the cells reach the file only through File
		// > Save.
		assertEquals("",Gui.cells(Gui.read(gui.file).getSheetAt(0)));
		assertEquals("Counter,Area,Mean;1,4,1.5;2,9,2.25",Gui.cells(gui.saved().getSheetAt(0)));
	}

	@Test
	public void closeShowsNoFile(){
		gui.menu("File","Close",null);
		// With no file held, both the file part and the sheet part of the title are empty.
		assertEquals("Excel Writer: :",gui.frame.getTitle());
	}

	@Test
	public void exitOffersToSaveChanges() throws Exception{
		Gui.results();
		gui.menu("Write","Headings",null);
		// Exit shows two dialogs in turn, both answered Yes; the headings row found on disk shows
		// the change was saved.
		Gui.answer("Yes","Yes");
		gui.menu("File","Exit",null);
		assertFalse(gui.frame.isDisplayable());
		assertEquals("Counter,Area,Mean",Gui.cells(Gui.read(gui.file).getSheetAt(0)));
	}

	@Test
	public void addMakesTheNewSheetActive() throws Exception{
		gui.menu("Sheet","Add","name=Data");
		assertEquals("Excel Writer: a.xls:Data",gui.frame.getTitle());
		HSSFWorkbook wb=gui.saved();
		assertEquals("Data",wb.getSheetName(1));
		assertEquals(1,wb.getActiveSheetIndex());
	}

	@Test
	public void renameRenamesTheActiveSheet() throws Exception{
		gui.menu("Sheet","Rename","name=Data");
		assertEquals("Excel Writer: a.xls:Data",gui.frame.getTitle());
		assertEquals("Data",gui.saved().getSheetName(0));
	}

	@Test
	public void deleteRemovesTheActiveSheetThenAsksTheNext() throws Exception{
		gui.menu("Sheet","Add","name=Data");
		gui.menu("Sheet","Add","name=More");
		Gui.answer("Yes");
		// More, active after the two adds, is removed, and the sheet option picks Sheet1 as the
		// next active sheet.
		gui.menu("Sheet","Delete","sheet=Sheet1");
		assertEquals("Excel Writer: a.xls:Sheet1",gui.frame.getTitle());
		HSSFWorkbook wb=gui.saved();
		assertEquals(2,wb.getNumberOfSheets());
		assertEquals(-1,wb.getSheetIndex("More"));
		assertEquals(0,wb.getActiveSheetIndex());
	}

	@Test
	public void selectMakesTheChosenSheetActive() throws Exception{
		gui.menu("Sheet","Add","name=Data");
		gui.menu("Sheet","Select","sheet=Sheet1");
		assertEquals("Excel Writer: a.xls:Sheet1",gui.frame.getTitle());
		assertEquals(0,Gui.all(gui.frame,JTabbedPane.class).get(0).getSelectedIndex());
		assertEquals(0,gui.saved().getActiveSheetIndex());
	}

	// What the user or the disk refuses changes nothing.

	@Test
	public void cancelledDialogChangesNothing() throws Exception{
		// The answering thread starts before the click, because the dialog the click opens blocks
		// this thread until it is answered.
		Gui.answer("Cancel");
		gui.menu("Sheet","Add",null);
		assertEquals(1,gui.saved().getNumberOfSheets());
	}

	@Test
	public void sheetNameInUseIsRefused() throws Exception{
		gui.menu("Sheet","Add","name=Data");
		// This keeps IJ.error from opening a dialog, and getErrorMessage then holds what it
		// reported.
		IJ.redirectErrorMessages();
		gui.menu("Sheet","Rename","name=Sheet1");
		assertNotNull(IJ.getErrorMessage());
		IJ.redirectErrorMessages();
		gui.menu("Sheet","Add","name=Sheet1");
		assertNotNull(IJ.getErrorMessage());
		assertEquals("Excel Writer: a.xls:Data",gui.frame.getTitle());
		assertEquals(2,gui.saved().getNumberOfSheets());
	}

	@Test
	public void onlySheetIsNotDeleted() throws Exception{
		// HSSFIO.deleteWorkSheet refuses a workbook with fewer than two sheets, so the error comes
		// and Sheet1 stays.
		Gui.answer("Yes");
		IJ.redirectErrorMessages();
		gui.menu("Sheet","Delete","sheet=Sheet1");
		assertNotNull(IJ.getErrorMessage());
		assertEquals(1,gui.saved().getNumberOfSheets());
	}

	@Test
	public void fileThatIsNoWorkbookIsNotOpened() throws Exception{
		File text=dir.newFile("notes.xls");
		Files.write(text.toPath(),"not a workbook".getBytes());
		IJ.redirectErrorMessages();
		gui.menu("File","Open","path="+text);
		assertTrue(IJ.getErrorMessage().contains("notes.xls"));
		assertEquals("Excel Writer: :",gui.frame.getTitle());
	}

	@Test
	public void pathThatCannotBeWrittenMakesNoFile(){
		// The parent folders do not exist, so the output stream in HSSFIO.write fails before
		// anything is created.
		File missing=new File(dir.getRoot(),"no/such/dir/c.xls");
		IJ.redirectErrorMessages();
		gui.menu("File","New","path="+missing);
		assertNotNull(IJ.getErrorMessage());
		assertFalse(missing.exists());
		assertEquals("Excel Writer: :",gui.frame.getTitle());
	}
}
