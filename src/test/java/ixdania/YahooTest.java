/*
 * Tests the main window's jobs through Screen, pressing buttons by their text and reading tables
 * by index, labels, weight fields and the output area. Each test gets a new window, and most start
 * with fetch, which picks the race day and presses レース取得. 予想してみる must be pressed before
 * 配分を加味して予想する. Expected values are the exact text the window shows for the sample data the local
 * server reads, so changing that data changes these strings.
 */
package ixdania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The jobs of the main window, pressed as a user presses them, against the stand-in's sample data:
 * 東京11R (turf, good going, 16 runners, No. 9 scratched) and 京都11R (dirt, 稍重, frames not out).
 */
public class YahooTest {

	/**
	 * Meeting names as selectDay builds them, with 第 added in front.
	 */
	static final String TOKYO = "第5回東京2日", KYOTO = "第5回京都2日";
	/**
	 * The thirteen weights that the M pace fills in for a turf race on good going.
	 */
	static final List<String> M_TURF_GOOD = Arrays.asList("1", "2", "2", "1", "3", "1.5", "1", "1", "2", "2.5", "1.5", "1.5", "0.5");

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
	 * Joins a row's values with |, so a whole row is compared in one assertion; a null cell prints
	 * as null.
	 */
	static String row(JTable table, int row) {
		StringBuilder s = new StringBuilder();
		for(int c=0; c<table.getColumnCount(); c++) {
			s.append(c == 0 ? "" : "|").append(table.getValueAt(row, c));
		}
		return s.toString();
	}

	/**
	 * prepareRenderer returns the component set up for that cell, so its colours are the ones the
	 * renderer chose for that row and column, without painting.
	 */
	static Component cell(JTable table, int row, int column) {
		return table.prepareRenderer(table.getCellRenderer(row, column), row, column);
	}

	@Test
	public void startShowsTheEmptyWindow() {
		assertEquals("", Yahoo.label.getText());
		assertEquals("11R", screen.all(JComboBox.class).get(1).getSelectedItem());
		assertEquals("馬名", screen.table(0).getColumnName(2));
		// Every weight field starts at 1 before any pace or prediction fills it.
		assertEquals(Arrays.asList("1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1"), screen.weights());
		assertTrue(screen.table(0).isShowing());
	}

	@Test
	public void fetchShowsTheRaceAndItsEntries() throws Exception {
		assertEquals(null, screen.fetch(TOKYO, "11R"));

		assertEquals("11R", screen.label(1).getText());
		assertEquals("2026年11月8日（日）  5回東京2日  15:40発走", screen.label(2).getText());
		assertEquals("秋風ステークス", screen.label(3).getText());
		assertEquals("芝・左 1600m　天気：晴　馬場：良", screen.label(4).getText());

		JTable table = screen.table(0);
		// One row per runner; row 8 is No. 9, whose scratch shows as 競走除外 and a red name, while
		// the next row keeps the table's own colour.
		assertEquals(16, table.getRowCount());
		assertEquals("1|2|ミナモノヒカリ|セ4/黒鹿毛|58.0|佐藤一郎", row(table, 1));
		assertEquals("5|9|ホシノウタ|競走除外|56.0|小林八郎", row(table, 8));
		assertEquals(Color.BLACK, cell(table, 2, 0).getBackground());
		assertEquals(Color.RED, cell(table, 8, 2).getForeground());
		assertEquals(table.getForeground(), cell(table, 9, 2).getForeground());
	}

	@Test
	public void predictMarksEveryRunnerAndPrintsThePicks() throws Exception {
		screen.fetch(TOKYO, "11R");
		assertEquals(null, screen.press("予想してみる"));

		JTable marks = screen.table(1);
		assertTrue(marks.isShowing());
		assertEquals(16, marks.getRowCount());
		// A mark row holds the horse number and then one cell per factor; the scratched No. 9 gets
		// no marks at all.
		assertEquals("2|◎|◎|◎|◎||◯|◎|◎|◎|◯|◯|◎|◎", row(marks, 1));
		assertEquals("9|||||||||||||", row(marks, 8));
		// Predicting also fills the weight fields with the M preset named in the heading.
		assertEquals(M_TURF_GOOD, screen.weights());
		assertEquals("芝：良　Mペース予想\n\n基礎能力比較\n"
				+ "◎    2  ミナモノヒカリ\n◯    3  カゼノサクラ\n▲    6  トキノリズム\n△1   5  ユキノマイ\n"
				+ "△2   4  ハルカゼボーイ\n△3   8  ヤマノシズク\n△4   1  アオバノツバサ\n", screen.output());
	}

	@Test
	public void predictWithoutFramesPrintsNamesOnly() throws Exception {
		screen.fetch(KYOTO, "11R");
		// The frame column shows a dash for this race, and the printed picks then leave the number
		// column blank.
		assertEquals("-", screen.table(0).getValueAt(0, 0));
		screen.press("予想してみる");

		assertEquals(Arrays.asList("1", "2", "2", "1", "3", "1.5", "1", "1", "2", "3", "3", "1.5", "1.5"), screen.weights());
		assertEquals("ダ：稍重　Hペース予想\n\n基礎能力比較\n"
				+ "◎      マツリバヤシ\n◯      クレナイノツキ\n▲      アサギリボーイ\n"
				+ "△1     シロガネノホシ\n△2     ユウナギノオト\n△3     モミジノミチ\n", screen.output());
	}

	@Test
	public void weightedPredictPrintsDeviationValuesAndABuyingLine() throws Exception {
		screen.fetch(TOKYO, "11R");
		screen.press("予想してみる");
		assertEquals(null, screen.press("配分を加味して予想する"));

		// No. 9 is scratched: it counts in neither the mean nor the spread of the 15 starters
		assertEquals("芝：良　Mペース加味後予想\n\n"
				+ "◎    3  カゼノサクラ  64.60\n◯    2  ミナモノヒカリ  61.95\n▲    6  トキノリズム  60.27\n"
				+ "△1   5  ユキノマイ  59.79\n△2   4  ハルカゼボーイ  57.31\n△3   8  ヤマノシズク  56.91\n"
				+ "△4   1  アオバノツバサ  54.58\n\n買い目はボックスで", screen.output());

		screen.fetch(KYOTO, "11R");
		screen.press("予想してみる");
		screen.press("配分を加味して予想する");
		// Here only four picks print and the buying line reads ◎流し, against seven picks and ボックス
		// for the Tokyo race.
		assertEquals("ダ：稍重　Hペース加味後予想\n\n"
				+ "◎      マツリバヤシ  68.04\n◯      アサギリボーイ  59.19\n▲      クレナイノツキ  58.80\n"
				+ "△1     シロガネノホシ  58.80\n\n買い目は◎流しで", screen.output());
	}

	@Test
	public void paceButtonsFillTheirPresets() throws Exception {
		screen.fetch(TOKYO, "11R");
		// Each pace button overwrites all thirteen fields with its preset, and M gives the same
		// values that predicting on this race did.
		screen.press("S");
		assertEquals(Arrays.asList("1", "2", "2", "1", "2", "1", "1", "1", "2", "1.5", "1", "3", "0.5"), screen.weights());
		screen.press("M");
		assertEquals(M_TURF_GOOD, screen.weights());
		screen.press("H");
		assertEquals(Arrays.asList("1", "2", "2", "1", "4", "2", "1", "1", "2", "3", "3", "0.5", "0.5"), screen.weights());

		// the weighted heading names the pace that the fields hold
		screen.press("予想してみる");
		screen.press("S");
		screen.press("配分を加味して予想する");
		assertTrue(screen.output().startsWith("芝：良　Sペース加味後予想\n"));
	}

	@Test
	public void viewButtonsSwitchTables() throws Exception {
		screen.fetch(TOKYO, "11R");
		screen.press("予想してみる");
		// Only one table shows at a time, and each view button brings its own table forward.
		screen.press("出馬表");
		assertTrue(screen.table(0).isShowing());
		assertFalse(screen.table(1).isShowing());
		screen.press("予想印");
		assertTrue(screen.table(1).isShowing());
		assertFalse(screen.table(0).isShowing());
	}

	@Test
	public void oddsShowsTheOddsTable() throws Exception {
		screen.fetch(TOKYO, "11R");
		assertEquals(null, screen.press("オッズ"));

		JTable odds = screen.table(2);
		assertTrue(odds.isShowing());
		assertEquals(16, odds.getRowCount());
		// Columns are frame, number, name, popularity, odds and body weight with its change.
		assertEquals("1|2|ミナモノヒカリ|1|1.5|457(+6)", row(odds, 1));
		assertEquals("4|7|ソラノカナタ|6|10.0|460(+6)", row(odds, 6));
		assertEquals("5|9|ホシノウタ|---|除外|---", row(odds, 8));
		// The popularity cell is coloured by rank: yellow for row 1, whose popularity is 1, and
		// pink for row 0.
		assertEquals(Color.YELLOW, cell(odds, 1, 3).getBackground());
		assertEquals(Color.PINK, cell(odds, 0, 3).getBackground());
		assertEquals(Color.RED, cell(odds, 8, 2).getForeground());
	}

	@Test
	public void predictAndWeightedNeedAFetchedRace() throws Exception {
		// Both prediction buttons refuse with a message until a race has been fetched.
		assertEquals("レースを取得してください", screen.press("予想してみる"));
		assertEquals("レースを取得してください", screen.press("配分を加味して予想する"));
	}

	@Test
	public void weightedNeedsPredictFirst() throws Exception {
		screen.fetch(TOKYO, "11R");
		// The weighted button also needs the plain prediction after a fetch.
		assertEquals("予想してみるを先に押してください", screen.press("配分を加味して予想する"));
	}

	@Test
	public void fetchRefusesUnknownAndUnfinishedRaces() throws Exception {
		// After an unknown race the odds button refuses too, so a failed fetch leaves no race
		// behind; an unfinished entry list gives its own message and leaves the entry table empty.
		assertEquals("正しくレース指定してください", screen.fetch(TOKYO, "01R"));
		assertEquals("正しくレース指定してください", screen.press("オッズ"));
		assertEquals("出走馬が確定していません", screen.fetch(TOKYO, "12R"));
		assertEquals(null, screen.table(0).getValueAt(0, 2));
	}

	@Test
	public void predictRefusesNewcomerAndJumpRaces() throws Exception {
		// The fetch itself succeeds for these races; only the prediction refuses them.
		assertEquals(null, screen.fetch(TOKYO, "05R"));
		assertEquals("新馬戦は予想できません", screen.press("予想してみる"));
		assertEquals(null, screen.fetch(KYOTO, "04R"));
		assertEquals("障害戦は予想できません", screen.press("予想してみる"));
	}
}
