import ij.IJ;
import ij.Macro;
import ij.measure.ResultsTable;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;

/**
 * Test helper: opens the Excel Writer window as ImageJ runs the plugin and uses its menus.
 * ImageJ's dialogs read macro options, set on this thread, whose name starts with "Run$_".
 */
class Gui{

	final JFrame frame;
	final File file;

	/** Opens the window and makes file with File > New. */
	Gui(File file){
		this.file=file;
		Thread.currentThread().setName("Run$_test");
		IJ.runPlugIn("Excel_Writer_GUI","");
		JFrame found=null;
		for(Frame f:Frame.getFrames()){
			if(f instanceof JFrame && f.isShowing() && f.getTitle().startsWith("Excel Writer")){
				found=(JFrame)f;
			}
		}
		frame=found;
		menu("File","New","path="+file);
	}

	/** File > Save, then the file as it is on disk. */
	HSSFWorkbook saved() throws Exception{
		menu("File","Save",null);
		return read(file);
	}

	/** Clicks menu > item; options answer ImageJ's dialogs, null shows them. */
	void menu(String menu,String item,String options){
		Macro.setOptions(options);
		JMenuBar bar=all(frame,JMenuBar.class).get(0);
		for(int i=0;i<bar.getMenuCount();i++){
			JMenu m=bar.getMenu(i);
			for(int j=0;m.getText().equals(menu) && j<m.getItemCount();j++){
				if(m.getItem(j).getText().startsWith(item)){
					m.getItem(j).doClick(0);
				}
			}
		}
		Macro.setOptions(null);
	}

	/** Answers the next dialogs, one after the other, with these buttons ("Yes", "No", "Cancel"). */
	static void answer(final String... buttons){
		Thread t=new Thread(){
			public void run(){
				for(String button:buttons){
					Window w=null;
					while(w==null){
						for(Window d:Window.getWindows()){
							if(d instanceof Dialog && d.isShowing()){
								w=d;
							}
						}
						IJ.wait(50);
					}
					for(JOptionPane p:all(w,JOptionPane.class)){
						p.setValue(button.equals("Yes")?JOptionPane.YES_OPTION:JOptionPane.NO_OPTION);
					}
					for(Button b:all(w,Button.class)){
						if(b.getLabel().equals(button)){
							b.dispatchEvent(new ActionEvent(b,ActionEvent.ACTION_PERFORMED,button));
						}
					}
					while(w.isShowing()){
						IJ.wait(50);
					}
				}
			}
		};
		t.setDaemon(true);
		t.start();
	}

	static <T> List<T> all(Container c,Class<T> type){
		List<T> found=new ArrayList<T>();
		for(Component child:c.getComponents()){
			if(type.isInstance(child)){
				found.add(type.cast(child));
			}
			if(child instanceof Container){
				found.addAll(all((Container)child,type));
			}
		}
		return found;
	}

	/** Fills ImageJ's Results table with two measurements, as Analyze > Measure does. */
	static ResultsTable results(){
		ResultsTable rt=ResultsTable.getResultsTable();
		rt.reset();
		rt.incrementCounter();
		rt.addValue("Area",4);
		rt.addValue("Mean",1.5);
		rt.incrementCounter();
		rt.addValue("Area",9);
		rt.addValue("Mean",2.25);
		return rt;
	}

	static HSSFWorkbook read(File file) throws Exception{
		try(FileInputStream in=new FileInputStream(file)){
			return new HSSFWorkbook(in);
		}
	}

	/** The sheet's cells as text: cells joined by ",", rows by ";". */
	static String cells(HSSFSheet s){
		StringBuilder sb=new StringBuilder();
		for(Row row:s){
			sb.append(row.getRowNum()==0?"":";");
			for(int i=0;i<row.getLastCellNum();i++){
				sb.append(i==0?"":",").append(new DataFormatter().formatCellValue(row.getCell(i)));
			}
		}
		return sb.toString();
	}
}
