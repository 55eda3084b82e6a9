/*
 * Runs an ImageJ window for building Excel workbooks with HSSFIO and HSSFWriteUtils, showing the
 * result in an SViewerPanel. The visible window is a separate JFrame, built in the constructor,
 * that holds the menus, toolbar, status bar and viewer. Every button and menu item reports to
 * actionPerformed, which matches the source and calls one of several dispatchers with an action
 * code. The dispatchers share io, wb, s and wu: New or Open must run first, because io being
 * non-null is the sign that a file is loaded. After each change createViewerPanel rebuilds the
 * view, and isChanged drives the save prompts on Close and Exit.
 */
import ExcelInterface.HSSFIO;
import ExcelInterface.HSSFWriteUtils;

import HSSFViewer.SViewerPanel;

import ij.IJ;
import ij.gui.GUI;
import ij.measure.ResultsTable;
import ij.plugin.frame.PlugInFrame;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.UIManager;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

public class Excel_Writer_GUI extends PlugInFrame implements ActionListener{

	/**
	 * Viewer for the current workbook, replaced on every createViewerPanel call; SHEET_SELECT
	 * calls it directly, so it relies on an earlier New or Open having built it.
	 */
	private SViewerPanel p;
	/**
	 * Window that actually holds all controls; the title is set on it, and disposing it is what
	 * Exit does.
	 */
	private JFrame frame;
	private JToolBar toolBar;
	private JLabel statusBar;
	/**
	 * Toolbar buttons, identified in actionPerformed by comparing each event source against them.
	 */
	private JButton button1, button2, button3,button4,button5, button6, button7, button8,button9,button10;
	private JButton button20,button21,button22,button23;
	private JMenuBar menuBar;
	private JMenu menuFile,menuEdit,menuSheet,menuWrite,menuDelete;
	private JMenuItem menuFileNew, menuFileOpen,menuFileSave,menuFileClose,menuFileExit;
	private JMenuItem menuSheetAdd, menuSheetDel,menuSheetRename,menuSheetSelect;
	private JMenuItem menuWriteRT,menuWriteRow,menuWriteColumn,menuWriteHeads,menuWriteClip;
	private JMenuItem menuDeleteLastRow,menuDeleteCol;
	private JPanel JTopPanel, JViewerPanel;
	/**
	 * Prefix of every status message, for example "  Status: Saving File...".
	 */
	private final String SB_BASE_TEXT = "  Status: ";
	private String activeFile;
	private String activeSheet;
	/**
	 * Null means no workbook is loaded; New and Open set it, Close sets it back to null, and
	 * HSSFIOExists tests it before any action that touches io or wu.
	 */
	private HSSFIO io=null;
	/**
	 * Writer bound to wb and s by initWriteUtils; the sheet actions re-point it with setSheet when
	 * the active sheet changes.
	 */
	private HSSFWriteUtils wu=null;
	private HSSFWorkbook wb;
	private HSSFSheet s;
	/**
	 * Each group of codes is compared only inside its own dispatcher, so values repeat across
	 * groups, for example FILE_NEW and WRITE_TABLE are both 1.
	 */
	private static final int FILE_NEW=1;
	private static final int FILE_OPEN=2;
	private static final int FILE_SAVE=3;
	private static final int FILE_EXIT=4;
	private static final int FILE_CLOSE=5;
	private static final int WRITE_TABLE=1;
	private static final int WRITE_HEADINGS=2;
	private static final int WRITE_ROW=3;
	private static final int WRITE_COLUMN=4;
	private static final int DELETE_ROW=1;
	private static final int DELETE_COLUMN=2;
	private static final int SHEET_ADD=1;
	private static final int SHEET_DELETE=2;
	private static final int SHEET_RENAME=3;
	private static final int SHEET_SELECT=4;
	/**
	 * Set true at the start of every write, delete and sheet action, even one that then only shows
	 * an error; only a save clears it.
	 */
	boolean isChanged=false;
	
	/**
	 * The look and feel is set before buildGUI so the Swing components created there use it; a
	 * failure is printed and the default look stays.
	 */
	public Excel_Writer_GUI(){
		
		super("Excel Writer");
		
		try{
			UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
		}catch(Exception e){
			System.out.println(e.getMessage());
		}
			buildGUI();
		}
	
	/**
	 * Only centers and raises the PlugInFrame itself; the JFrame with the controls was already
	 * shown by the constructor.
	 */
	public void run(String arg){
		
		GUI.center(this);
		this.toFront();
		
		
	}
	
	
	/**
	 * The frame starts with only the top panel; JViewerPanel is created empty and placed in CENTER
	 * later by createViewerPanel. DISPOSE_ON_CLOSE means closing the window skips the save prompt
	 * that the Exit item shows.
	 */
	private void buildGUI(){
		//main window
		frame= new JFrame("Excel Writer");
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.setResizable(false);
		frame.getContentPane().setLayout(new BorderLayout());
		JTopPanel= makeTopPanel();
		JViewerPanel= new JPanel();
		frame.getContentPane().add(JTopPanel,BorderLayout.NORTH);
		frame.pack();
		frame.setIconImage(getImageIcon("excel.gif").getImage());
		frame.setVisible(true);
		
		System.out.println("components: " + frame.getComponentCount());
		
	}
	
		/**
		 * Each item is made through CreateMenuItem, which registers this object as listener so
		 * selections reach actionPerformed.
		 */
		private JMenuBar makeMenuBar(){
		menuBar = new JMenuBar();
		
		//  file menu
		menuFile = new JMenu("File");
		menuFile.setMnemonic(KeyEvent.VK_F);
		menuBar.add(menuFile);
		menuFileNew = CreateMenuItem(menuFile,"New", null,KeyEvent.VK_N,null);
		menuFileOpen = CreateMenuItem(menuFile,"Open...", null, KeyEvent.VK_O,"Open Excel File...");
		menuFileSave = CreateMenuItem(menuFile,"Save", null,KeyEvent.VK_S," Save Excel File...");
		menuFileClose = CreateMenuItem(menuFile,"Close", null,KeyEvent.VK_C," Close Excel File...");
		menuFileExit = CreateMenuItem(menuFile,"Exit", null,KeyEvent.VK_E,null);
		
		//  WorkSheet menu
		menuSheet = new JMenu("Sheet");
		menuSheet.setMnemonic(KeyEvent.VK_S);
		menuBar.add(menuSheet);
		menuSheetAdd = CreateMenuItem(menuSheet,"Add...", null,KeyEvent.VK_A,"Add WorkSheet...");
		menuSheetDel = CreateMenuItem(menuSheet,"Delete...", null, KeyEvent.VK_D,"Delete WorkSheet...");
		menuSheetRename = CreateMenuItem(menuSheet,"Rename...", null,KeyEvent.VK_R,"Rename WorkSheet...");
		menuSheetSelect = CreateMenuItem(menuSheet,"Select...", null,KeyEvent.VK_S,"Select WorkSheet...");
		
		//  write menu
		menuWrite = new JMenu("Write");
		menuWrite.setMnemonic(KeyEvent.VK_W);
		menuBar.add(menuWrite);
		menuWriteRT = CreateMenuItem(menuWrite,"ResultTable...", null,KeyEvent.VK_R,"Write ResultsTable...");
		menuWriteHeads = CreateMenuItem(menuWrite,"Headings...", null,KeyEvent.VK_H,"Write Headings...");
		menuWriteRow = CreateMenuItem(menuWrite,"Last Row...", null, KeyEvent.VK_L,"Write Last Row...");
		menuWriteColumn = CreateMenuItem(menuWrite,"Column...", null, KeyEvent.VK_C,"Write Column...");
		
		menuWriteClip = CreateMenuItem(menuWrite,"ClipBoard...", null, KeyEvent.VK_I,"Write ClipBoard...");
		
		//  delete menu
		menuDelete = new JMenu("Delete");
		menuDelete.setMnemonic(KeyEvent.VK_D);
		menuBar.add(menuDelete);
		menuDeleteLastRow = CreateMenuItem(menuDelete,"Last Row...", null,KeyEvent.VK_R,"Delete Last Row...");
		menuDeleteCol = CreateMenuItem(menuDelete,"Column...", null,KeyEvent.VK_C,"Delete Column...");
		return menuBar;
		
	}
	
	 /**
	  * Icon, mnemonic and tooltip are optional: a null icon or tooltip and a key of zero or less
	  * are skipped. Items are appended to the menu in call order.
	  */
	 private JMenuItem CreateMenuItem(JMenu menu, String sText, ImageIcon image, 
				                      int key, String sToolTip) 
	 {
				JMenuItem menuItem = new JMenuItem();
					menuItem.setText(sText);
					if (image != null) 	menuItem.setIcon(image);
		
					if (key > 0) 		menuItem.setMnemonic(key);
					if (sToolTip != null)menuItem.setToolTipText(sToolTip);
		
					menuItem.addActionListener(this);
					menu.add(menuItem);
					return menuItem;
	 }
	
		/**
		 * The text starts as the bare prefix; each action later replaces the whole text with
		 * prefix plus message.
		 */
		private JLabel makeStatusBar() 
		{
			statusBar = new JLabel("");
				statusBar.setText(SB_BASE_TEXT);
				return statusBar;
		}
	
		/**
		 * Icon resource names are built as name, size and ".gif", for example "New24.gif" for a
		 * size of 24. Separators split file, sheet and data buttons.
		 */
		private JToolBar makeToolBar() 
		{
			JToolBar toolBar = new JToolBar();
			  int iconSize=24;
			  
			  toolBar.setOrientation(JToolBar.HORIZONTAL);
			  toolBar.setFloatable(false);	
		
			 button1 = makeJButton(toolBar, getImageIcon("New"+iconSize+".gif"),"New Excel File...");
			 button2 = makeJButton(toolBar, getImageIcon("Open"+iconSize+".gif"),"Open Excel File...");
			 button3 = makeJButton(toolBar, getImageIcon("Save"+iconSize+".gif"),"Save Excel File...");
			 toolBar.addSeparator();
			 button20 = makeJButton(toolBar, getImageIcon("Excelsheet"+iconSize+".gif"),"Add WorkSheet...");
			 button21 = makeJButton(toolBar, getImageIcon("Delete"+iconSize+".gif"),"Delete WorkSheet...");
			 toolBar.addSeparator();
			 button5 = makeJButton(toolBar, getImageIcon("SaveAs"+iconSize+".gif"),"Write ResultsTable...");
			 button6 = makeJButton(toolBar, getImageIcon("RowInsertBefore"+iconSize+".gif"),"Write Column Headings...");
			 button7 = makeJButton(toolBar, getImageIcon("RowInsertAfter"+iconSize+".gif"),"Append Last Measurement...");
			 button8 = makeJButton(toolBar, getImageIcon("RowDelete"+iconSize+".gif"),"Delete Last Row...");
			 button9 = makeJButton(toolBar, getImageIcon("ColumnInsertAfter"+iconSize+".gif"),"Write Column...");
			 button10 = makeJButton(toolBar, getImageIcon("ColumnDelete"+iconSize+".gif"),"Delete Last Column...");
		
		return toolBar;
		}
	
	
	
		/**
		 * A missing icon gives a plain button instead, so a button is still added and wired to
		 * actionPerformed.
		 */
		private JButton makeJButton(JToolBar toolBar, ImageIcon image, 
	                                String sToolTip) 
		{
			JButton button = null;
		
			if (image != null) 	button = new JButton(image);
		    else  button = new JButton();
	
			button.setToolTipText(sToolTip);
			button.addActionListener(this);
			toolBar.add(button);
			return button;
		}
		
		// method to construct top panel
		
		private JPanel makeTopPanel() 
		{ 
			JTopPanel = new JPanel(new BorderLayout());
			JTopPanel.add(makeMenuBar(), BorderLayout.NORTH);
			JTopPanel.add(makeToolBar(), BorderLayout.CENTER);
			JTopPanel.add(makeStatusBar(), BorderLayout.SOUTH);
			
		    
			return JTopPanel;
		}
		//method to create the Viewer Panel with a new Sheet Panel
		private void createViewerPanel(){
			
			JViewerPanel.removeAll();
			// JFrame.remove forwards to the content pane, so the old panel leaves CENTER before it
			// is added again below.
			frame.remove(JViewerPanel);
			System.out.println("components: " + frame.getComponentCount());
			p = new SViewerPanel(wb,true);
			try{
				p.selectTab(io.getActiveSheetIndex());
			}
			catch(Exception e){
				System.out.println(e.getMessage());
			}
			JViewerPanel.add(p);
		    frame.getContentPane().add(JViewerPanel,BorderLayout.CENTER);
		    // Repacking resizes the non-resizable frame to fit the new viewer.
		    frame.pack();
		    
		    setFrameTitle();
			System.out.println("components: " + frame.getComponentCount());
		}
	
		/**
		 * Reads the sheet name straight from io and caches it; an empty string when no file is
		 * loaded.
		 */
		private String getActiveSheet(){
			
			if(io!=null){
				activeSheet=io.sheetName;
			}
			else{
				activeSheet="";
			}
			return activeSheet;
			
		}
		private String getActiveFile(){
			
			if(io!=null){
				String filePath=io.getFilePath();
				// Keeps the part after the last separator, for example "/data/run1.xls" gives
				// "run1.xls"; with no separator lastIndexOf is -1 and the whole path is kept.
				activeFile=filePath.substring(filePath.lastIndexOf(System.getProperty("file.separator"))+1);
			}
			else{
				activeFile="";
			}
			return activeFile;
		}
		/**
		 * Title has the form "Excel Writer: file:sheet"; with no file loaded both parts are empty,
		 * giving "Excel Writer: :".
		 */
		private void setFrameTitle(){
			String fileName=getActiveFile();
			
			String sheetName=getActiveSheet();
			
			if(fileName==null){
				fileName="";
				sheetName="";
			}
			frame.setTitle("Excel Writer: "+fileName+":"+sheetName);
				
		}
	
	/**
	 * New and Open each replace io with a fresh HSSFIO. initWriteUtils must run before
	 * createViewerPanel so the viewer and writer use the new workbook. Save and Close need a
	 * loaded file, and Close leaves io null so later actions report that none is loaded.
	 */
	private void ioActions(int action){
		
		switch(action) {
		
		case FILE_NEW:	
			io= new HSSFIO();
			statusBar.setText(SB_BASE_TEXT+"Creating File...");
		    io.createExcelFile();
		    
		    //update workbook, sheet in use
		    initWriteUtils();  
		    
		    createViewerPanel();
		    
		    statusBar.setText(SB_BASE_TEXT+"Creating File... Done");
		    break;
		    
		case FILE_OPEN:
			io= new HSSFIO();
			statusBar.setText(SB_BASE_TEXT+"Loading File...");
		    io.loadExcelFile();
		    
		    //update workbook, sheet in use
		    initWriteUtils();  
		    
		    createViewerPanel();
		    
		    statusBar.setText(SB_BASE_TEXT+"Loading File... Done");
		    break;
			
		case FILE_SAVE:
			// Without a loaded file an ImageJ error is shown and isChanged is left as it was.
			if(HSSFIOExists()==true){
				statusBar.setText(SB_BASE_TEXT+"Saving File...");
				io.saveExcel();
				
				
				setFrameTitle();
			    
				statusBar.setText(SB_BASE_TEXT+"Saving File... Done");
				this.isChanged=false;
			}
			else{
				IJ.error("you have to load/create a file first");
			}
		    break;
		    
		case FILE_EXIT:
			// No save happens here; actionPerformed asks about unsaved changes before choosing
			// this action.
			frame.dispose();
		    break;
		    
		case FILE_CLOSE:
			if(HSSFIOExists()){
				statusBar.setText(SB_BASE_TEXT+"Closing File...");
				// The view is cleared before io closes the file, so nothing is left showing the
				// closed workbook.
				JViewerPanel.removeAll();
				JViewerPanel.repaint();
				io.closeExcelFile();
				
			    //update workbook
			    wb=io.wb;
			    io=null;
				
			    setFrameTitle();
			    
				statusBar.setText(SB_BASE_TEXT+"Closing File... Done");
			}
			break;
			
		}
	}
		/**
		 * Copies io's workbook and active sheet into the fields and makes a new writer bound to
		 * them. Every write and delete goes through wu, so it is rebuilt each time io is replaced.
		 */
		private void initWriteUtils(){
			wb=io.wb;
		    s=io.s;
		     
		    wu= new HSSFWriteUtils();
		    wu.setWb(wb);
		    wu.setSheet(s);
		    
		}
		
		/**
		 * The current ResultsTable is fetched first; if that throws, the message is printed and rt
		 * stays null, so the action falls through to the error dialog. Both a loaded file and a
		 * table are needed.
		 */
		private void writeActions(int action){
			
			this.isChanged=true;
			ResultsTable rt = null;
			try{
				rt= ResultsTable.getResultsTable();
			}
			catch(Exception ex){
				System.out.println(ex.getMessage());
			}
			
			
			if ((HSSFIOExists() && rt != null)){
				switch(action) {
			
				case WRITE_TABLE:
					    statusBar.setText(SB_BASE_TEXT+"Writing Table...");
						wu.writeRsTable(rt);
					    createViewerPanel();
					    statusBar.setText(SB_BASE_TEXT+"Writing Table... Done");
				    break;
				    
				case WRITE_HEADINGS:
					    statusBar.setText(SB_BASE_TEXT+"Writing Headings...");
					    
						wu.writeColumnHeadings("Counter "+rt.getColumnHeadings());
					    createViewerPanel();
					    statusBar.setText(SB_BASE_TEXT+"Writing Headings... Done");
				    break;
				    
				case WRITE_ROW:
					    statusBar.setText(SB_BASE_TEXT+"Writing Row...");
					    
						// The newest measurement is at getCounter()-1: with 5 rows, row 4 is
						// turned into a string and appended.
						wu.appendLastLine(rt.getRowAsString(rt.getCounter()-1));
					    createViewerPanel();
					    statusBar.setText(SB_BASE_TEXT+"Writing Row... Done");
				    break;
				    
				case WRITE_COLUMN:
					    statusBar.setText(SB_BASE_TEXT+"Writing Column...");
					    wu.writeOneColumn(rt);
					    createViewerPanel();
					    statusBar.setText(SB_BASE_TEXT+"Writing Column... Done");
				    break;
		
				}
			}
			else{
				IJ.error("you have to load/create a file first \n ResultsTable needed");
			}
		}
		/**
		 * Unlike writeActions, needs no ResultsTable, only a loaded file.
		 */
		private void actionWriteClip(){
			
			this.isChanged=true;
			
			if(HSSFIOExists()){
					statusBar.setText(SB_BASE_TEXT+"Writing ClipBoard...");
				    wu.writeFromClipboard();
					
				    createViewerPanel();
				    statusBar.setText(SB_BASE_TEXT+"Writing ClipBoard... Done");
			}
			else{
				IJ.error("you have to load/create a file first");
			}
		}
		
		/**
		 * DELETE_ROW needs only a loaded file; DELETE_COLUMN also fetches the ResultsTable.
		 */
		private void deleteActions(int action){
			
			this.isChanged=true;
			
			switch(action) {
			
			case DELETE_ROW:
			    if(HSSFIOExists()){
				    statusBar.setText(SB_BASE_TEXT+"Deleting Row...");
			
					wu.deleteLastRow();
					createViewerPanel();
					statusBar.setText(SB_BASE_TEXT+"Deleting Row... Done");
			    }
				else{
					IJ.error("you have to load/create a file first");
				}
			    break;
			    
			case DELETE_COLUMN:
				 ResultsTable rt = null;
					
					try{
						rt=ResultsTable.getResultsTable();
					}
					catch(Exception ex){
						System.out.println(ex.getMessage());
					}
				if(HSSFIOExists()){
						statusBar.setText(SB_BASE_TEXT+"Deleting Column...");
		
						// rt is passed on as fetched; only the loaded file is checked before this
						// call.
						wu.deleteOneColumn(rt);
						createViewerPanel();
						statusBar.setText(SB_BASE_TEXT+"Deleting Column... Done");
					}
				else{
					IJ.error("you have to load/create a file first \n ResultsTable needed");
				}
			    break;
			}
		}
		
		/**
		 * After io changes the active sheet, s and wu are pointed at io.s so later writes land on
		 * the new sheet.
		 */
		private void sheetActions(int action){
			
			this.isChanged=true;
			
			if(HSSFIOExists()){
				switch(action) {
				
				case SHEET_ADD:
					statusBar.setText(SB_BASE_TEXT+"Adding Worksheet...");
					io.addWorkSheet();
					s=io.s;
					wu.setSheet(s);
					createViewerPanel();
					statusBar.setText(SB_BASE_TEXT+"Adding Worksheet... Done");
					break;
					
				case SHEET_DELETE:
				
					statusBar.setText(SB_BASE_TEXT+"Deleting Worksheet...");
					// After the sheet is removed, selectActiveSheet runs again to choose the sheet
					// that wu is then bound to.
					io.deleteWorkSheet();
					io.selectActiveSheet();
					s=io.s;
					wu.setSheet(s);
					createViewerPanel();
					statusBar.setText(SB_BASE_TEXT+"Deleting Worksheet... Done");
					break;
					
				case SHEET_RENAME:
					
					statusBar.setText(SB_BASE_TEXT+"Renaming Worksheet...");
					// Only s is refreshed here; wu keeps the sheet it was bound to.
					io.renameSheet();
					s=io.s;
					createViewerPanel();
					statusBar.setText(SB_BASE_TEXT+"Renaming Worksheet... Done");
					break;
					
				case SHEET_SELECT:
					
					statusBar.setText(SB_BASE_TEXT+"Select Worksheet...");
					io.selectActiveSheet();
					s=io.s;
					wu.setSheet(s);
					// Moves the existing viewer to the chosen tab instead of rebuilding it, then
					// updates the title with the new sheet name.
					p.selectTab(io.getActiveSheetIndex());
					setFrameTitle();
					statusBar.setText(SB_BASE_TEXT+"Select Worksheet... Done");
					break;
			
			}
		}
		else{
			IJ.error("you have to load/create a file first");
		}
		}

		
	/**
	 * Each branch tests a toolbar button and its menu item with the non-short-circuit |, so either
	 * source runs the action. Close offers to save when isChanged is set and then closes whatever
	 * the answer. Exit asks for confirmation first and only then offers to save before disposing.
	 * Each delete runs only after a Yes in its confirmation dialog.
	 */
	public void actionPerformed(ActionEvent e) 
	{
		Object obj = e.getSource();
		// Handle new button action.
		if (obj.equals(button1) | obj.equals(menuFileNew)){
			//create and initialise new File , write in JViewerPanel
			ioActions(FILE_NEW);
		}
		else if(obj.equals(button2) | obj.equals(menuFileOpen)){
			//open File, initialize variables and workbook, sheet, viewerpanel
			ioActions(FILE_OPEN);
		}
		else if(obj.equals(button3) | obj.equals(menuFileSave)){
			//save file
			ioActions(FILE_SAVE);
		}
		else if(obj.equals(menuFileClose)){
			//close file, offering to save changes first
			if(this.isChanged){
				// A No here still reaches FILE_CLOSE below, dropping the unsaved changes.
				int n=JOptionPane.showConfirmDialog(null,"Save...","Save changes ?", JOptionPane.YES_NO_OPTION);
				
				if(n==JOptionPane.YES_OPTION){
					ioActions(FILE_SAVE);
					
				}
			}
			ioActions(FILE_CLOSE);
		}
		else if(obj.equals(menuFileExit)){
			int n=JOptionPane.showConfirmDialog(null,"Exit...","Do you want to exit?", JOptionPane.YES_NO_OPTION);
			if(n==JOptionPane.YES_OPTION){	
				if(this.isChanged){
					int saveChanges=JOptionPane.showConfirmDialog(null,"Save...","Save changes ?", JOptionPane.YES_NO_OPTION);
					
					if(saveChanges==JOptionPane.YES_OPTION){
						ioActions(FILE_SAVE);
						
					}
				}
				//dispose this frame
				ioActions(FILE_EXIT);
			}
			else{
				if(n==JOptionPane.YES_OPTION){
					return;
				}
			}
		}
		// Handle ResultsTable button action.
		else if(obj.equals(button5) | obj.equals(menuWriteRT)){
			writeActions(WRITE_TABLE);
		}
		//handle Heading button action
		else if(obj.equals(button6) | obj.equals(menuWriteHeads)){
			writeActions(WRITE_HEADINGS);
		}
		//handle Last Line button action
		else if(obj.equals(button7) | obj.equals(menuWriteRow)){
			writeActions(WRITE_ROW);
		}
		//handle Delete Last Row button action
		else if(obj.equals(button8) | obj.equals(menuDeleteLastRow)){
			int n=JOptionPane.showConfirmDialog(null,"Delete...","Are you sure?", JOptionPane.YES_NO_OPTION);
			if(n==JOptionPane.YES_OPTION){
				deleteActions(DELETE_ROW);
			}
			if(n==JOptionPane.NO_OPTION){
				return;
			}
		}
		
		//handle Column button action
		else if(obj.equals(button9)| obj.equals(menuWriteColumn) ){
			writeActions(WRITE_COLUMN);
		}
		//handle Delete Column button action
		else if(obj.equals(button10)| obj.equals(menuDeleteCol)){
			int n=JOptionPane.showConfirmDialog(null,"Delete...","Are you sure?", JOptionPane.YES_NO_OPTION);
			if(n==JOptionPane.YES_OPTION){
				deleteActions(DELETE_COLUMN);
			}
			if(n==JOptionPane.NO_OPTION){
				return;
			}
		}
		//handle Clipboard menu action
		else if(obj.equals(menuWriteClip)){
			actionWriteClip();
		}
		//handle add WorkSheet button action
		else if(obj.equals(button20) | obj.equals(menuSheetAdd)){
			
			sheetActions(SHEET_ADD);
		}
		//handle delete WorkSheet button action
		else if(obj.equals(button21) | obj.equals(menuSheetDel)){
			int n=JOptionPane.showConfirmDialog(null,"Delete...","Are you sure?", JOptionPane.YES_NO_OPTION);
			if(n==JOptionPane.YES_OPTION){
				sheetActions(SHEET_DELETE);
			}
			if(n==JOptionPane.NO_OPTION){
				return;
			}
		}
		//handle rename button action
		else if(obj.equals(button22) | obj.equals(menuSheetRename)){
			sheetActions(SHEET_RENAME);
		
		}
		//handle select button action
		else if(obj.equals(button23) | obj.equals(menuSheetSelect)){
			sheetActions(SHEET_SELECT);
			
		}
		
	}
	
	/**
	 * This class is in the default package, so getResource resolves "ExcelInterface/rsrc/..." from
	 * the classpath root. Returns null when the resource is not found.
	 */
	private ImageIcon getImageIcon(String iconName) {
		 
		 ImageIcon ic=null;
		 URL imageURL  = Excel_Writer_GUI.class.getResource("ExcelInterface/rsrc/"+iconName); 
		 
		 try{
			 if (imageURL != null) 
				 ic = new ImageIcon(imageURL);
		 }
			catch(Exception e){
				System.out.println(e.getMessage());
			}
				
		 return ic;
	 }
	 	
	/**
	 * Means that New or Open has created an HSSFIO and Close has not cleared it.
	 */
	private boolean HSSFIOExists(){
		
		if(io!=null){
			return true;
			}
		else{
			return false;
		}
	}
	
}
