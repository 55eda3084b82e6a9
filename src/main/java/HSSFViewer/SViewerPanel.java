package HSSFViewer;

import javax.swing.JTabbedPane;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * The sheet viewer served by POI's poi-examples, tabs of sheets over tables, with a way to
 * select a tab from outside.
 */
public class SViewerPanel extends org.apache.poi.hssf.view.SViewerPanel{

	public SViewerPanel(HSSFWorkbook wb, boolean allowEdits){
		super(wb,allowEdits);
	}

	/**
	 * Selects the tab of the sheet at index. The served panel's only child is its JTabbedPane.
	 */
	public void selectTab(int index){
		((JTabbedPane)getComponent(0)).setSelectedIndex(index);
	}
}
