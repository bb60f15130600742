/*
 * Computes the lamp power for a room from its height, width, length, required illuminance and lamp
 * type, all on one form. initTransfers fills the form with its fields and calculate command once,
 * and points its commands at the MIDlet, which passes the calculate command back to commandAction.
 * That method parses the four numbers and picks a factor by lamp type. It then writes either the
 * truncated result or an error text into the read-only power field.
 */
package Elektro;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

/**
 * Vypocet svetel
 */
public final class Svetla extends Form implements ElektroApp {
	private Elektro_2 parent;
	public final Command calcCmd = new Command("Spocitat", Command.SCREEN, 1);
	public static final int NUM_SIZE=20;
	public final TextField hi = new TextField("Vyska[m]", "", NUM_SIZE, 
			TextField.DECIMAL);
	public final TextField wi = new TextField("Sirka[m]", "", NUM_SIZE, 
			TextField.DECIMAL);
	public final TextField le = new TextField("Delka[m]", "", NUM_SIZE, 
			TextField.DECIMAL);
	public final TextField lx = new TextField("Osvetleni[lx]", "", NUM_SIZE, 
			TextField.DECIMAL);
	public final ChoiceGroup rod = new ChoiceGroup("", ChoiceGroup.EXCLUSIVE, 
			new String[] {"Zarovka", "Zarivka"}, 
				null);
	public final TextField pw = new TextField("Vykon[w]", "", NUM_SIZE, 
			TextField.UNEDITABLE);
	public final Alert alert = new Alert("Error", "", null, AlertType.ERROR);	
	
	public Svetla() {
		super("Svetla");
	}	
	public boolean isInitialized=false;

	public void initTransfers(Elektro_2 parent){
		this.parent = parent;
		// The flag stops a second call, as when startApp runs again on the same static instance,
		// from appending the fields and command twice.
		if(isInitialized)
			return;
		isInitialized=true;

		this.append(hi);
		this.append(wi);
		this.append(le);
		this.append(lx);
		this.append(rod);
		this.append(pw);

		this.addCommand(calcCmd);
		this.setCommandListener(parent);
		alert.addCommand(new Command("Zpet",Command.SCREEN,1));
	}
	
	public void commandAction(Command c, Displayable disp) {

		if (disp.equals(this)) {
			// The factor is 15 for the first lamp type and drops to 6 when the second is selected.
			float ihi,iwi,ile,ilx, rodval =15;
			try {
				ihi = Float.valueOf(hi.getString()).floatValue();
				iwi = Float.valueOf(wi.getString()).floatValue();
				ile = Float.valueOf(le.getString()).floatValue();
				ilx = Float.valueOf(lx.getString()).floatValue();
				if (rod.getSelectedIndex()==1){
					rodval=6;
				}
			} catch (NumberFormatException e) {
				pw.setString("Spatne zadani hodnot");
				return;
			}
			// vykon z rozmeru mistnosti, pozadovaneho osvetleni a typu zdroje
			// Example: width 4, length 5, factor 15, 300 lx, height 2.5 gives 4*5*15*300*6.25/1600
			// = 351.56, cast down to 351.
			int pwi = (int) (iwi*ile*rodval*ilx*ihi*ihi/1600);
			pw.setString(String.valueOf(pwi));
			
		}
		
	}
	public Displayable getDisplayable() {
		return this;
	}
	public String getName() {
		return "Svetla";
	}
}
