/*
 * Contract for each screen that the main menu lists, shows and forwards commands to.
 */
package Elektro;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

public interface ElektroApp {
	public String getName();
	public Displayable getDisplayable();
	public void commandAction(Command command, Displayable displayable);
	public void initTransfers(Elektro_2 parent);
}
