package Elektro;

import static org.junit.Assert.*;

import java.util.Enumeration;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;

import org.junit.Before;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/**
 * Drives Elektro_2 in MicroEmulator's headless phone, as a user presses its keys. The phone loads
 * the MIDlet in a class loader of its own, fresh at each start, so its screens are reached as Form
 * and List.
 */
public class Elektro_2Test {

	private static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	/** Waits until the phone shows a screen with this title and returns it. */
	private static Displayable shown(String title) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			Displayable current = display().getCurrent();
			if (current != null && title.equals(current.getTitle()))
				return current;
			Thread.sleep(50);
		}
		fail("not shown: " + title);
		return null;
	}

	/** The labels of the current screen's soft-key commands, in order. */
	private static String labels() {
		String labels = "";
		for (Enumeration e = display().getCurrentUI().getCommandsUI().elements(); e.hasMoreElements();)
			labels += ((CommandUI) e.nextElement()).getCommand().getLabel() + " ";
		return labels.trim();
	}

	/** Presses the current screen's soft key with this label. */
	private static void press(String label) {
		for (Enumeration e = display().getCurrentUI().getCommandsUI().elements(); e.hasMoreElements();) {
			CommandUI key = (CommandUI) e.nextElement();
			if (key.getCommand().getLabel().equals(label))
				display().commandAction(key.getCommand(), display().getCurrent());
		}
	}

	private static Form openSvetla() throws InterruptedException {
		display().commandAction(List.SELECT_COMMAND, shown("Applications"));
		return (Form) shown("Svetla");
	}

	/** Fills Vyska, Sirka, Delka and Osvetleni, chooses the source and presses Spocitat. */
	private static String calculate(Form svetla, int source, String... fields) {
		for (int i = 0; i < fields.length; i++)
			((TextField) svetla.get(i)).setString(fields[i]);
		((ChoiceGroup) svetla.get(4)).setSelectedIndex(source, true);
		press("Spocitat");
		return ((TextField) svetla.get(5)).getString();
	}

	@Before
	public void start() throws InterruptedException {
		Headless.main(new String[] {"--rms", "memory", "Elektro.Elektro_2"});
		shown("Applications");
	}

	@Test
	public void startShowsApplications() throws InterruptedException {
		List list = (List) shown("Applications");
		assertEquals(1, list.size());
		assertEquals("Svetla", list.getString(0));
		assertEquals("Konec", labels());
	}

	@Test
	public void selectOpensSvetla() throws InterruptedException {
		assertEquals(6, openSvetla().size());
		assertEquals("Konec Zpet Spocitat", labels());
	}

	@Test
	public void calculateGivesPowerForEachSource() throws InterruptedException {
		Form svetla = openSvetla();
		assertEquals("351", calculate(svetla, 0, "2.5", "4", "5", "300"));
		assertEquals("140", calculate(svetla, 1, "2.5", "4", "5", "300"));
	}

	@Test
	public void calculateWithEmptyFieldShowsError() throws InterruptedException {
		assertEquals("Spatne zadani hodnot", calculate(openSvetla(), 0, "2.5", "", "5", "300"));
	}

	@Test
	public void backShowsList() throws InterruptedException {
		openSvetla();
		press("Zpet");
		shown("Applications");
	}

	@Test
	public void exitDestroysMidlet() throws InterruptedException {
		openSvetla();
		press("Konec");
		assertFalse(MIDletBridge.getCurrentMIDlet().getClass().getName().equals("Elektro.Elektro_2"));
	}

	@Test
	public void pauseAndRestartAddsNothingTwice() throws Exception {
		MIDletAccess access = MIDletBridge.getMIDletAccess(MIDletBridge.getCurrentMIDlet());
		access.pauseApp();
		access.startApp();
		assertEquals(1, ((List) shown("Applications")).size());
		assertEquals(6, openSvetla().size());
	}
}
