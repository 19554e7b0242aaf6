/*
 * Shows one month as a grid of day buttons under a row with previous and next month arrows, and
 * turns a pressed day into a list of that day's meetings read from a schedule page over HTTP. The
 * Calendar in cal is the only state. The arrows move it by one month, and showMonth rebuilds the
 * whole grid from it, so every change to cal must be followed by showMonth. selectDay reads the
 * schedule page and writes its result into static fields of Yahoo.
 */
package ixdania;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * 日付選択カレンダー。Yahoo.frame の中に置かれ、日を押すと Yahoo.label に日付、Yahoo.comboBox に
 * その日の開催を入れて Yahoo.frame を閉じる。
 */
public class SwingCalendar extends JPanel {

	/**
	 * Always held at day 1 of the shown month, so DAY_OF_WEEK gives the weekday the month starts
	 * on, and adding a month from day 1 never spills into the month after.
	 */
	private Calendar cal;
	private JLabel label;
	private JPanel panel;

	/**
	 * month の月を表示する。null なら今月。
	 */
	public SwingCalendar(Calendar month) {

		// Cloned, so moving through months never changes the caller's Calendar.
		cal = (month == null) ? Calendar.getInstance() : (Calendar)month.clone();
		cal.set(Calendar.DAY_OF_MONTH, 1);
		setLayout(new BorderLayout());

		JPanel panel_1 = new JPanel(new BorderLayout());
		add(panel_1, BorderLayout.NORTH);

		//前月
		JButton button = new JButton("<");
		button.setFont(new Font("メイリオ", Font.PLAIN, 12));
		button.setMargin(new Insets(0, 4, 0, 4));
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cal.add(Calendar.MONTH, -1);
				showMonth();
			}
		});
		panel_1.add(button, BorderLayout.WEST);

		label = new JLabel("", SwingConstants.CENTER);
		label.setFont(new Font("メイリオ", Font.PLAIN, 12));
		panel_1.add(label, BorderLayout.CENTER);

		//翌月
		JButton button_1 = new JButton(">");
		button_1.setFont(new Font("メイリオ", Font.PLAIN, 12));
		button_1.setMargin(new Insets(0, 4, 0, 4));
		button_1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cal.add(Calendar.MONTH, 1);
				showMonth();
			}
		});
		panel_1.add(button_1, BorderLayout.EAST);

		// Zero rows with seven columns lets GridLayout add as many rows as the labels and buttons
		// need, filled left to right from Sunday.
		panel = new JPanel(new GridLayout(0, 7));
		add(panel, BorderLayout.CENTER);

		showMonth();
	}

	// 表示中の月の曜日と日のボタンを並べ直す
	private void showMonth() {

		label.setText(cal.get(Calendar.YEAR) + "年" + (cal.get(Calendar.MONTH) + 1) + "月");
		// Everything is removed first, so the weekday row is added again on every call; the
		// revalidate and repaint at the end make the new buttons appear.
		panel.removeAll();

		for(String week : new String[]{"日","月","火","水","木","金","土"}) {
			JLabel label_1 = new JLabel(week, SwingConstants.CENTER);
			label_1.setFont(new Font("メイリオ", Font.PLAIN, 12));
			panel.add(label_1);
		}
		// 1日の曜日まで空ける
		for(int i=1; i<cal.get(Calendar.DAY_OF_WEEK); i++) {
			panel.add(new JLabel(""));
		}

		// getActualMaximum gives 28 to 31 for the shown month, so no button is made for a day the
		// month lacks.
		for(int i=1; i<=cal.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
			// A final copy, so each button's listener keeps its own day rather than the loop
			// variable.
			final int day = i;
			JButton button = new JButton(String.valueOf(i));
			button.setFont(new Font("メイリオ", Font.PLAIN, 12));
			button.setMargin(new Insets(0, 0, 0, 0));
			button.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					selectDay(day);
				}
			});
			panel.add(button);
		}

		panel.revalidate();
		panel.repaint();
	}

	// 日付を決めて、その日の開催を開催予定ページから取得する
	private void selectDay(int day) {

		// Calendar.MONTH counts from 0, so one is added to match the page's query and its row
		// text.
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH) + 1;

		// 開催予定ページは1行1開催：<tr><td>11月8日</td><td>5回東京2日</td></tr>
		String key = "<tr><td>" + month + "月" + day + "日</td><td>";
		ArrayList<String> kaisai = new ArrayList<String>();

		// The host comes from the yahoo.url system property when it is set; the year goes into the
		// path and the month into the query.
		String urlName = System.getProperty("yahoo.url", "https://keiba.yahoo.co.jp") + "/schedule/list/" + year + "/?month=" + month;
		try {
			URL url = new URL(urlName);
			Object content = url.getContent();

			// Only an InputStream result is read; any other content leaves the list empty, yet the
			// date is still set below.
			if(content instanceof InputStream) {
				try (BufferedReader bf = new BufferedReader(new InputStreamReader((InputStream)content,"UTF-8"))) {
					String line;
					while((line=bf.readLine())!=null) {
						// 開催の前に1文字付ける。取得ボタンは1文字目から「回」までを開催回として読む
						if(line.startsWith(key)) {
							// The meeting text runs from the end of the key to the closing cells,
							// so a row ending <td>5回東京2日</td></tr> adds 第5回東京2日.
							kaisai.add("第" + line.substring(key.length(), line.indexOf("</td></tr>")));
						}
					}
				}
			}
		}catch(IOException ex) {
			// The exception itself is shown, and the return comes before Yahoo is touched, so the
			// label, the list and the open picker stay as they were.
			JOptionPane.showMessageDialog(null, ex);
			return;
		}

		// Month and day are zero-padded here, although the key used none, so month 3 and day 8
		// become /03/08.
		Yahoo.label.setText(String.format("%d/%02d/%02d", year, month, day));
		// A new model replaces the old one, so a day without meetings clears the list from an
		// earlier pick, and DefaultComboBoxModel selects its first item whenever there is one.
		Yahoo.comboBox.setModel(new DefaultComboBoxModel(kaisai.toArray()));
		Yahoo.frame.setVisible(false);
	}
}
