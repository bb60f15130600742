/*
 * Runs as the MIDlet that shows a list of the apps in ELAPPS and switches between that list and
 * each app's screen. startApp builds the list, adds the shared exit and back commands to every app
 * screen, sends their commands back here, and then asks the first app to build its form.
 * commandAction handles exit, back and list selection itself and passes every other command to the
 * first app.
 */
package Elektro;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

public class Elektro_2 extends MIDlet implements CommandListener {

	/**
	 * Aplikacni okna v aplikaci, polozky pro List.
	 */
	private static final ElektroApp[] ELAPPS = {
			new Svetla(),
	};
	/**
	 * Seznam aplikaci, jako hlavni obrazovka.
	 */
	private List ELAppList;
	
	public Elektro_2() {
		//Command exit
		_exitCommand = new Command("Konec",Command.EXIT, 1);
		//command back
		_backCommand = new Command("Zpet",Command.BACK, 1);
		
	}
	
    public void startApp()
    {
    	ELAppList = new List("Applications", List.IMPLICIT);

    	// List rows are appended in ELAPPS order, so a selected index maps straight back to its
    	// app.
    	for (int i=0; i<ELAPPS.length; i++){
	    	ELAPPS[i].getDisplayable().addCommand(_exitCommand);
	    	ELAPPS[i].getDisplayable().addCommand(_backCommand);
	    	ELAPPS[i].getDisplayable().setCommandListener(this);
	    	ELAppList.append(ELAPPS[i].getName(), null);
    	}
    	ELAppList.addCommand(_exitCommand);
    	ELAppList.setCommandListener(this);
    	Display.getDisplay(this).setCurrent(ELAppList);
    	//initialize some app to build CmdTransfers 
    	ELAPPS[0].initTransfers(this);
    }

    public void pauseApp()
    {
    }

    public void destroyApp(boolean unconditional)
    {
    }
    
    private final Command _exitCommand ;
    private final Command _backCommand ;

	/**
     * Hlavní karta a Seznam aplikací
     * Buňky (obrazovky)
     */
    
	public void commandAction(Command cmd, Displayable disp) {

    	if (cmd == _exitCommand) {
    		destroyApp(true);
    		notifyDestroyed();
    		return;
    	}
    	if (cmd == _backCommand) {
    		Display.getDisplay(this).setCurrent(ELAppList);
    		return;
    	}
    	if (cmd == List.SELECT_COMMAND) {
    		ElektroApp app = ELAPPS[ELAppList.getSelectedIndex()];
    		Display.getDisplay(this).setCurrent(app.getDisplayable());
    		return;
    	}
    	// Commands not handled above, such as the lights form's calculate command, go to the first
    	// app whichever screen sent them.
    	ELAPPS[0].commandAction(cmd, disp);
    }
}
