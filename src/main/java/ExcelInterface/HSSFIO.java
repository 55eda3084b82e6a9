package ExcelInterface;

import ij.IJ;
import ij.gui.GenericDialog;
import ij.io.OpenDialog;
import ij.io.SaveDialog;

import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * Holds one workbook file and its active sheet. A new HSSFIO holds no file: an empty workbook,
 * no sheet, and "" for the path and the sheet name. What POI or the disk refuses is told with
 * IJ.error and changes nothing, and so does a cancelled dialog.
 */
public class HSSFIO{

	public HSSFWorkbook wb=new HSSFWorkbook();
	public HSSFSheet s=null;
	public String sheetName="";
	private String filePath="";

	/**
	 * Asks for the new file, and writes it at once with one sheet, "Sheet1", as the active one.
	 */
	public void createExcelFile(){
		SaveDialog sd=new SaveDialog("New Excel File...","Book1",".xls");
		if(sd.getFileName()==null){
			return;
		}
		String path=sd.getDirectory()+sd.getFileName();
		HSSFWorkbook book=new HSSFWorkbook();
		book.createSheet("Sheet1");
		if(write(book,path)){
			wb=book;
			filePath=path;
			setActiveSheet(0);
		}
	}

	/**
	 * Asks for the file and reads it, on the sheet it was saved with.
	 */
	public void loadExcelFile(){
		OpenDialog od=new OpenDialog("Open Excel File...",null);
		if(od.getFileName()==null){
			return;
		}
		String path=od.getDirectory()+od.getFileName();
		try(FileInputStream in=new FileInputStream(path)){
			wb=new HSSFWorkbook(in);
		}
		catch(Exception e){
			IJ.error("Cannot read "+path+"\n"+e.getMessage());
			return;
		}
		filePath=path;
		setActiveSheet(wb.getActiveSheetIndex());
	}

	public void saveExcel(){
		write(wb,filePath);
	}

	/**
	 * Back to no file, as a new HSSFIO.
	 */
	public void closeExcelFile(){
		wb=new HSSFWorkbook();
		s=null;
		sheetName="";
		filePath="";
	}

	public void addWorkSheet(){
		GenericDialog gd=new GenericDialog("Add WorkSheet");
		gd.addStringField("name","Sheet"+(wb.getNumberOfSheets()+1));
		gd.showDialog();
		if(gd.wasCanceled()){
			return;
		}
		try{
			setActiveSheet(wb.getSheetIndex(wb.createSheet(gd.getNextString())));
		}
		catch(IllegalArgumentException e){
			IJ.error(e.getMessage());
		}
	}

	/**
	 * Removes the active sheet. POI moves the workbook's active sheet to a neighbour, and s follows.
	 */
	public void deleteWorkSheet(){
		if(wb.getNumberOfSheets()<2){
			IJ.error("A workbook keeps at least one sheet");
			return;
		}
		wb.removeSheetAt(getActiveSheetIndex());
		setActiveSheet(wb.getActiveSheetIndex());
	}

	public void renameSheet(){
		GenericDialog gd=new GenericDialog("Rename WorkSheet");
		gd.addStringField("name",sheetName);
		gd.showDialog();
		if(gd.wasCanceled()){
			return;
		}
		try{
			String name=gd.getNextString();
			wb.setSheetName(getActiveSheetIndex(),name);
			sheetName=name;
		}
		catch(IllegalArgumentException e){
			IJ.error(e.getMessage());
		}
	}

	public void selectActiveSheet(){
		String[] names=new String[wb.getNumberOfSheets()];
		for(int i=0;i<names.length;i++){
			names[i]=wb.getSheetName(i);
		}
		GenericDialog gd=new GenericDialog("Select WorkSheet");
		gd.addChoice("sheet",names,sheetName);
		gd.showDialog();
		if(gd.wasCanceled()){
			return;
		}
		setActiveSheet(gd.getNextChoiceIndex());
	}

	public int getActiveSheetIndex(){
		return wb.getActiveSheetIndex();
	}

	public String getFilePath(){
		return filePath;
	}

	/**
	 * Makes the sheet at index active in s, sheetName and the workbook itself, so that a saved
	 * file opens on it again.
	 */
	private void setActiveSheet(int index){
		wb.setActiveSheet(index);
		wb.setSelectedTab(index);
		s=wb.getSheetAt(index);
		sheetName=s.getSheetName();
	}

	private boolean write(HSSFWorkbook book,String path){
		try(FileOutputStream out=new FileOutputStream(path)){
			book.write(out);
			return true;
		}
		catch(Exception e){
			IJ.error("Cannot write "+path+"\n"+e.getMessage());
			return false;
		}
	}
}
