/*
 * Tests the date picker end to end through Screen. Each test builds a fresh window, picks days
 * with the real buttons, and checks the static Yahoo.label, Yahoo.comboBox and Yahoo.frame that
 * selectDay writes.
 */
package ixdania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The date picker inside Yahoo.frame, opened with 日付変更, against the stand-in's schedule: the
 * sample data holds one race day, 2026-11-08, with two meetings.
 */
public class SwingCalendarTest {

	Screen screen;

	@Before
	public void open() throws Exception {
		screen = new Screen();
	}

	@After
	public void close() throws Exception {
		screen.close();
	}

	/**
	 * Copies the combo box items in order, so the whole list is compared in one assertion.
	 */
	List<Object> meetings() {
		Object[] items = new Object[Yahoo.comboBox.getItemCount()];
		for(int i=0; i<items.length; i++) {
			items[i] = Yahoo.comboBox.getItemAt(i);
		}
		return Arrays.asList(items);
	}

	@Test
	public void pickingARaceDaySetsTheDateAndItsMeetings() throws Exception {
		assertEquals(null, screen.pickDay(2026, 11, 8));

		assertEquals("2026/11/08", Yahoo.label.getText());
		assertEquals(Arrays.asList((Object)"第5回東京2日", "第5回京都2日"), meetings());
		assertEquals(0, Yahoo.comboBox.getSelectedIndex());
		assertFalse(Yahoo.frame.isVisible());
	}

	@Test
	public void aDayWithoutMeetingsLeavesTheListEmpty() throws Exception {
		screen.pickDay(2026, 11, 8);
		// Picking a race day first shows that a later day without meetings replaces the list
		// rather than adding to it.
		screen.pickDay(2026, 11, 9);

		assertEquals("2026/11/09", Yahoo.label.getText());
		assertEquals(0, meetings().size());
		assertEquals("開催日を入力して開催を取得して下さい", screen.press("レース取得"));
		assertEquals("開催日を入力して開催を取得して下さい", screen.press("オッズ"));
	}

	@Test
	public void buttonsToggleThePickerAndMoveTheMonth() throws Exception {
		screen.press("日付変更");
		assertTrue(Yahoo.frame.isVisible());
		screen.press("日付変更");
		assertFalse(Yahoo.frame.isVisible());

		screen.pickDay(2027, 2, 1);
		screen.press("日付変更");
		assertEquals("2027年2月", screen.month());
		// A 28-day month checks that the grid stops at getActualMaximum; stepping back then checks
		// a 31-day month.
		assertTrue(screen.find(Yahoo.frame, JButton.class, "28") != null);
		assertTrue(screen.find(Yahoo.frame, JButton.class, "29") == null);
		screen.press("<");
		assertEquals("2027年1月", screen.month());
		assertTrue(screen.find(Yahoo.frame, JButton.class, "31") != null);
	}

	@Test
	public void aFailedReadIsShown() throws Exception {
		String sites = System.getProperty("yahoo.url");
		// The read to this port is expected to fail to connect; the property is restored in
		// finally because every later test in the JVM reads it.
		System.setProperty("yahoo.url", "http://localhost:1");
		try {
			assertTrue(screen.pickDay(2026, 11, 8).startsWith("java.net.ConnectException"));
			// selectDay returns before setting the label, so it keeps its empty start value.
			assertEquals("", Yahoo.label.getText());
		}finally {
			System.setProperty("yahoo.url", sites);
		}
	}
}
