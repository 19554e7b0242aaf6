/*
 * Drives the real main window from the tests. The first Screen in a JVM starts a local HTTP server
 * process from stubs/RaceSites.java and points the yahoo.url and netkeiba.url properties at it.
 * Every Screen then builds and shows a new Yahoo on the event thread. The finders walk the
 * component tree, and press clicks a button on the event thread, waits for the click to settle,
 * then reads and closes any JOptionPane it opened. pickDay and fetch chain these steps into what a
 * user does, and close must be called after each test to dispose both windows.
 */
package ixdania;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * The real Yahoo frame on screen, driven as a user drives it, against the stand-in of stubs/
 * started once for the whole test run with its sample data.
 */
class Screen {

	/**
	 * fetch always picks day 8 of this year and month.
	 */
	static final int YEAR = 2026, MONTH = 11;

	/**
	 * Base address of the server, null until startSites has run once; being static, it lets every
	 * Screen in the JVM share one server.
	 */
	private static String sites;
	final Yahoo yahoo;

	Screen() throws Exception {
		startSites();
		// A one-element array, because the lambda can only write through an effectively final
		// variable; invokeAndWait returns after the lambda has run, so made[0] is set when it is
		// read.
		final Yahoo[] made = new Yahoo[1];
		EventQueue.invokeAndWait(() -> {
			made[0] = new Yahoo();
			made[0].setVisible(true);
		});
		yahoo = made[0];
	}

	// java stubs/RaceSites.java <port> stubs/races.txt, as the README starts it
	private static synchronized void startSites() throws Exception {
		if(sites != null) {
			return;
		}
		int port;
		// Binding port 0 lets the system choose a free port, which is released here so the child
		// process can bind it.
		try(ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/RaceSites.java",
				String.valueOf(port), "stubs/races.txt").inheritIO().start();
		// The shutdown hook ends the server process when the test JVM exits, since nothing else
		// stops it.
		Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
		// Polls every 100 ms until the port accepts a connection, giving up after 601 tries, about
		// a minute, or at once if the process has died, and rethrows the last connection error.
		for(int i=0; ; i++) {
			try(Socket socket = new Socket("localhost", port)) {
				break;
			}catch(IOException e) {
				if(i == 600 || !process.isAlive()) {
					throw e;
				}
				Thread.sleep(100);
			}
		}
		sites = "http://localhost:" + port;
		// Set before any Yahoo is made; SwingCalendar.selectDay reads the property on every pick,
		// so a test can point it elsewhere for a while.
		System.setProperty("yahoo.url", sites);
		System.setProperty("netkeiba.url", sites);
	}

	void close() throws Exception {
		// Both windows are disposed on the event thread; Yahoo.frame is reached through its static
		// field, not through this instance.
		EventQueue.invokeAndWait(() -> {
			Yahoo.frame.dispose();
			yahoo.dispose();
		});
	}

	// The components of the main window, in the order Yahoo adds them; tables from their scroll panes.
	<T> List<T> all(Class<T> type) {
		// Only direct children of the content pane are searched, so the indexes that callers pass
		// follow Yahoo's add order and shift if that order changes.
		List<T> found = new ArrayList<T>();
		for(Component c : yahoo.getContentPane().getComponents()) {
			if(c instanceof JScrollPane) {
				c = ((JScrollPane)c).getViewport().getView();
			}
			if(type.isInstance(c)) {
				found.add(type.cast(c));
			}
		}
		return found;
	}

	JTable table(int index) {
		return all(JTable.class).get(index);
	}

	JLabel label(int index) {
		return all(JLabel.class).get(index);
	}

	String output() {
		// The first text area is the one the prediction is printed to.
		return all(JTextArea.class).get(0).getText();
	}

	/**
	 * The texts of all text fields in add order, which the tests compare as the thirteen weights.
	 */
	List<String> weights() {
		List<String> values = new ArrayList<String>();
		for(JTextField field : all(JTextField.class)) {
			values.add(field.getText());
		}
		return values;
	}

	/**
	 * Depth-first search that returns the first match, or null. With text null any component of
	 * the type matches; otherwise only a JButton whose text equals it does, so a non-button type
	 * with a text never matches.
	 */
	static <T extends Component> T find(Container root, Class<T> type, String text) {
		for(Component c : root.getComponents()) {
			if(type.isInstance(c) && (text == null || (c instanceof JButton && text.equals(((JButton)c).getText())))) {
				return type.cast(c);
			}
			if(c instanceof Container) {
				T t = find((Container)c, type, text);
				if(t != null) {
					return t;
				}
			}
		}
		return null;
	}

	// Presses the button with this text, in the main window or the date picker, and returns the
	// message of the dialog it opened (closing it), or null.
	String press(String text) throws Exception {
		JButton button = find(yahoo.getContentPane(), JButton.class, text);
		if(button == null) {
			// Day and arrow buttons live in the SwingCalendar inside Yahoo.frame, so they are
			// looked up there when the main window has no button with this text.
			button = find(find(Yahoo.frame.getContentPane(), SwingCalendar.class, null), JButton.class, text);
		}
		// invokeLater, because a modal dialog opened by the click blocks inside doClick. The empty
		// invokeAndWait returns once the event thread has run it, either after the click has
		// finished or from inside the modal dialog's own event loop.
		EventQueue.invokeLater(button::doClick);
		EventQueue.invokeAndWait(() -> {});
		// Any visible JDialog is taken as the message box. Disposing it ends the click's modal
		// loop, and the second empty task waits for the rest of the click to run.
		for(Window w : Window.getWindows()) {
			if(w instanceof JDialog && w.isVisible()) {
				Object message = find((JDialog)w, JOptionPane.class, null).getMessage();
				EventQueue.invokeAndWait(w::dispose);
				EventQueue.invokeAndWait(() -> {});
				// String.valueOf gives an exception's toString, which starts with its class name,
				// as SwingCalendarTest checks.
				return String.valueOf(message);
			}
		}
		return null;
	}

	// The month the date picker shows, as its label reads it.
	String month() {
		SwingCalendar calendar = find(Yahoo.frame.getContentPane(), SwingCalendar.class, null);
		return find(calendar, JLabel.class, null).getText();
	}

	// Opens the date picker, moves to the month and presses the day.
	String pickDay(int year, int month, int day) throws Exception {
		press("日付変更");
		// A label of the form Y年M月 is split into its year and month numbers.
		String[] shown = month().replace("月", "").split("年");
		// Months are counted as year*12+month, so a picker on month 11 aiming at month 2 of the
		// next year gives (12Y+12+2)-(12Y+11) = 3, three presses of >; a negative count presses <
		// instead.
		int steps = (year * 12 + month) - (Integer.parseInt(shown[0]) * 12 + Integer.parseInt(shown[1]));
		for(int i=0; i<Math.abs(steps); i++) {
			press(steps > 0 ? ">" : "<");
		}
		return press(String.valueOf(day));
	}

	// Picks the race day, the meeting and the race, and presses レース取得.
	String fetch(String meeting, String race) throws Exception {
		// Picking the day refills Yahoo.comboBox, so the meeting can only be chosen after it.
		pickDay(YEAR, MONTH, 8);
		EventQueue.invokeAndWait(() -> {
			Yahoo.comboBox.setSelectedItem(meeting);
			// The second combo box in add order holds the race number.
			all(JComboBox.class).get(1).setSelectedItem(race);
		});
		return press("レース取得");
	}
}
