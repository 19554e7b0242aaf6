/*
 * Builds a Swing window that downloads the pages of a chosen race, cuts values out of their HTML
 * with fixed markers and character offsets, and fills three overlapping tables, only one of which
 * is shown at a time. The race button stores three raw pages in hidden text areas and fills the
 * race card. The predict button reads those stored pages back, turns each horse's records into
 * marks in table_1, sums the marks into a score, ranks the horses and prints picks. The weighted
 * button rescores the same marks with thirteen user weights and standardizes the scores. The odds
 * button fetches a fourth page and needs page one already stored. Calls must therefore run race,
 * then predict, then weighted, and array_kire and array_ichi carry tie-break values from predict
 * to weighted.
 */
package ixdania;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

/**
 * All widgets and all behaviour are set up in the constructor. Each button's logic lives in an
 * anonymous ActionListener that captures the local components it needs, so those locals must stay
 * effectively final.
 */
public class Yahoo extends JFrame {

	/**
	 * The content pane gets a null layout, so each child is placed only by its own setBounds call.
	 * Components with overlapping bounds stack on top of each other rather than reflow.
	 */
	private JPanel contentPane;
	/**
	 * Undecorated popup window that holds the calendar. The date-change button toggles its
	 * visibility and moves it next to the main window on every click.
	 */
	public static JFrame frame;
	/**
	 * The race and odds buttons refuse to run while this text is empty. They take characters 2 and
	 * 3 as the two-digit year of the page id; a text starting with 2019 gives 19.
	 */
	public static JLabel label;
	/**
	 * The handlers parse the selected item's text by position. The course name picks a two-digit
	 * course code, the text from index 1 up to 回 gives the meeting number, and the text from index
	 * 5 up to 日 gives the day.
	 */
	public static JComboBox<?> comboBox;
	/**
	 * Race card view with six columns, filled from page three by the race button. Column 3 doubles
	 * as the scratch flag: every renderer and scoring loop checks it for 競走除外 or 出走取消.
	 */
	private JTable table;
	private JTable table_1;
	/**
	 * Odds view, filled by the odds button. It shares its bounds with the other two tables, and
	 * the handlers make only one of the three scroll panes visible at a time.
	 */
	private JTable table_2;
	/**
	 * textField_5 to textField_17 are thirteen weights. The weighted button multiplies the mark
	 * points in table_1 column k by the number in textField_(k+4), so textField_5 weighs column 1
	 * and textField_17 weighs column 13.
	 */
	private JTextField textField_5;
	private JTextField textField_6;
	private JTextField textField_7;
	private JTextField textField_8;
	private JTextField textField_9;
	private JTextField textField_10;
	private JTextField textField_11;
	private JTextField textField_12;
	private JTextField textField_13;
	private JTextField textField_14;
	private JTextField textField_15;
	private JTextField textField_16;
	private JTextField textField_17;

	/**
	 * One value per horse, in array_3 order: the smallest of its five past ratios, or 99 for no
	 * usable run or a scratched horse. The predict button resets and refills it, and both ranking
	 * passes use it as the second tie-break, where a smaller value ranks higher.
	 */
	ArrayList<Double> array_kire = new ArrayList<Double>();
	/**
	 * One averaged position value per horse in the same order, 99 for no data or a scratched
	 * horse. It is the first tie-break when scores are equal, with a smaller value ranking higher.
	 */
	ArrayList<Double> array_ichi = new ArrayList<Double>();

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// Builds and shows the frame on the Swing event thread; an exception thrown by the
		// constructor is only printed.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					Yahoo frame = new Yahoo();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the frame.
	 */
	public Yahoo() {

		setTitle("\u7C21\u5358\u4E88\u60F3\u304F\u3093HYPER");
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 695, 510);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		contentPane.setLayout(null);

		//日付選択ダイアログ
		frame = new JFrame();
		// The popup has no title bar and ignores close requests, so the date-change button is the
		// only way to hide it again.
		frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		frame.setTitle("\u65E5\u4ED8\u9078\u629E");
		frame.setUndecorated(true);
		frame.setBounds(120, 160, 160, 200);
		// pack resizes the window to its content's preferred size, so setBounds here only supplies
		// the position. The popup is packed again after each reposition.
		frame.pack();
		frame.setVisible(false);
		// Kept above other windows, so the popup is not hidden behind the main frame when that
		// frame takes focus.
		frame.setAlwaysOnTop(true);

		Container container = frame.getContentPane();
		// Children are stacked vertically. The only child added is a 1x1 grid panel that holds the
		// calendar component.
		container.setLayout(new BoxLayout(container, BoxLayout.Y_AXIS));
		frame.setContentPane(container);

		JPanel panel = new JPanel(new GridLayout(1, 1, 10, 10));
		SwingCalendar calendar = new SwingCalendar(null);
		panel.add(calendar);

		container.add(panel);


		// Starts empty, which blocks the race and odds buttons until some text is placed in it.
		label = new JLabel("");
		label.setFont(new Font("メイリオ", Font.PLAIN, 12));
		label.setBounds(15, 10, 80, 19);
		contentPane.add(label);

		//日付選択ダイアログ
		JButton btnNewButton_1 = new JButton("\u65E5\u4ED8\u5909\u66F4");
		btnNewButton_1.setFont(new Font("メイリオ", Font.PLAIN, 12));
		btnNewButton_1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				//日付選択ダイアログ
				if(frame.isVisible()) {
					frame.setVisible(false);
				}else {
					frame.setVisible(true);
				}
				// getX and getY resolve to the enclosing frame, so the popup sits 20 pixels right
				// of and 60 below the main window's corner. A frame at (100, 100) puts the popup
				// at (120, 160), the same spot used at startup.
				int x = getX();
				int y = getY();
				frame.setBounds(x+20, y+60, 160, 200);
				// Packing again after setBounds keeps the new position but restores the
				// content-based size.
				frame.pack();
			}
		});
		btnNewButton_1.setBounds(100, 8, 90, 21);
		contentPane.add(btnNewButton_1);


		// Result area for both prediction buttons. It stays hidden until a prediction writes to
		// it, and the race button clears it so that the weighted button demands a fresh
		// prediction.
		JTextArea textArea = new JTextArea();
		textArea.setFont(new Font("メイリオ", Font.PLAIN, 13));
		textArea.setBounds(427, 154, 240, 240);
		contentPane.add(textArea);
		textArea.setVisible(false);


		// Four invisible text areas, 4 pixels wide, used only as string buffers. textArea_1 to
		// textArea_3 keep the raw HTML of race pages one to three between button presses, and
		// textArea_4 keeps the odds page.
		JTextArea textArea_1 = new JTextArea();
		textArea_1.setVisible(false);
		textArea_1.setBounds(447, 185, 4, 22);
		contentPane.add(textArea_1);

		JTextArea textArea_2 = new JTextArea();
		textArea_2.setVisible(false);
		textArea_2.setBounds(488, 185, 4, 22);
		contentPane.add(textArea_2);

		JTextArea textArea_3 = new JTextArea();
		textArea_3.setVisible(false);
		textArea_3.setBounds(529, 185, 4, 22);
		contentPane.add(textArea_3);

		JTextArea textArea_4 = new JTextArea();
		textArea_4.setVisible(false);
		textArea_4.setBounds(560, 185, 4, 22);
		contentPane.add(textArea_4);


		// 開催選択コボボックス
		comboBox = new JComboBox();
		comboBox.setFont(new Font("メイリオ", Font.PLAIN, 12));
		comboBox.setBounds(200, 9, 100, 19);
		contentPane.add(comboBox);


		// Rコンボボックス
		JComboBox comboBox_1 = new JComboBox();
		comboBox_1.setFont(new Font("メイリオ", Font.PLAIN, 12));
		// Offers races 01R to 12R. Only the first two characters are used, and they form the race
		// part of the page id.
		comboBox_1.setModel(new DefaultComboBoxModel(new String[]{"01R","02R","03R","04R","05R","06R","07R","08R","09R","10R","11R","12R"}));
		// Index 10 preselects 11R.
		comboBox_1.setSelectedIndex(10);
		comboBox_1.setBounds(310, 9, 50, 19);
		contentPane.add(comboBox_1);


		// Race number badge, made visible only after a successful fetch fills it.
		JLabel label_5 = new JLabel("");
		label_5.setHorizontalAlignment(SwingConstants.CENTER);
		label_5.setOpaque(true);
		label_5.setBackground(Color.BLUE);
		label_5.setForeground(Color.WHITE);
		label_5.setFont(new Font("メイリオ", Font.BOLD, 22));
		label_5.setBounds(15, 36, 53, 73);
		contentPane.add(label_5);
		label_5.setVisible(false);

		// label_6 to label_8 show the date line, the race title, and the distance with weather and
		// going. label_8's text later picks the weight preset by its first character and by its
		// going token.
		JLabel label_6 = new JLabel("");
		label_6.setFont(new Font("メイリオ", Font.BOLD, 14));
		label_6.setBounds(72, 39, 341,19);
		contentPane.add(label_6);

		JLabel label_7 = new JLabel("");
		label_7.setFont(new Font("メイリオ", Font.BOLD, 18));
		label_7.setBounds(72, 59, 548, 22);
		contentPane.add(label_7);

		JLabel label_8 = new JLabel("");
		label_8.setFont(new Font("メイリオ", Font.BOLD, 14));
		label_8.setBounds(72, 87, 371, 22);
		contentPane.add(label_8);

		// 出馬表
		table = new JTable();
		table.setBounds(15, 119, 400, 316);
		table.setFont(new Font("メイリオ", Font.PLAIN, 12));
		// The six header strings given here are also the keys used below to set column widths.
		table.setModel(new DefaultTableModel(
			new Object[][] {
				{null, null, null, null, null, null},
				{null, null, null, null, null, null},
				{null, null, null, null, null, null},
				{null, null, null, null, null, null},
				{null, null, null, null, null, null},
				{null, null, null, null, null, null},
				{null, null, null, null, null, null},
				{null, null, null, null, null, null},
				{null, null, null, null, null, null},
				{null, null, null, null, null, null},
				{null, null, null, null, null, null},
				{null, null, null, null, null, null},
				{null, null, null, null, null, null},
				{null, null, null, null, null, null},
				{null, null, null, null, null, null},
				{null, null, null, null, null, null},
				{null, null, null, null, null, null},
				{null, null, null, null, null, null},
			},
			new String[] {
				"\u67A0", "\u99AC", "\u99AC\u540D", "\u6027\u9F62/\u6BDB\u8272", "\u65A4\u91CF", "\u9A0E\u624B"
			}
		));
		// Columns are looked up by their header text, so these names must match the header array
		// above exactly.
		table.getColumn("\u67A0").setPreferredWidth(20);
		table.getColumn("\u99AC").setPreferredWidth(20);
		table.getColumn("\u99AC\u540D").setPreferredWidth(120);
		table.getColumn("\u6027\u9F62/\u6BDB\u8272").setPreferredWidth(90);
		table.getColumn("\u65A4\u91CF").setPreferredWidth(50);
		table.getColumn("\u9A0E\u624B").setPreferredWidth(100);

		contentPane.add(table);
		table.getTableHeader().setFont(new Font("メイリオ", Font.PLAIN, 12));

		// The scroll pane supplies the header row. It uses the same bounds as the other two views,
		// so visibility alone decides which view the user sees.
		JScrollPane scrollPane = new JScrollPane(table);
		scrollPane.setFont(new Font("メイリオ", Font.PLAIN, 12));
		scrollPane.setBounds(15, 119, 400, 316);
		contentPane.add(scrollPane);


		// 予想印
		table_1 = new JTable();
		// Hidden until a prediction has filled it.
		table_1.setVisible(false);
		// The 14 headers must stay in this order: the predict code writes each mark to a fixed
		// column index, and the weighted button reads columns 1 to 13 by index.
		table_1.setModel(new DefaultTableModel(
			new Object[][] {
				{null, null, null, null, null, null, null, null, null, null, null, null, null, null},
				{null, null, null, null, null, null, null, null, null, null, null, null, null, null},
				{null, null, null, null, null, null, null, null, null, null, null, null, null, null},
				{null, null, null, null, null, null, null, null, null, null, null, null, null, null},
				{null, null, null, null, null, null, null, null, null, null, null, null, null, null},
				{null, null, null, null, null, null, null, null, null, null, null, null, null, null},
				{null, null, null, null, null, null, null, null, null, null, null, null, null, null},
				{null, null, null, null, null, null, null, null, null, null, null, null, null, null},
				{null, null, null, null, null, null, null, null, null, null, null, null, null, null},
				{null, null, null, null, null, null, null, null, null, null, null, null, null, null},
				{null, null, null, null, null, null, null, null, null, null, null, null, null, null},
				{null, null, null, null, null, null, null, null, null, null, null, null, null, null},
				{null, null, null, null, null, null, null, null, null, null, null, null, null, null},
				{null, null, null, null, null, null, null, null, null, null, null, null, null, null},
				{null, null, null, null, null, null, null, null, null, null, null, null, null, null},
				{null, null, null, null, null, null, null, null, null, null, null, null, null, null},
				{null, null, null, null, null, null, null, null, null, null, null, null, null, null},
				{null, null, null, null, null, null, null, null, null, null, null, null, null, null},
			},
			new String[] {
				"\u99AC\u756A", "\u8907\u7387", "\uFF7A\uFF70\uFF7D", "\u8DDD\u96E2", "\u985E\u4F3C", "\u6642\u8A08", "\u985E\u4F3C", "\u4EBA\u6C17", "\u7740\u9806", "\u7740\u5DEE", "\uFF13F", "\u5207\u308C", "\u5148\u884C", "\u99AC\u5834"
			}
		));
		// Font and bounds match table, so switching views does not move anything on screen.
		table_1.setFont(new Font("メイリオ", Font.PLAIN, 12));
		table_1.setBounds(15, 119, 400, 316);

		contentPane.add(table_1);
		table_1.getTableHeader().setFont(new Font("メイリオ", Font.PLAIN, 12));

		JScrollPane scrollPane_1 = new JScrollPane(table_1);
		scrollPane_1.setFont(new Font("メイリオ", Font.PLAIN, 12));
		scrollPane_1.setBounds(15, 119, 400, 316);
		contentPane.add(scrollPane_1);


		// オッズ表
		table_2 = new JTable();
		table_2.setBounds(15, 119, 400, 316);
		table_2.setFont(new Font("メイリオ", Font.PLAIN, 12));
		// Also starts with 18 empty rows, which the odds button replaces with one row per horse
		// found on page one.
		table_2.setModel(new DefaultTableModel(
			new Object[][] {
				{null, null, null, null, null, null},
				{null, null, null, null, null, null},
				{null, null, null, null, null, null},
				{null, null, null, null, null, null},
				{null, null, null, null, null, null},
				{null, null, null, null, null, null},
				{null, null, null, null, null, null},
				{null, null, null, null, null, null},
				{null, null, null, null, null, null},
				{null, null, null, null, null, null},
				{null, null, null, null, null, null},
				{null, null, null, null, null, null},
				{null, null, null, null, null, null},
				{null, null, null, null, null, null},
				{null, null, null, null, null, null},
				{null, null, null, null, null, null},
				{null, null, null, null, null, null},
				{null, null, null, null, null, null},
			},
			new String[] {
				"\u67A0", "\u99AC", "\u99AC\u540D",  "\u4EBA\u6C17", "\u5358\u52DD\u30AA\u30C3\u30BA", "\u99AC\u4F53\u91CD"
			}
		));
		// Widths are set by header text, as for the race card.
		table_2.getColumn("\u67A0").setPreferredWidth(20);
		table_2.getColumn("\u99AC").setPreferredWidth(20);
		table_2.getColumn("\u99AC\u540D").setPreferredWidth(120);
		table_2.getColumn("\u4EBA\u6C17").setPreferredWidth(40);
		table_2.getColumn("\u5358\u52DD\u30AA\u30C3\u30BA").setPreferredWidth(100);
		table_2.getColumn("\u99AC\u4F53\u91CD").setPreferredWidth(100);

		contentPane.add(table_2);
		table_2.getTableHeader().setFont(new Font("メイリオ", Font.PLAIN, 12));

		JScrollPane scrollPane_2 = new JScrollPane(table_2);
		scrollPane_2.setFont(new Font("メイリオ", Font.PLAIN, 12));
		scrollPane_2.setBounds(15, 119, 400, 316);
		contentPane.add(scrollPane_2);


		JButton button = new JButton("\u30EC\u30FC\u30B9\u53D6\u5F97");
		button.setFont(new Font("メイリオ", Font.PLAIN, 14));
		// The race button builds a page id from the date label, the meeting and the race, and
		// downloads three pages of that race into textArea_1 to textArea_3. It then fills the
		// header labels and the race card and shows the race card view.
		button.addActionListener(new ActionListener() { // レース取得
			public void actionPerformed(ActionEvent e) {

				// A date text and a chosen meeting are both required; otherwise only a message is
				// shown.
				if(!label.getText().equals("") && comboBox.getSelectedIndex() >= 0) {

					String year= label.getText().substring(2,4);
					String course = "";
					// indexOf must be greater than 0, so the course name cannot start the item
					// text. An item that contains none of the listed names shows a message and
					// stops.
					if(comboBox.getSelectedItem().toString().indexOf("札幌")>0) {
						course = "01";
					}else if(comboBox.getSelectedItem().toString().indexOf("函館")>0) {
						course = "02";
					}else if(comboBox.getSelectedItem().toString().indexOf("福島")>0) {
						course = "03";
					}else if(comboBox.getSelectedItem().toString().indexOf("新潟")>0) {
						course = "04";
					}else if(comboBox.getSelectedItem().toString().indexOf("東京")>0) {
						course = "05";
					}else if(comboBox.getSelectedItem().toString().indexOf("中山")>0) {
						course = "06";
					}else if(comboBox.getSelectedItem().toString().indexOf("中京")>0) {
						course = "07";
					}else if(comboBox.getSelectedItem().toString().indexOf("京都")>0) {
						course = "08";
					}else if(comboBox.getSelectedItem().toString().indexOf("阪神")>0) {
						course = "09";
					}else if(comboBox.getSelectedItem().toString().indexOf("小倉")>0) {
						course = "10";
					}else{
						JOptionPane.showMessageDialog(null, "開催を指定して下さい");
						return;
					}

					// The meeting number runs from index 1 up to 回. For an item text such as
					// 第1回東京2日 this gives 1, and the prepended 0 makes it 01.
					String kaisai = comboBox.getSelectedItem().toString().substring(1, comboBox.getSelectedItem().toString().indexOf("回"));
					kaisai = "0" + kaisai;

					// The day starts at the fixed index 5, which works when exactly five
					// characters precede it, as in 第1回東京2日 where it yields 2. A single digit is
					// padded, so 2 becomes 02 while 12 stays 12.
					String day = comboBox.getSelectedItem().toString().substring(5, comboBox.getSelectedItem().toString().indexOf("日"));
					if(day.length()<2) {
						day = "0" + day;
					}

					// 11R gives 11.
					String race = comboBox_1.getSelectedItem().toString().substring(0, 2);

					// The yahoo.url system property can override the base address. The id joins
					// year, course, meeting, day and race, two characters each: 19, 05, 01, 02 and
					// 11 give 1905010211.
					String urlName1 = System.getProperty("yahoo.url", "https://keiba.yahoo.co.jp") + "/race/denma/" + year + course + kaisai + day + race + "/";
					// Clearing first means a failed download leaves textArea_1 empty, which the
					// predict button treats as no race fetched.
					textArea_1.setText("");
					try {
						// new URL throws MalformedURLException for a malformed base property. That
						// exception is an IOException, so it ends up in the dialog below.
						URL url = new URL(urlName1);
				        // For an HTTP address getContent normally returns an InputStream. Any
				        // other content object is only shown in a dialog.
				        Object content = url.getContent();

				        if(content instanceof InputStream) {
				             // Lines are rejoined with a newline. Later searches such as "\n<span"
				             // and "<br />\n<strong>" depend on that exact separator.
				             try (BufferedReader bf = new BufferedReader(new InputStreamReader((InputStream)content,"UTF-8"))) {

					             String line;
					             // Appends line by line to the hidden area, so the whole page ends
					             // up as one string in the component.
					             while((line=bf.readLine())!=null) {
					                 textArea_1.append(line + "\n");
					             }
				             }
				         }
				         else {
				        	 JOptionPane.showMessageDialog(null, content.toString());
				         }
				     }catch(FileNotFoundException ex){
				    	 // The HTTP connection reports a missing page, such as a 404, as
				    	 // FileNotFoundException. The handler stops here, before pages two and
				    	 // three are cleared.
				    	 JOptionPane.showMessageDialog(null, "正しくレース指定してください");
				    	 return;

				     }catch(IOException ex) {
				    	 // Any other I/O failure shows the exception text and stops.
				    	 JOptionPane.showMessageDialog(null, ex);
				         return;
				     }
					// 出走表確認
					if(textArea_1.getText().indexOf("※特別登録馬名表は中央所属馬のみを対象としております")!=-1
							|| textArea_1.getText().indexOf("全競馬場")!=-1) {
						// Either phrase on page one means the entry list is not final, so pages
						// two and three are not fetched and the race card is left as it was.
						JOptionPane.showMessageDialog(null, "出走馬が確定していません");
						return;
					}

					// Page two of the same race; the predict button reads the five past-run cells
					// for each horse from it.
					String urlName2 = System.getProperty("yahoo.url", "https://keiba.yahoo.co.jp") + "/race/denma/" + year + course + kaisai + day + race + "/?page=2";
					textArea_2.setText("");
					try {
						URL url = new URL(urlName2);
				        Object content = url.getContent();

				        if(content instanceof InputStream) {
				             try (BufferedReader bf = new BufferedReader(new InputStreamReader((InputStream)content,"UTF-8"))) {

					             String line;
					             while((line=bf.readLine())!=null) {
					                 textArea_2.append(line + "\n");
					             }
				             }
				         }
				         else {
				        	 // Unlike page one, non-stream content for this page is only printed
				        	 // to standard output.
				        	 System.out.println(content.toString());
				         }
				     }catch(FileNotFoundException ex){
				    	 JOptionPane.showMessageDialog(null, "正しくレース指定してください");
				    	 return;

				     }catch(IOException ex) {
				    	 JOptionPane.showMessageDialog(null, ex);
				         return;
				     }

					// Page three. The race header and race card below are cut from it, and the
					// predict button reads closing speed, margin and position from it.
					String urlName3 = System.getProperty("yahoo.url", "https://keiba.yahoo.co.jp") + "/race/denma/" + year + course + kaisai + day + race + "/?page=3";
					textArea_3.setText("");
					try {
						URL url = new URL(urlName3);
				        Object content = url.getContent();

				        if(content instanceof InputStream) {
				             try (BufferedReader bf = new BufferedReader(new InputStreamReader((InputStream)content,"UTF-8"))) {

					             String line;
					             while((line=bf.readLine())!=null) {
					                 textArea_3.append(line + "\n");
					             }
				             }
				         }
				         else {
				        	 System.out.println(content.toString());
				         }
				     }catch(FileNotFoundException ex){
				    	 JOptionPane.showMessageDialog(null, "正しくレース指定してください");
				    	 return;

				     }catch(IOException ex) {
				    	 JOptionPane.showMessageDialog(null, ex);
				         return;
				     }

					///レース情報
					String str = "";
					// The header is read from page three, not from page one.
					str = textArea_3.getText();
					// Every later search runs inside this slice between the two comment markers.
					// Both markers must be present for substring to succeed.
					str = str.substring(str.indexOf("<!--- RACE HEAD -->"), str.indexOf("<!--- /CONTENTS -->"));

					// 16 is the length of the <td id="raceNo"> tag, so the text starts right after
					// it.
					int startNo = str.indexOf("<td id=\"raceNo\">");
					int endNo = str.indexOf("</td>",startNo);
					// The badge shows the text up to the next </td>.
					String race2 = str.substring(startNo+16, endNo);
					label_5.setText(race2);
					label_5.setVisible(true);

					// 33 is the length of the opening p tag being searched for.
					startNo = str.indexOf("<p id=\"raceTitDay\" class=\"fntSS\">");
					endNo = str.indexOf("</p>",startNo);
					String dayandrace = str.substring(startNo+33, endNo);
					// Removes the span separators, leaving only the date and meeting text.
					String dayandrace2 = dayandrace.replace("<span>|</span>","");
					label_6.setText(dayandrace2);

					// 17 is the length of <h1 class="fntB">.
					startNo = str.indexOf("<h1 class=\"fntB\">");
					endNo = str.indexOf("</h1>",startNo);
					String title = str.substring(startNo+17, endNo);
					label_7.setText(title);

					// 39 is the length of the opening p tag. The text runs to the first " <span>",
					// and the two alt attributes after it supply weather and going.
					startNo = str.indexOf("<p id=\"raceTitMeta\" class=\"fntSS gryB\">");
					endNo = str.indexOf(" <span>",startNo);
					int startNo41 = str.indexOf("alt=",endNo);
					int endNo41 = str.indexOf("\" />",startNo41);
					int startNo42 = str.indexOf("alt=",endNo41);
					int endNo42 = str.indexOf("\" />",startNo42);
					String distance = "";
					// The 5 skips alt=". When the first alt value is empty, weather and going both
					// show －, and the preset code treats the token "：－" like good going.
					if(startNo41+5==endNo41) {
						distance = str.substring(startNo+39, endNo) + "　天気：－　馬場：－";
					}else {
						distance = str.substring(startNo+39, endNo) + "　天気：" + str.substring(startNo41+5, endNo41) + "　馬場：" + str.substring(startNo42+5, endNo42);
					}
					label_8.setText(distance);



					/// 出馬表
					DefaultTableModel model = (DefaultTableModel)table.getModel();
					// Drops the 18 placeholder rows; the loop below recreates them.
					model.setRowCount(0);

					int tousuu =0;
					// Each step searches from j, and j equals the hit only when it sits exactly on
					// an occurrence. Every occurrence is therefore handled once, in page order.
					for(int j=0; j<str.length(); j++) {
						startNo = str.indexOf("<td class=\"txC\"><span", j); //枠
						endNo = str.indexOf("</span>",startNo);

						if(j==startNo) {
							// The frame number starts a fixed 34 characters after the start of the
							// matched tag and ends at the next </span>.
							String waku = str.substring(startNo+34, endNo);
							// Only this loop adds rows, one per frame cell found. The later loops
							// write by counter into these rows, so they must find the same number
							// of horses in the same order.
							model.setRowCount(tousuu+1);
							model.setValueAt(waku, tousuu, 0);
							tousuu++;
						}
					}

					// Each column loop restarts the counter at row 0.
					tousuu = 0;
					for(int j=0; j<str.length(); j++) {
						// The horse number starts 29 characters after the match of the
						// 21-character cell tag and ends at </strong>.
						startNo = str.indexOf("<td class=\"txC fntB\">", j); //馬
						endNo = str.indexOf("</strong>",startNo);

						if(j==startNo) {
							String umaban = str.substring(startNo+29, endNo);
							model.setValueAt(umaban, tousuu, 1);
							tousuu++;
						}
					}

					tousuu = 0;
					for(int j=0; j<str.length(); j++) {
						startNo = str.indexOf("<td class=\"fntN\">", j);
						int startNo8 = str.indexOf("<a href",startNo);
						endNo = str.indexOf("</strong>",startNo8);

						if(j==startNo) {
							// The name starts 47 characters after the first <a href that follows
							// the cell tag and ends at </strong>.
							String bamei = str.substring(startNo8+47, endNo); //馬名
							model.setValueAt(bamei, tousuu, 2);
							tousuu++;
						}
					}


					tousuu = 0;
					for(int j=0; j<str.length(); j++) {
						// The pattern includes the newline that the fetch placed between lines; 21
						// is the length of that newline plus <span class="fntSS">.
						startNo = str.indexOf("\n<span class=\"fntSS", j); //性齢
						endNo = str.indexOf("<br />",startNo);

						if(j==startNo) {
							// The text runs up to the first <br /> after the match.
							String sexandage = str.substring(startNo+21, endNo);

							// Any text that contains 除外 or 取消 past position 0 is replaced by one
							// of exactly two strings, because every renderer and scoring loop
							// compares column 3 against those two strings only.
							if(sexandage.indexOf("除外")>0) { //出走除外
								sexandage = "競走除外";
							}
							if(sexandage.indexOf("取消")>0) { //出走取消
								sexandage = "出走取消";
							}
							model.setValueAt(sexandage, tousuu, 3);
							tousuu++;
						}
					}

					tousuu = 0;
					for(int j=0; j<str.length(); j++) {
						// The same tag search serves weight and jockey. The weight is the text
						// after the first following <br /> up to </td>.
						startNo = str.indexOf("<td class=\"txC\"><a href", j); //斤量
						int startNo9 = str.indexOf("<br />",startNo);
						endNo = str.indexOf("</td>",startNo9);

						if(j==startNo) {
							String weight = str.substring(startNo9+6, endNo);
							model.setValueAt(weight, tousuu, 4);
							tousuu++;
						}
					}


					tousuu = 0;
					for(int j=0; j<str.length(); j++) {
						startNo = str.indexOf("<td class=\"txC\"><a href", j);
						endNo = str.indexOf("</a>",startNo);

						if(j==startNo) {
							// The jockey name starts 50 characters after the tag and ends at the
							// first </a>.
							String jockey = str.substring(startNo+50, endNo); //騎手
							model.setValueAt(jockey, tousuu, 5);
							tousuu++;
						}
					}

					// 行の縞模様と枠色、競走除外・出走取消は赤文字
					table.setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {
				        // Installed on every fetch. A single renderer draws every cell, because
				        // the model reports Object as the class of each column.
				        public Component getTableCellRendererComponent(JTable table, Object value,boolean isSelected, boolean hasFocus, int row, int column)  {

				        	// DefaultTableCellRenderer returns itself, so setBackground and
				        	// setForeground on this renderer also change c.
				        	Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
				        	// Alternate rows are white and light gray; the frame colour set next
				        	// overrides column 0.
				        	c.setBackground((row % 2) == 0 ? Color.WHITE : Color.LIGHT_GRAY);
				            // The loop acts only when i equals row, so it reads the current row's
				            // frame number. Values 1 to 8 get a colour, and any other value keeps
				            // the stripe.
				            for(int i=0;i<table.getRowCount(); i++) {
					            if (row == i && column == 0) { //枠
					            		if("1".equals(table.getValueAt(i, 0))) {
						            		setBackground(Color.WHITE);
					            		}else if("2".equals(table.getValueAt(i, 0))) {
						            		setBackground(Color.BLACK);
					            		}else if("3".equals(table.getValueAt(i, 0))) {
						            		setBackground(Color.RED);
					            		}else if("4".equals(table.getValueAt(i, 0))) {
						            		setBackground(Color.BLUE);
					            		}else if("5".equals(table.getValueAt(i, 0))) {
						            		setBackground(Color.YELLOW);
					            		}else if("6".equals(table.getValueAt(i, 0))) {
						            		setBackground(Color.GREEN);
					            		}else if("7".equals(table.getValueAt(i, 0))) {
						            		setBackground(Color.ORANGE);
					            		}else if("8".equals(table.getValueAt(i, 0))) {
						            		setBackground(Color.PINK);
					            }
					          }
				            }

				            // Scratched rows are drawn in red in every column.
				            if (("競走除外".equals(table.getValueAt(row, 3))|| "出走取消".equals(table.getValueAt(row, 3)))) {
				                setForeground(Color.RED); //競走除外・出走取消の時文字を赤
				            }
				            else {
				                // The else branch is needed because the one shared renderer keeps
				                // the last foreground it was given.
				                setForeground(table.getForeground());
				            }
				            return c;
				        }
				    });



					// Shows the race card and hides the other two views.
					table.setVisible(true);
					scrollPane.setVisible(true);
					table_1.setVisible(false);
					scrollPane_1.setVisible(false);
					table_2.setVisible(false);
					scrollPane_2.setVisible(false);

					// Clearing the result makes the weighted button refuse to run until the
					// predict button has run for this race.
					textArea.setText("");

				}else {
					// Shown when the date text is empty or no meeting is selected.
					JOptionPane.showMessageDialog(null, "開催日を入力して開催を取得して下さい");
				}
			}
		});
		button.setBounds(488, 10, 180, 31);
		contentPane.add(button);


		JButton button_1 = new JButton("\u4E88\u60F3\u3057\u3066\u307F\u308B");
		// The predict button parses the three stored pages into per-horse string lists and turns
		// each factor into a mark in table_1. It then sums the marks into scores, ranks the
		// horses, sets the weight fields from the pace count and the going, and prints the ranked
		// picks.
		button_1.addActionListener(new ActionListener() { //予想してみる
			public void actionPerformed(ActionEvent e) {

				// Hiding and clearing first means an early return leaves no stale result on
				// screen.
				textArea.setVisible(false);
				textArea.setText("");


				// Only page one is tested; pages two and three are taken to come from the same
				// fetch.
				if(textArea_1.getText().equals("")) {
					JOptionPane.showMessageDialog(null, "レースを取得してください");
					return;
				}

				String str1 = textArea_1.getText();
				// Each page is cut to the same marker range as in the race button; a page that
				// lacks a marker makes substring throw.
				str1 = str1.substring(str1.indexOf("<!--- RACE HEAD -->"), str1.indexOf("<!--- /CONTENTS -->"));

				String str2 = textArea_2.getText();
				str2 = str2.substring(str2.indexOf("<!--- RACE HEAD -->"), str2.indexOf("<!--- /CONTENTS -->"));

				String str3 = textArea_3.getText();
				str3 = str3.substring(str3.indexOf("<!--- RACE HEAD -->"), str3.indexOf("<!--- /CONTENTS -->"));

				// array_1 gets one list of ten strings per horse from page one, array_2 six from
				// page two and array_3 six from page three. Index i in each list is taken to be
				// the same horse as row i of table.
				ArrayList<String> array_1a = new ArrayList<String>();
				ArrayList<ArrayList<String>> array_1 = new ArrayList<ArrayList<String>>();

				ArrayList<String> array_2a = new ArrayList<String>();
				ArrayList<ArrayList<String>> array_2 = new ArrayList<ArrayList<String>>();

				ArrayList<String> array_3a = new ArrayList<String>();
				ArrayList<ArrayList<String>> array_3 = new ArrayList<ArrayList<String>>();

				// The title is read from page one, so these checks see the race that was fetched.
				int start = str1.indexOf("<h1 class=\"fntB\">");
				int end = str1.indexOf("</h1>",start);
				String title = str1.substring(start+17, end);

				// A title containing any of these words stops the prediction with a message and
				// leaves table_1 unchanged.
				if(title.indexOf("新馬")!=-1) {
					JOptionPane.showMessageDialog(null, "新馬戦は予想できません");
					return;
				}

				if(title.indexOf("障害")!=-1 || title.indexOf("ジャンプ")!=-1) {
					JOptionPane.showMessageDialog(null, "障害戦は予想できません");
					return;
				}

				// All the index searches run at every position, but values are taken only when i
				// sits on a horse-number cell, so each horse is read once.
				for (int i=0; i<str1.length(); i++) {
					// 基本成績
					int startNo1 = str1.indexOf("<td class=\"txC fntB\">", i);	// 馬番号
					// Every following search chains from this end index, so a horse's cells are
					// read in page order after its number.
					int endNo1 = str1.indexOf("</strong>", startNo1);
					String umaban;

					int startNo2 = str1.indexOf("<td class=\"txC\"><a href", endNo1);	// 年度成績
					// The season record is in the second txC cell after the horse-number cell. Its
					// text starts one character past the 16-character tag.
					int startNo3 = str1.indexOf("<td class=\"txC\">", startNo2 + 1);
					int endNo2 = str1.indexOf("<br />", startNo3);
					String seiseki;

					// The going cell holds three lines; the third one is used.
					int startNo4 = str1.indexOf("<td class=\"txC\">", endNo2);		// 馬場
					int endNo21 = str1.indexOf("<br />", startNo4);
					// The going record is the text after the second <br /> up to </td>.
					int endNo22 = str1.indexOf("<br />", endNo21 + 1);
					int endNo23 = str1.indexOf("</td>", endNo22 + 1);
					String baba_seiseki;

					// The course record is the first line of the next txC cell.
					int startNo5 = str1.indexOf("<td class=\"txC\">", startNo4+1);	// コース
					int endNo3 = str1.indexOf("<br />", startNo5);
					String course_seiseki;

					int startNo6 = str1.indexOf("<td class=\"txC\">", endNo3);		// 距離別
					// The distance cell holds three records separated by <br />, one per distance
					// group, stored in order 1, 2, 3.
					int startNo7 = str1.indexOf("<td class=\"txC\">", startNo6+1);
					int endNo4 = str1.indexOf("<br />", startNo7);
					int endNo5 = str1.indexOf("<br />", endNo4+1);
					int endNo6 = str1.indexOf("</td>", endNo5+1);
					String kyori_seiseki1;
					String kyori_seiseki2;
					String kyori_seiseki3;

					// The times cell, with class noBdrR, holds three times in the same order; 20
					// is one past the 19-character tag.
					int startNo8 = str1.indexOf("<td class=\"noBdrR\">", endNo6);	// 距離別タイム
					int endNo7 = str1.indexOf("<br />", startNo8);
					int endNo8 = str1.indexOf("<br />", endNo7+1);
					int endNo9 = str1.indexOf("</td>", endNo8+1);
					String kyori_time1;
					String kyori_time2;
					String kyori_time3;

					if (i == startNo1){
						// The same 29-character offset as in the race card.
						umaban = str1.substring(startNo1 + 29, endNo1); 		//馬番
						seiseki = str1.substring(startNo3 + 17, endNo2);		//年度成績
						baba_seiseki = str1.substring(endNo22 + 7, endNo23);	//馬場成績
						course_seiseki = str1.substring(startNo5 + 17, endNo3);	//コース成績
						kyori_seiseki1 = str1.substring(startNo7 + 17, endNo4);	//距離成績1
						kyori_seiseki2 = str1.substring(endNo4 + 7, endNo5);		//距離成績2
						kyori_seiseki3 = str1.substring(endNo5 + 7, endNo6);		//距離成績3
						kyori_time1 = str1.substring(startNo8 + 20, endNo7);		//距離タイム1
						kyori_time2 = str1.substring(endNo7 + 7, endNo8);		//距離タイム2
						kyori_time3 = str1.substring(endNo8 + 7, endNo9);		//距離タイム3

						// A value wrapped in a link keeps only the link text.
						if (seiseki.indexOf("<a") != -1) {
							seiseki = seiseki.substring(seiseki.indexOf(">") + 1, seiseki.indexOf("</a>"));
						}
						if (baba_seiseki.indexOf("<a") != -1) {
							baba_seiseki = baba_seiseki.substring(baba_seiseki.indexOf(">") + 1, baba_seiseki.indexOf("</a>"));
						}
						if (course_seiseki.indexOf("<a") != -1) {
							course_seiseki = course_seiseki.substring(course_seiseki.indexOf(">") + 1, course_seiseki.indexOf("</a>"));
						}
						if (kyori_seiseki1.indexOf("<a") != -1) {
							kyori_seiseki1 = kyori_seiseki1.substring(kyori_seiseki1.indexOf(">") + 1, kyori_seiseki1.indexOf("</a>"));
						}
						if (kyori_seiseki2.indexOf("<a") != -1) {
							kyori_seiseki2 = kyori_seiseki2.substring(kyori_seiseki2.indexOf(">") + 1, kyori_seiseki2.indexOf("</a>"));
						}
						if (kyori_seiseki3.indexOf("<a") != -1) {
							kyori_seiseki3 = kyori_seiseki3.substring(kyori_seiseki3.indexOf(">") + 1, kyori_seiseki3.indexOf("</a>"));
						}
						// A linked time keeps only the text before the first "(".
						if (kyori_time1.indexOf("<a") != -1) {
							kyori_time1 = kyori_time1.substring(kyori_time1.indexOf(">") + 1, kyori_time1.indexOf("("));
						}
						if (kyori_time2.indexOf("<a") != -1) {
							kyori_time2 = kyori_time2.substring(kyori_time2.indexOf(">") + 1, kyori_time2.indexOf("("));
						}
						if (kyori_time3.indexOf("<a") != -1) {
							kyori_time3 = kyori_time3.substring(kyori_time3.indexOf(">") + 1, kyori_time3.indexOf("("));
						}
						// Times are later compared as strings. A time with no minute part, such as
						// 59.8, becomes 0.59.8, which sorts before 1.10.2; only the first time
						// column gets this adjustment.
						if (kyori_time1.startsWith("5")) {
							kyori_time1 = "0." + kyori_time1;
						}

						// Stored order: [0] horse number, [1] season record, [2] course record,
						// [3] to [5] distance records, [6] to [8] distance times, [9] going
						// record. The ranking code reads these fixed indices.
						array_1a = new ArrayList<String>();
						array_1a.add(umaban);
						array_1a.add(seiseki);
						array_1a.add(course_seiseki);
						array_1a.add(kyori_seiseki1);
						array_1a.add(kyori_seiseki2);
						array_1a.add(kyori_seiseki3);
						array_1a.add(kyori_time1);
						array_1a.add(kyori_time2);
						array_1a.add(kyori_time3);
						array_1a.add(baba_seiseki);
						// One list per matched horse, so array_1's size is the number of horses on
						// page one.
						array_1.add(array_1a);
					}

				}

				// On page two each horse-number cell is followed by a linked cell and then five
				// cells, the oldest past run first.
				for (int i=0; i<str2.length(); i++) {
					int startNo1 = str2.indexOf("<td class=\"txC fntB\">", i);	// 馬番号
					// The same chained search as for page one, one horse per horse-number cell.
					int endNo1 = str2.indexOf("</strong>", startNo1);
					String umaban;

					int startNo2 = str2.indexOf("<td class=\"txC\"><a href", endNo1);	// 過去５走成績
					// Each cell's text starts 4 characters after "<td", so it still holds the rest
					// of the tag. The "red" test and the denmaCk search depend on that.
					int startNo3 = str2.indexOf("<td", startNo2 + 1);
					int endNo2 = str2.indexOf("</td>", startNo3);
					String mae5;

					int startNo4 = str2.indexOf("<td", endNo2);
					int endNo3 = str2.indexOf("</td>", startNo4);
					String mae4;

					int startNo5 = str2.indexOf("<td", endNo3);
					int endNo4 = str2.indexOf("</td>", startNo5);
					String mae3;

					int startNo6 = str2.indexOf("<td", endNo4);
					int endNo5 = str2.indexOf("</td>", startNo6);
					String mae2;

					int startNo7 = str2.indexOf("<td", endNo5);
					int endNo6 = str2.indexOf("</td>", startNo7);
					String mae1;

					if (i == startNo1){
						// The horse number uses the same 29-character offset.
						umaban = str2.substring(startNo1 + 29, endNo1); 		//馬番
						mae5 = str2.substring(startNo3+4, endNo2);	//５走前成績
						// An empty cell, or one that contains "red", becomes －, which later counts
						// as a missing run.
						if(mae5.equals("")){
							mae5 = "－";
						}else if(mae5.indexOf("red")!=-1){
							mae5 = "－";
						}else{
							// Builds distance/time/popularity/finish, for example A/B/3人/5. The
							// later popularity parse takes the number between the second slash and
							// 人, so distance and time must not contain a slash.
							String mae5_kyori = mae5.substring(mae5.indexOf(") ")+2, mae5.indexOf("<br />"));	//５走前距離
							String mae5_time = mae5.substring(mae5.indexOf("<br />\n<strong>")+15, mae5.indexOf("</strong>",mae5.indexOf("<br />\n<strong>")+1));	//５走前タイム
							String mae5_ninki = mae5.substring(mae5.indexOf("(",mae5.indexOf("]"))+1, mae5.indexOf(")",mae5.indexOf("]")));//５走前人気
							String mae5_chaku = mae5.substring(mae5.indexOf("denmaCk")+11, mae5.indexOf("\"><a"));//５走前着順
							mae5 = mae5_kyori + "/" + mae5_time + "/" + mae5_ninki + "/" + mae5_chaku;
						}
						// The older runs are cut the same way, each cell starting after the end of
						// the previous one.
						mae4 = str2.substring(startNo4+4, endNo3);	//４走前成績
						if(mae4.equals("")){
							mae4 = "－";
						}else if(mae4.indexOf("red")!=-1){
							mae4 = "－";
						}else{
						 	String mae4_kyori = mae4.substring(mae4.indexOf(") ")+2, mae4.indexOf("<br />"));	//４走前距離
							String mae4_time = mae4.substring(mae4.indexOf("<br />\n<strong>")+15, mae4.indexOf("</strong>",mae4.indexOf("<br />\n<strong>")+1));	//４走前タイム
							String mae4_ninki = mae4.substring(mae4.indexOf("(",mae4.indexOf("]"))+1, mae4.indexOf(")",mae4.indexOf("]")));//４走前人気
							String mae4_chaku = mae4.substring(mae4.indexOf("denmaCk")+11, mae4.indexOf("\"><a"));//４走前着順
							mae4 = mae4_kyori + "/" + mae4_time + "/" + mae4_ninki + "/" + mae4_chaku;
						}
						mae3 = str2.substring(startNo5+4, endNo4);	//３走前成績
						if(mae3.equals("")){
							mae3 = "－";
						}else if(mae3.indexOf("red")!=-1){
							mae3 = "－";
						}else{
						 	String mae3_kyori = mae3.substring(mae3.indexOf(") ")+2, mae3.indexOf("<br />"));	//３走前距離
							String mae3_time = mae3.substring(mae3.indexOf("<br />\n<strong>")+15, mae3.indexOf("</strong>",mae3.indexOf("<br />\n<strong>")+1));	//３走前タイム
							String mae3_ninki = mae3.substring(mae3.indexOf("(",mae3.indexOf("]"))+1, mae3.indexOf(")",mae3.indexOf("]")));//３走前人気
							String mae3_chaku = mae3.substring(mae3.indexOf("denmaCk")+11, mae3.indexOf("\"><a"));//３走前着順
							mae3 = mae3_kyori + "/" + mae3_time + "/" + mae3_ninki + "/" + mae3_chaku;
						}
						mae2 = str2.substring(startNo6+4, endNo5);	//２走前成績
						if(mae2.equals("")){
							mae2 = "－";
						}else if(mae2.indexOf("red")!=-1){
							mae2 = "－";
						}else{
						 	String mae2_kyori = mae2.substring(mae2.indexOf(") ")+2, mae2.indexOf("<br />"));	//２走前距離
							String mae2_time = mae2.substring(mae2.indexOf("<br />\n<strong>")+15, mae2.indexOf("</strong>",mae2.indexOf("<br />\n<strong>")+1));	//２走前タイム
							String mae2_ninki = mae2.substring(mae2.indexOf("(",mae2.indexOf("]"))+1, mae2.indexOf(")",mae2.indexOf("]")));//２走前人気
							String mae2_chaku = mae2.substring(mae2.indexOf("denmaCk")+11, mae2.indexOf("\"><a"));//２走前着順
							mae2 = mae2_kyori + "/" + mae2_time + "/" + mae2_ninki + "/" + mae2_chaku;
						}
						mae1 = str2.substring(startNo7+4, endNo6);	//１走前成績
						if(mae1.equals("")){
							mae1 = "－";
						}else if(mae1.indexOf("red")!=-1){
							mae1 = "－";
						}else{
							String mae1_kyori = mae1.substring(mae1.indexOf(") ")+2, mae1.indexOf("<br />"));	//１走前距離
							String mae1_time = mae1.substring(mae1.indexOf("<br />\n<strong>")+15, mae1.indexOf("</strong>",mae1.indexOf("<br />\n<strong>")+1));	//１走前タイム
							String mae1_ninki = mae1.substring(mae1.indexOf("(",mae1.indexOf("]"))+1, mae1.indexOf(")",mae1.indexOf("]")));//１走前人気
							String mae1_chaku = mae1.substring(mae1.indexOf("denmaCk")+11, mae1.indexOf("\"><a"));//１走前着順
							mae1 = mae1_kyori + "/" + mae1_time + "/" + mae1_ninki + "/" + mae1_chaku;
						}

						// Stored order: horse number, then five runs ago through the last run.
						array_2a = new ArrayList<String>();
						array_2a.add(umaban);
						array_2a.add(mae5);
						array_2a.add(mae4);
						array_2a.add(mae3);
						array_2a.add(mae2);
						array_2a.add(mae1);
						array_2.add(array_2a);
					}

				}

				// Page three uses the same five-cell walk as page two but extracts different
				// values.
				for (int i=0; i<str3.length(); i++) {
					int startNo1 = str3.indexOf("<td class=\"txC fntB\">", i);	// 馬番号
					int endNo1 = str3.indexOf("</strong>", startNo1);
					String umaban;

					int startNo2 = str3.indexOf("<td class=\"txC\"><a href", endNo1);	// 過去５走成績
					int startNo3 = str3.indexOf("<td", startNo2 + 1);
					int endNo2 = str3.indexOf("</td>", startNo3);
					String mae5;

					int startNo4 = str3.indexOf("<td", endNo2);
					int endNo3 = str3.indexOf("</td>", startNo4);
					String mae4;

					int startNo5 = str3.indexOf("<td", endNo3);
					int endNo4 = str3.indexOf("</td>", startNo5);
					String mae3;

					int startNo6 = str3.indexOf("<td", endNo4);
					int endNo5 = str3.indexOf("</td>", startNo6);
					String mae2;

					int startNo7 = str3.indexOf("<td", endNo5);
					int endNo6 = str3.indexOf("</td>", startNo7);
					String mae1;

					if (i == startNo1){
						// The horse number uses the same offset, so array_3 row i pairs with
						// array_2 row i.
						umaban = str3.substring(startNo1 + 29, endNo1); 		//馬番
						mae5 = str3.substring(startNo3+4, endNo2);	//５走前成績
						if(mae5.equals("")){
							mae5 = "－";
						}else if(mae5.indexOf("red")!=-1){
							mae5 = "－";
						}else{
							// The closing-speed text runs from 7 characters past </div> up to the
							// next <br />.
							String mae5_agari3f = mae5.substring(mae5.indexOf("</div>")+7, mae5.indexOf("<br />",mae5.indexOf("</div>")));	//５走前上り３Ｆ
							String mae5_chakusa = "";
							// Both branches read the text of the first <strong> after </div>. When
							// that strong tag does not follow a closing link and a newline, the
							// margin gets a leading minus sign.
							if(mae5.indexOf("</a>\n<strong>")!=-1) {
								mae5_chakusa = mae5.substring(mae5.indexOf("<strong>", mae5.indexOf("</div>"))+8 ,mae5.indexOf("</strong>",mae5.indexOf("</div>")));	//５走前着差
							}else {
								mae5_chakusa = "-" + mae5.substring(mae5.indexOf("<strong>", mae5.indexOf("</div>"))+8 ,mae5.indexOf("</strong>",mae5.indexOf("</div>")));	//５走前着差
							}

							// The position text runs from 7 characters past the first <br /> up to
							// " ["; the stored value is speed/margin/position.
							String mae5_ichidori = mae5.substring(mae5.indexOf("<br />")+7, mae5.indexOf(" ["));//５走前位置取り
							mae5 = mae5_agari3f + "/" + mae5_chakusa + "/" + mae5_ichidori;
						}
						mae4 = str3.substring(startNo4+4, endNo3);	//４走前成績
						if(mae4.equals("")){
							mae4 = "－";
						}else if(mae4.indexOf("red")!=-1){
							mae4 = "－";
						}else{
							String mae4_agari3f = mae4.substring(mae4.indexOf("</div>")+7, mae4.indexOf("<br />",mae4.indexOf("</div>")));	//４走前上り３Ｆ
							String mae4_chakusa = "";
							if(mae4.indexOf("</a>\n<strong>")!=-1) {
								mae4_chakusa = mae4.substring(mae4.indexOf("<strong>", mae4.indexOf("</div>"))+8 ,mae4.indexOf("</strong>",mae4.indexOf("</div>")));	//４走前着差
							}else {
								mae4_chakusa = "-" + mae4.substring(mae4.indexOf("<strong>", mae4.indexOf("</div>"))+8 ,mae4.indexOf("</strong>",mae4.indexOf("</div>")));	//４走前着差
							}

							String mae4_ichidori = mae4.substring(mae4.indexOf("<br />")+7, mae4.indexOf(" ["));//４走前位置取り
							mae4 = mae4_agari3f + "/" + mae4_chakusa + "/" + mae4_ichidori;

						}
						mae3 = str3.substring(startNo5+4, endNo4);	//３走前成績
						if(mae3.equals("")){
							mae3 = "－";
						}else if(mae3.indexOf("red")!=-1){
							mae3 = "－";
						}else{
							String mae3_agari3f = mae3.substring(mae3.indexOf("</div>")+7, mae3.indexOf("<br />",mae3.indexOf("</div>")));	//３走前上り３Ｆ
							String mae3_chakusa = "";
							if(mae3.indexOf("</a>\n<strong>")!=-1) {
								mae3_chakusa = mae3.substring(mae3.indexOf("<strong>", mae3.indexOf("</div>"))+8 ,mae3.indexOf("</strong>",mae3.indexOf("</div>")));	//３走前着差
							}else {
								mae3_chakusa = "-" + mae3.substring(mae3.indexOf("<strong>", mae3.indexOf("</div>"))+8 ,mae3.indexOf("</strong>",mae3.indexOf("</div>")));	//３走前着差
							}
							String mae3_ichidori = mae3.substring(mae3.indexOf("<br />")+7, mae3.indexOf(" ["));//３走前位置取り
							mae3 = mae3_agari3f + "/" + mae3_chakusa + "/" + mae3_ichidori;
						}
						mae2 = str3.substring(startNo6+4, endNo5);	//２走前成績
						if(mae2.equals("")){
							mae2 = "－";
						}else if(mae2.indexOf("red")!=-1){
							mae2 = "－";
						}else{
							String mae2_agari3f = mae2.substring(mae2.indexOf("</div>")+7, mae2.indexOf("<br />",mae2.indexOf("</div>")));	//２走前上り３Ｆ
							String mae2_chakusa = "";
							if(mae2.indexOf("</a>\n<strong>")!=-1) {
								mae2_chakusa = mae2.substring(mae2.indexOf("<strong>", mae2.indexOf("</div>"))+8 ,mae2.indexOf("</strong>",mae2.indexOf("</div>")));	//２走前着差
							}else {
								mae2_chakusa = "-" + mae2.substring(mae2.indexOf("<strong>", mae2.indexOf("</div>"))+8 ,mae2.indexOf("</strong>",mae2.indexOf("</div>")));	//２走前着差
							}
							String mae2_ichidori = mae2.substring(mae2.indexOf("<br />")+7, mae2.indexOf(" ["));//２走前位置取り
							mae2 = mae2_agari3f + "/" + mae2_chakusa + "/" + mae2_ichidori;
						}
						mae1 = str3.substring(startNo7+4, endNo6);	//１走前成績
						if(mae1.equals("")){
							mae1 = "－";
						}else if(mae1.indexOf("red")!=-1){
							mae1 = "－";
						}else{
							String mae1_agari3f = mae1.substring(mae1.indexOf("</div>")+7, mae1.indexOf("<br />",mae1.indexOf("</div>")));	//１走前上り３Ｆ
							String mae1_chakusa = "";
							if(mae1.indexOf("</a>\n<strong>")!=-1) {
								mae1_chakusa = mae1.substring(mae1.indexOf("<strong>", mae1.indexOf("</div>"))+8 ,mae1.indexOf("</strong>",mae1.indexOf("</div>")));	//１走前着差
							}else {
								mae1_chakusa = "-" + mae1.substring(mae1.indexOf("<strong>", mae1.indexOf("</div>"))+8 ,mae1.indexOf("</strong>",mae1.indexOf("</div>")));	//１走前着差
							}

							String mae1_ichidori = mae1.substring(mae1.indexOf("<br />")+7, mae1.indexOf(" ["));//１走前位置取り
							mae1 = mae1_agari3f + "/" + mae1_chakusa + "/" + mae1_ichidori;
						}

						// Same layout as array_2: the horse number, then the five runs, oldest
						// first.
						array_3a = new ArrayList<String>();
						array_3a.add(umaban);
						array_3a.add(mae5);
						array_3a.add(mae4);
						array_3a.add(mae3);
						array_3a.add(mae2);
						array_3a.add(mae1);
						array_3.add(array_3a);
					}

				}


				// Rebuilt from scratch on every prediction; only the first factor loop adds rows.
				DefaultTableModel model_1 = (DefaultTableModel)table_1.getModel();
				model_1.setRowCount(0);

				/// 馬券予想印
				// 馬券ランク順位
				String rank_baken ="";
				// Column 1 comes from the season record, a dot-separated count of firsts, seconds,
				// thirds and other finishes.
				for(int i=0; i<array_1.size(); i++) {
					String seiseki = array_1.get(i).get(1);
					// The four counts sit before the first dot, between the first and second dots,
					// between the second and third dots, and after the third dot.
					int startNo1 = 0;
					int endNo1 = seiseki.indexOf(".");
					int startNo2 = endNo1 + 1;
					int endNo2 = seiseki.indexOf(".", startNo2);
					int startNo3 = endNo2 + 1;
					int endNo3 = seiseki.indexOf(".", startNo3);
					int startNo4 = endNo3 + 1;
					int endNo4 = seiseki.length();

					int icchaku = Integer.parseInt(seiseki.substring(startNo1, endNo1));
					int nichaku = Integer.parseInt(seiseki.substring(startNo2, endNo2));
					int sanchaku = Integer.parseInt(seiseki.substring(startNo3, endNo3));
					int chakugai = Integer.parseInt(seiseki.substring(startNo4, endNo4));


					double bakenritsu = 0;
					if((icchaku+nichaku+sanchaku+chakugai) != 0) {
						bakenritsu = (double)(icchaku + nichaku + sanchaku) / (icchaku + nichaku + sanchaku + chakugai) * 100;
					}else {
						bakenritsu = 0;
					}

					// A scratched horse rates 0 and so gets no mark.
					if ("競走除外".equals(table.getValueAt(i, 3)) || "出走取消".equals(table.getValueAt(i, 3))) {
						bakenritsu = 0;
					}

					if(bakenritsu >= 85) {
						rank_baken = "◎";
					}else if(bakenritsu >= 70 && bakenritsu < 85) {
						rank_baken = "\u25EF";
					}else if(bakenritsu >= 50 && bakenritsu < 70) {
						rank_baken = "△";
					}else {
						rank_baken = "";
					}

					// Rows are created here, so this loop must run before the other factor loops
					// write their columns.
					model_1.setRowCount(i + 1);
					model_1.setValueAt(array_1.get(i).get(0), i, 0);
					model_1.setValueAt(rank_baken, i, 1);

				}

				//コース適性ランク順位
				String rank_course = "";
				// Column 2 applies the same rate and thresholds to the course record.
				for(int i=0; i<array_1.size(); i++) {
					String course_seiseki = array_1.get(i).get(2);
					int startNo1 = 0;
					int endNo1 = course_seiseki.indexOf(".");
					int startNo2 = endNo1 + 1;
					int endNo2 = course_seiseki.indexOf(".", startNo2);
					int startNo3 = endNo2 + 1;
					int endNo3 = course_seiseki.indexOf(".", startNo3);
					int startNo4 = endNo3 + 1;
					int endNo4 = course_seiseki.length();

					int icchaku = Integer.parseInt(course_seiseki.substring(startNo1, endNo1));
					int nichaku = Integer.parseInt(course_seiseki.substring(startNo2, endNo2));
					int sanchaku = Integer.parseInt(course_seiseki.substring(startNo3, endNo3));
					int chakugai = Integer.parseInt(course_seiseki.substring(startNo4, endNo4));

					double course_bakenritsu = 0;
					if((icchaku+nichaku+sanchaku+chakugai) != 0) {
						course_bakenritsu = (double)(icchaku + nichaku + sanchaku) / (icchaku + nichaku + sanchaku + chakugai) * 100;
					}else {
						course_bakenritsu = 0;
					}

					// As in column 1, a scratched horse is forced to 0.
					if ("競走除外".equals(table.getValueAt(i, 3)) || "出走取消".equals(table.getValueAt(i, 3))) {
						course_bakenritsu = 0;
					}

					if(course_bakenritsu >= 85) {
						rank_course = "◎";
					}else if(course_bakenritsu >= 70 && course_bakenritsu < 85) {
						rank_course = "\u25EF";
					}else if(course_bakenritsu >= 50 && course_bakenritsu < 70) {
						rank_course = "△";
					}else {
						rank_course = "";
					}

					model_1.setValueAt(rank_course, i, 2);

				}


				//馬場適性ランク順位
				String rank_baba = "";
				// Column 13 applies the same rate and thresholds to the going record.
				for(int i=0; i<array_1.size(); i++) {
					String baba_seiseki = array_1.get(i).get(9);
					int startNo1 = 0;
					int endNo1 = baba_seiseki.indexOf(".");
					int startNo2 = endNo1 + 1;
					int endNo2 = baba_seiseki.indexOf(".", startNo2);
					int startNo3 = endNo2 + 1;
					int endNo3 = baba_seiseki.indexOf(".", startNo3);
					int startNo4 = endNo3 + 1;
					int endNo4 = baba_seiseki.length();

					int icchaku = Integer.parseInt(baba_seiseki.substring(startNo1, endNo1));
					int nichaku = Integer.parseInt(baba_seiseki.substring(startNo2, endNo2));
					int sanchaku = Integer.parseInt(baba_seiseki.substring(startNo3, endNo3));
					int chakugai = Integer.parseInt(baba_seiseki.substring(startNo4, endNo4));

					double baba_bakenritsu = 0;
					if((icchaku+nichaku+sanchaku+chakugai) != 0) {
						baba_bakenritsu = (double)(icchaku + nichaku + sanchaku) / (icchaku + nichaku + sanchaku + chakugai) * 100;
					}else {
						baba_bakenritsu = 0;
					}

					// A scratched horse is forced to 0 here as well.
					if ("競走除外".equals(table.getValueAt(i, 3)) || "出走取消".equals(table.getValueAt(i, 3))) {
						baba_bakenritsu = 0;
					}

					if(baba_bakenritsu >= 85) {
						rank_baba = "◎";
					}else if(baba_bakenritsu >= 70 && baba_bakenritsu < 85) {
						rank_baba = "\u25EF";
					}else if(baba_bakenritsu >= 50 && baba_bakenritsu < 70) {
						rank_baba = "△";
					}else {
						rank_baba = "";
					}

					model_1.setValueAt(rank_baba, i, 13);

				}


				//距離適性ランク順位
				int startNo = str1.indexOf("<p id=\"raceTitMeta\" class=\"fntSS gryB\">");
				int endNo = str1.indexOf(" <span>",startNo);
				// The distance text of this race from page one, up to the first " <span>".
				String distance = str1.substring(startNo+39, endNo);

				int start1 = str1.indexOf("<!--- CONTENTS -->");
				// The three distance-group labels come from the header cell after the one that
				// starts with GI. They follow the same order as each horse's three distance
				// records and times.
				int start2 = str1.indexOf("<th class=\"txC\">GI", start1);
				int start3 = str1.indexOf("<th class=\"txC\">", start2 + 1);
				int end1 = str1.indexOf("<br />",start3);
				int end2 = str1.indexOf("<br />",end1 + 1);
				int end3 = str1.indexOf("</th>",end2 + 1);

				// Each label starts one character past the previous tag or <br />, matching the
				// offsets used for the records.
				String distance1 = str1.substring(start3 + 17, end1);
				String distance2 = str1.substring(end1 + 7, end2);
				String distance3 = str1.substring(end2 + 7, end3);


				// 距離適性ランク順位
				String rank_kyori= "";
				for(int i=0; i<array_1.size(); i++) {
					String kyori_seiseki2 ="";
					// The group whose label ends the race distance text is chosen. The middle
					// group is checked first and is also the fallback when none match.
					if(distance.endsWith(distance2)) {
						kyori_seiseki2 = array_1.get(i).get(4);
					}else if(distance.endsWith(distance1)) {
						kyori_seiseki2 = array_1.get(i).get(3);
					}else if(distance.endsWith(distance3)) {
						kyori_seiseki2 = array_1.get(i).get(5);
					}else {
						kyori_seiseki2 = array_1.get(i).get(4);
					}
					int startNo1 = 0;
					int endNo1 = kyori_seiseki2.indexOf(".");
					int startNo2 = endNo1 + 1;
					int endNo2 = kyori_seiseki2.indexOf(".", startNo2);
					int startNo3 = endNo2 + 1;
					int endNo3 = kyori_seiseki2.indexOf(".", startNo3);
					int startNo4 = endNo3 + 1;
					int endNo4 = kyori_seiseki2.length();

					int icchaku = Integer.parseInt(kyori_seiseki2.substring(startNo1, endNo1));
					int nichaku = Integer.parseInt(kyori_seiseki2.substring(startNo2, endNo2));
					int sanchaku = Integer.parseInt(kyori_seiseki2.substring(startNo3, endNo3));
					int chakugai = Integer.parseInt(kyori_seiseki2.substring(startNo4, endNo4));

					double kyori_bakenritsu = 0;
					if((icchaku+nichaku+sanchaku+chakugai) != 0) {
						kyori_bakenritsu = (double)(icchaku + nichaku + sanchaku) / (icchaku + nichaku + sanchaku + chakugai) * 100;
					}else {
						kyori_bakenritsu = 0;
					}

					// A scratched horse is forced to 0 before marking.
					if ("競走除外".equals(table.getValueAt(i, 3)) || "出走取消".equals(table.getValueAt(i, 3))) {
						kyori_bakenritsu = 0;
					}

					if(kyori_bakenritsu >= 85) {
						rank_kyori = "◎";
					}else if(kyori_bakenritsu >= 70 && kyori_bakenritsu < 85) {
						rank_kyori = "\u25EF";
					}else if(kyori_bakenritsu >= 50 && kyori_bakenritsu < 70) {
						rank_kyori = "△";
					}else {
						rank_kyori = "";
					}

					// Column 3 gets the mark for the matching distance group.
					model_1.setValueAt(rank_kyori, i, 3);

				}

				String rank_kyori1= "";
				for(int i=0; i<array_1.size(); i++) {
					String kyori_seiseki1 ="";
					String kyori_seiseki3 ="";
					// The two records not chosen for column 3 are taken, with the same
					// middle-group fallback.
					if(distance.endsWith(distance2)) {
						kyori_seiseki1 = array_1.get(i).get(3);
						kyori_seiseki3 = array_1.get(i).get(5);
					}else if(distance.endsWith(distance1)) {
						kyori_seiseki1 = array_1.get(i).get(4);
						kyori_seiseki3 = array_1.get(i).get(5);
					}else if(distance.endsWith(distance3)) {
						kyori_seiseki1 = array_1.get(i).get(3);
						kyori_seiseki3 = array_1.get(i).get(4);
					}else {
						kyori_seiseki1 = array_1.get(i).get(3);
						kyori_seiseki3 = array_1.get(i).get(5);
					}
					int startNo1 = 0;
					int endNo1 = kyori_seiseki1.indexOf(".");
					int startNo2 = endNo1 + 1;
					int endNo2 = kyori_seiseki1.indexOf(".", startNo2);
					int startNo3 = endNo2 + 1;
					int endNo3 = kyori_seiseki1.indexOf(".", startNo3);
					int startNo4 = endNo3 + 1;
					int endNo4 = kyori_seiseki1.length();

					int icchaku = Integer.parseInt(kyori_seiseki1.substring(startNo1, endNo1));
					int nichaku = Integer.parseInt(kyori_seiseki1.substring(startNo2, endNo2));
					int sanchaku = Integer.parseInt(kyori_seiseki1.substring(startNo3, endNo3));
					int chakugai = Integer.parseInt(kyori_seiseki1.substring(startNo4, endNo4));

					double kyori_bakenritsu1 = 0;
					if((icchaku+nichaku+sanchaku+chakugai) != 0) {
						kyori_bakenritsu1 = (double)(icchaku + nichaku + sanchaku) / (icchaku + nichaku + sanchaku + chakugai) * 100/2;
					}else {
						kyori_bakenritsu1 = 0;
					}

					if ("競走除外".equals(table.getValueAt(i, 3)) || "出走取消".equals(table.getValueAt(i, 3))) {
						kyori_bakenritsu1 = 0;
					}

					int startNo11 = 0;
					int endNo11 = kyori_seiseki3.indexOf(".");
					int startNo21 = endNo11 + 1;
					int endNo21 = kyori_seiseki3.indexOf(".", startNo21);
					int startNo31 = endNo21 + 1;
					int endNo31 = kyori_seiseki3.indexOf(".", startNo31);
					int startNo41 = endNo31 + 1;
					int endNo41 = kyori_seiseki3.length();

					int icchaku1 = Integer.parseInt(kyori_seiseki3.substring(startNo11, endNo11));
					int nichaku1 = Integer.parseInt(kyori_seiseki3.substring(startNo21, endNo21));
					int sanchaku1 = Integer.parseInt(kyori_seiseki3.substring(startNo31, endNo31));
					int chakugai1 = Integer.parseInt(kyori_seiseki3.substring(startNo41, endNo41));

					double kyori_bakenritsu2 = 0;
					if((icchaku1+nichaku1+sanchaku1+chakugai1) != 0) {
						kyori_bakenritsu2 = (double)(icchaku1 + nichaku1 + sanchaku1) / (icchaku1 + nichaku1 + sanchaku1 + chakugai1) * 100/2;
					}else {
						kyori_bakenritsu2 = 0;
					}

					if ("競走除外".equals(table.getValueAt(i, 3)) || "出走取消".equals(table.getValueAt(i, 3))) {
						kyori_bakenritsu2 = 0;
					}

					// The combined value uses the same 85, 70 and 50 thresholds as a single rate.
					double kyori_bakenritsu3 = kyori_bakenritsu1 + kyori_bakenritsu2;

					if(kyori_bakenritsu3 >= 85) {
						rank_kyori1 = "◎";
					}else if(kyori_bakenritsu3 >= 70 && kyori_bakenritsu3 < 85) {
						rank_kyori1 = "\u25EF";
					}else if(kyori_bakenritsu3 >= 50 && kyori_bakenritsu3 < 70) {
						rank_kyori1 = "△";
					}else {
						rank_kyori1 = "";
					}

					model_1.setValueAt(rank_kyori1, i, 4);

				}

				// 持ち時計ランク順位
				String rank_time = "";
				// Column 5 ranks each horse by its time in the matching distance group.
				int[] order = new int[array_1.size()];

				for (int i=0; i<array_1.size(); i++) {
					// Ranks start at 1 and grow with each faster horse.
					order[i] = 1;
					if(distance.endsWith(distance2)) {
						// A missing time or a scratched horse is placed last, at the field size.
						if(array_1.get(i).get(7).equals("－") || "競走除外".equals(table.getValueAt(i, 3)) || "出走取消".equals(table.getValueAt(i, 3))) {
							order[i] = array_1.size();
						}else {
							for(int j=0; j<array_1.size(); j++) {
								if(!array_1.get(i).get(7).equals("－")) {
									// The rank is 1 plus the number of horses whose time string
									// sorts lower, so ties share a rank. The string "－" sorts
									// after ASCII digits by char code, so a missing time never
									// counts as faster.
									if (array_1.get(j).get(7).compareTo(array_1.get(i).get(7)) < 0) {
										order[i]++;
									}
								}
							}
						}
					}else if(distance.endsWith(distance1)) {
						// Distance group 1 uses time index 6.
						if(array_1.get(i).get(6).equals("－") || "競走除外".equals(table.getValueAt(i, 3)) || "出走取消".equals(table.getValueAt(i, 3))) {
							order[i] = array_1.size();
						}else {
							for(int j=0; j<array_1.size(); j++) {
								if(!array_1.get(i).get(6).equals("－")) {
									if (array_1.get(j).get(6).compareTo(array_1.get(i).get(6)) < 0) {
										order[i]++;
									}
								}
							}
						}
					}else if(distance.endsWith(distance3)) {
						// Distance group 3 uses time index 8.
						if(array_1.get(i).get(8).equals("－") || "競走除外".equals(table.getValueAt(i, 3)) || "出走取消".equals(table.getValueAt(i, 3))) {
							order[i] = array_1.size();
						}else {
							for(int j=0; j<array_1.size(); j++) {
								if(!array_1.get(i).get(8).equals("－")) {
									if (array_1.get(j).get(8).compareTo(array_1.get(i).get(8)) < 0) {
										order[i]++;
									}
								}
							}
						}
					}else {
						// With no matching group, time index 7 is used, the same as for group 2.
						if(array_1.get(i).get(7).equals("－") || "競走除外".equals(table.getValueAt(i, 3)) || "出走取消".equals(table.getValueAt(i, 3))) {
							order[i] = array_1.size();
						}else {
							for(int j=0; j<array_1.size(); j++) {
								if(!array_1.get(i).get(7).equals("－")) {
									if (array_1.get(j).get(7).compareTo(array_1.get(i).get(7)) < 0) {
										order[i]++;
									}
								}
							}
						}
					}

					if(order[i] <= 2) {
						rank_time = "◎";
					}else if(order[i] >2 && order[i] <= 4) {
						rank_time = "\u25EF";
					}else if(order[i] > 4 && order[i] <= 7) {
						rank_time = "△";
					}else {
						rank_time = "";
					}
					model_1.setValueAt(rank_time, i, 5);
				}


				// 持ち時計（補正）ランク順位
				String rank_time1 = "";
				// Column 6 averages each horse's ranks over the two other distance groups' times.
				int[] order1 = new int[array_1.size()];
				int[] order2 = new int[array_1.size()];
				double[] order3 = new double[array_1.size()];

				for (int i=0; i<array_1.size(); i++) {
					order1[i] = 1;
					order2[i] = 1;
					// For group 2 the other times are at indices 6 and 8.
					if(distance.endsWith(distance2)) {
						if("競走除外".equals(table.getValueAt(i, 3)) || "出走取消".equals(table.getValueAt(i, 3))) {
							order1[i] = array_1.size();
						}else {
							if(array_1.get(i).get(6).equals("－")) {
								// A horse with no time there gets a middle rank of half the field
								// plus 2, so 16 runners give 10. A scratched horse gets the field
								// size.
								order1[i] = array_1.size()/2+2;
							}else {
								for(int j=0; j<array_1.size(); j++) {
									if(!array_1.get(i).get(6).equals("－")) {
										if (array_1.get(j).get(6).compareTo(array_1.get(i).get(6)) < 0) {
											order1[i]++;
										}
									}
								}
							}
						}

						if("競走除外".equals(table.getValueAt(i, 3)) || "出走取消".equals(table.getValueAt(i, 3))) {
							order2[i] = array_1.size();
						}else {
							if(array_1.get(i).get(8).equals("－")) {
								order2[i] = array_1.size()/2+2;
							}else {
								for(int k=0; k<array_1.size(); k++) {
									if(!array_1.get(i).get(8).equals("－")) {
										if (array_1.get(k).get(8).compareTo(array_1.get(i).get(8)) < 0) {
											order2[i]++;
										}
									}
								}
							}
						}

					}else if(distance.endsWith(distance1)) {
						// For group 1 the other times are at indices 7 and 8.
						if("競走除外".equals(table.getValueAt(i, 3)) || "出走取消".equals(table.getValueAt(i, 3))) {
							order1[i] = array_1.size();
						}else {
							if(array_1.get(i).get(7).equals("－")) {
								order1[i] = array_1.size()/2+2;
							}else {
								for(int j=0; j<array_1.size(); j++) {
									if(!array_1.get(i).get(7).equals("－")) {
										if (array_1.get(j).get(7).compareTo(array_1.get(i).get(7)) < 0) {
											order1[i]++;
										}
									}
								}
							}
						}

						if("競走除外".equals(table.getValueAt(i, 3)) || "出走取消".equals(table.getValueAt(i, 3))) {
							order2[i] = array_1.size();
						}else {
							if(array_1.get(i).get(8).equals("－")) {
								order2[i] = array_1.size()/2+2;
							}else {
								for(int k=0; k<array_1.size(); k++) {
									if(!array_1.get(i).get(8).equals("－")) {
										if (array_1.get(k).get(8).compareTo(array_1.get(i).get(8)) < 0) {
											order2[i]++;
										}
									}
								}
							}
						}

					}else if(distance.endsWith(distance3)) {
						// For group 3 the other times are at indices 6 and 7.
						if("競走除外".equals(table.getValueAt(i, 3)) || "出走取消".equals(table.getValueAt(i, 3))) {
							order1[i] = array_1.size();
						}else {
							if(array_1.get(i).get(6).equals("－")) {
								order1[i] = array_1.size()/2+2;
							}else {
								for(int j=0; j<array_1.size(); j++) {
									if(!array_1.get(i).get(6).equals("－")) {
										if (array_1.get(j).get(6).compareTo(array_1.get(i).get(6)) < 0) {
											order1[i]++;
										}
									}
								}
							}
						}

						if("競走除外".equals(table.getValueAt(i, 3)) || "出走取消".equals(table.getValueAt(i, 3))) {
							order2[i] = array_1.size();
						}else {
							if(array_1.get(i).get(7).equals("－")) {
								order2[i] = array_1.size()/2+2;
							}else {
								for(int k=0; k<array_1.size(); k++) {
									if(!array_1.get(i).get(7).equals("－")) {
										if (array_1.get(k).get(7).compareTo(array_1.get(i).get(7)) < 0) {
											order2[i]++;
										}
									}
								}
							}
						}

					}else {
						// With no matching group, indices 6 and 8 are used, as for group 2.
						if("競走除外".equals(table.getValueAt(i, 3)) || "出走取消".equals(table.getValueAt(i, 3))) {
							order1[i] = array_1.size();
						}else {
							if(array_1.get(i).get(6).equals("－")) {
								order1[i] = array_1.size()/2+2;
							}else {
								for(int j=0; j<array_1.size(); j++) {
									if(!array_1.get(i).get(6).equals("－")) {
										if (array_1.get(j).get(6).compareTo(array_1.get(i).get(6)) < 0) {
											order1[i]++;
										}
									}
								}
							}
						}

						if("競走除外".equals(table.getValueAt(i, 3)) || "出走取消".equals(table.getValueAt(i, 3))) {
							order2[i] = array_1.size();
						}else {
							if(array_1.get(i).get(8).equals("－")) {
								order2[i] = array_1.size()/2+2;
							}else {
								for(int k=0; k<array_1.size(); k++) {
									if(!array_1.get(i).get(8).equals("－")) {
										if (array_1.get(k).get(8).compareTo(array_1.get(i).get(8)) < 0) {
											order2[i]++;
										}
									}
								}
							}
						}
					}

					// The two ranks are averaged; 3 and 6 give 4.5, which falls in the △ band
					// above 4 and up to 7.
					order3[i] = (double)(order1[i] + order2[i]) / 2;
					if(order3[i] <= 2) {
						rank_time1 = "◎";
					}else if(order3[i] > 2 && order3[i] <= 4) {
						rank_time1 = "\u25EF";
					}else if(order3[i] > 4 && order3[i] <= 7) {
						rank_time1 = "△";
					}else {
						rank_time1 = "";
					}
					model_1.setValueAt(rank_time1, i, 6);
				}


				// 人気順ランク順位
				String rank_ninki = "";

				// 着順ランク順位
				String rank_chaku = "";

				// Columns 7 and 8 come from page two's past runs. A missing run counts as 99 for
				// both popularity and finish.
				for(int i = 0; i<array_2.size(); i++) {
					String str_mae5 = array_2.get(i).get(1);
					int mae5_ninki = 0;
					int mae5_chaku = 0;
					if(str_mae5.equals("－")) {
						mae5_ninki = 99;
						mae5_chaku = 99;
					}else {
						// A run stored as A/B/3人/5 gives popularity 3 and finish 5.
						mae5_ninki = Integer.parseInt(str_mae5.substring(str_mae5.indexOf("/", str_mae5.indexOf("/") + 1)+ 1, str_mae5.indexOf("人")));
						mae5_chaku = Integer.parseInt(str_mae5.substring(str_mae5.indexOf("人") + 2, str_mae5.length()));
					}

					String str_mae4 = array_2.get(i).get(2);
					int mae4_ninki = 0;
					int mae4_chaku = 0;
					if(str_mae4.equals("－")) {
						mae4_ninki = 99;
						mae4_chaku = 99;
					}else {
						mae4_ninki = Integer.parseInt(str_mae4.substring(str_mae4.indexOf("/", str_mae4.indexOf("/") + 1) + 1, str_mae4.indexOf("人")));
						mae4_chaku = Integer.parseInt(str_mae4.substring(str_mae4.indexOf("人") + 2, str_mae4.length()));
					}

					String str_mae3 = array_2.get(i).get(3);
					int mae3_ninki = 0;
					int mae3_chaku = 0;
					if(str_mae3.equals("－")) {
						mae3_ninki = 99;
						mae3_chaku = 99;
					}else {
						mae3_ninki = Integer.parseInt(str_mae3.substring(str_mae3.indexOf("/", str_mae3.indexOf("/") + 1) + 1, str_mae3.indexOf("人")));
						mae3_chaku = Integer.parseInt(str_mae3.substring(str_mae3.indexOf("人") + 2, str_mae3.length()));
					}

					String str_mae2 = array_2.get(i).get(4);
					int mae2_ninki = 0;
					int mae2_chaku = 0;
					if(str_mae2.equals("－")) {
						mae2_ninki = 99;
						mae2_chaku = 99;
					}else {
						mae2_ninki = Integer.parseInt(str_mae2.substring(str_mae2.indexOf("/", str_mae2.indexOf("/")+1)+1, str_mae2.indexOf("人")));
						mae2_chaku = Integer.parseInt(str_mae2.substring(str_mae2.indexOf("人")+2, str_mae2.length()));
					}

					String str_mae1 = array_2.get(i).get(5);
					int mae1_ninki = 0;
					int mae1_chaku = 0;
					if(str_mae1.equals("－")) {
						mae1_ninki = 99;
						mae1_chaku = 99;
					}else {
						mae1_ninki = Integer.parseInt(str_mae1.substring(str_mae1.indexOf("/",str_mae1.indexOf("/")+1)+1, str_mae1.indexOf("人")));
						mae1_chaku = Integer.parseInt(str_mae1.substring(str_mae1.indexOf("人")+2, str_mae1.length()));
					}

					// Each 99 adds one to ninki/99, so ninki % 99 is the sum of the real values
					// and 5 - ninki/99 is the number of real runs. Popularity 3 and 5 with three
					// misses give 305, so the average is 8 / 2 = 4. This holds while the real
					// values sum below 99.
					int ninki = mae5_ninki + mae4_ninki + mae3_ninki + mae2_ninki + mae1_ninki;
					double ninki_ave = 99;
					// When all five runs are missing the sum is 495, and the average stays 99.
					if(ninki/99 != 5) {
						ninki_ave = (double)(ninki % 99) / (5 - ninki / 99);
					}

					// A scratched horse gets 99, which falls outside every mark band.
					if ("競走除外".equals(table.getValueAt(i, 3)) || "出走取消".equals(table.getValueAt(i, 3))) {
						ninki_ave = 99;
					}

					// Finish uses the same 99-count average as popularity.
					int chaku = mae5_chaku + mae4_chaku + mae3_chaku + mae2_chaku + mae1_chaku;
					double chaku_ave = 99;
					if(chaku/99 != 5) {
						chaku_ave = (double)(chaku % 99) / (5 - chaku / 99);
					}

					if ("競走除外".equals(table.getValueAt(i, 3)) || "出走取消".equals(table.getValueAt(i, 3))) {
						chaku_ave = 99;
					}

					if(ninki_ave <= 2) {
						rank_ninki = "◎";
					}else if(ninki_ave > 2 && ninki_ave <= 4) {
						rank_ninki = "\u25EF";
					}else if(ninki_ave > 4 && ninki_ave <= 7) {
						rank_ninki = "△";
					}else {
						rank_ninki = "";
					}
					model_1.setValueAt(rank_ninki, i, 7);
					if(chaku_ave <= 2) {
						rank_chaku = "◎";
					}else if(chaku_ave > 2 && chaku_ave <= 4) {
						rank_chaku = "\u25EF";
					}else if(chaku_ave > 4 && chaku_ave <= 7) {
						rank_chaku = "△";
					}else {
						rank_chaku = "";
					}
					model_1.setValueAt(rank_chaku, i, 8);

				}


				// 指数3F平均順位
				ArrayList<Double> array_4a = new ArrayList<Double>();
				// Holds four averages per horse, built below for columns 9 to 12.
				ArrayList<ArrayList<Double>> array_4 = new ArrayList<ArrayList<Double>>();

				// Reset on each prediction so the tie-break lists match this race's horses.
				array_kire = new ArrayList<Double>();
				array_ichi = new ArrayList<Double>();

				// Counts horses whose average position is 3 or better; that count picks the pace
				// preset afterwards.
				int count_pace = 0;

				// One pass per horse on page three; all five runs are decoded before the averages
				// are taken.
				for(int i=0; i<array_3.size(); i++) {
					String str_mae5 = array_3.get(i).get(1);
					double mae5_raceagari = 0;
					double mae5_umaagari = 0;
					double mae5_chakusa = 0;
					double mae5_agari3f = 0;
					int mae5_ichidori = 0;
					// A missing run gets 999 for both closing values, so its ratio becomes 99, and
					// 99 for margin and position.
					if(str_mae5.equals("－")) {
						mae5_raceagari = 999;
						mae5_umaagari = 999;
						mae5_chakusa = 99;
						mae5_ichidori = 99;
					}else {
						// A horse value starting with "1." sets it to 60. The 30-to-60 range test
						// below rejects 60, so the run rates 99.
						if(str_mae5.substring(str_mae5.indexOf(")") + 2, str_mae5.indexOf("/")).startsWith("1.")) {
							mae5_umaagari = 60;
						}else {
							// When nothing follows the second slash, the position is set to 7 and
							// both closing values stay 0. The ratio is then 99 and the margin
							// counts as 0.
							if(str_mae5.substring(str_mae5.indexOf("/", str_mae5.indexOf("/") + 1)).equals("/")) {
								mae5_ichidori = 7;
							}else {
								// For a stored run shaped like …- 35.0) 34.2/0.3/2-…, the race
								// value is 35.0, the horse value 34.2, the margin 0.3 and the
								// position 2.
								mae5_raceagari = Double.parseDouble(str_mae5.substring(str_mae5.indexOf("-") + 2, str_mae5.indexOf(")")));
								mae5_umaagari = Double.parseDouble(str_mae5.substring(str_mae5.indexOf(")") + 2, str_mae5.indexOf("/")));
								mae5_chakusa = Double.parseDouble(str_mae5.substring(str_mae5.indexOf("/") + 1 , str_mae5.indexOf("/",str_mae5.indexOf("/") + 1)));
								mae5_ichidori = Integer.parseInt(str_mae5.substring(str_mae5.indexOf("/",str_mae5.indexOf("/") + 1) + 1,
										str_mae5.indexOf("-",str_mae5.indexOf("/",str_mae5.indexOf("/") + 1) + 1)));
							}
						}
					}
					// The ratio of horse value to race value, for example 34.2 / 35.0 ≈ 0.977;
					// lower ranks better. A horse value outside 30 to 60 gives 99.
					if(mae5_raceagari != 999 && mae5_umaagari > 30 && mae5_umaagari < 60) {
						mae5_agari3f = mae5_umaagari / mae5_raceagari;
					}else {
						mae5_agari3f = 99;
					}


					// The older runs are decoded the same way.
					String str_mae4 = array_3.get(i).get(2);
					double mae4_raceagari = 0;
					double mae4_umaagari = 0;
					double mae4_chakusa = 0;
					double mae4_agari3f = 0;
					int mae4_ichidori = 0;
					if(str_mae4.equals("－")) {
						mae4_raceagari = 999;
						mae4_umaagari = 999;
						mae4_chakusa = 99;
						mae4_ichidori = 99;
					}else {
						if(str_mae4.substring(str_mae4.indexOf(")") + 2, str_mae4.indexOf("/")).startsWith("1."))
						{
							mae4_umaagari = 60;
						}else {
							if(str_mae4.substring(str_mae4.indexOf("/", str_mae4.indexOf("/") + 1)).equals("/"))
							{
								mae4_ichidori = 7;
							}else {
								mae4_raceagari = Double.parseDouble(str_mae4.substring(str_mae4.indexOf("-") + 2, str_mae4.indexOf(")")));
								mae4_umaagari = Double.parseDouble(str_mae4.substring(str_mae4.indexOf(")") + 2, str_mae4.indexOf("/")));
								mae4_chakusa = Double.parseDouble(str_mae4.substring(str_mae4.indexOf("/") + 1 , str_mae4.indexOf("/",str_mae4.indexOf("/") + 1)));
								mae4_ichidori = Integer.parseInt(str_mae4.substring(str_mae4.indexOf("/",str_mae4.indexOf("/") + 1) + 1,str_mae4.indexOf("-",str_mae4.indexOf("/",str_mae4.indexOf("/") + 1) + 1)));
							}
						}
					}
					if(mae4_raceagari != 999 && mae4_umaagari > 30 && mae4_umaagari < 60) {
						mae4_agari3f = mae4_umaagari / mae4_raceagari ;
					}else {
						mae4_agari3f = 99;
					}


					String str_mae3 = array_3.get(i).get(3);
					double mae3_raceagari = 0;
					double mae3_umaagari = 0;
					double mae3_chakusa = 0;
					double mae3_agari3f = 0;
					int mae3_ichidori = 0;
					if(str_mae3.equals("－")) {
						mae3_raceagari = 999;
						mae3_umaagari = 999;
						mae3_chakusa = 99;
						mae3_ichidori = 99;
					}else {
						if(str_mae3.substring(str_mae3.indexOf(")") + 2, str_mae3.indexOf("/")).startsWith("1.")) {
							mae3_umaagari = 60;
						}else {
							if(str_mae3.substring(str_mae3.indexOf("/", str_mae3.indexOf("/") + 1)).equals("/")) {
								mae3_ichidori = 7;
							}else {
								mae3_raceagari = Double.parseDouble(str_mae3.substring(str_mae3.indexOf("-") + 2, str_mae3.indexOf(")")));
								mae3_umaagari = Double.parseDouble(str_mae3.substring(str_mae3.indexOf(")") + 2, str_mae3.indexOf("/")));
								mae3_chakusa = Double.parseDouble(str_mae3.substring(str_mae3.indexOf("/") + 1 , str_mae3.indexOf("/",str_mae3.indexOf("/") + 1)));
								mae3_ichidori = Integer.parseInt(str_mae3.substring(str_mae3.indexOf("/",str_mae3.indexOf("/") + 1) + 1, str_mae3.indexOf("-",str_mae3.indexOf("/",str_mae3.indexOf("/") + 1) + 1)));
							}
						}
					}
					if(mae3_raceagari != 999 && mae3_umaagari > 30 && mae3_umaagari < 60) {
						mae3_agari3f = mae3_umaagari / mae3_raceagari;
					}else {
						mae3_agari3f = 99;
					}


					String str_mae2 = array_3.get(i).get(4);
					double mae2_raceagari = 0;
					double mae2_umaagari = 0;
					double mae2_chakusa = 0;
					double mae2_agari3f = 0;
					int mae2_ichidori = 0;
					if(str_mae2.equals("－")) {
						mae2_raceagari = 999;
						mae2_umaagari = 999;
						mae2_chakusa = 99;
						mae2_ichidori = 99;
					}else {
						if(str_mae2.substring(str_mae2.indexOf(")") + 2, str_mae2.indexOf("/")).startsWith("1.")) {
							mae2_umaagari = 60;
						}else {
							if(str_mae2.substring(str_mae2.indexOf("/", str_mae2.indexOf("/") + 1)).equals("/")) {
								mae2_ichidori = 7;
							}else {
								mae2_raceagari = Double.parseDouble(str_mae2.substring(str_mae2.indexOf("-") + 2, str_mae2.indexOf(")")));
								mae2_umaagari = Double.parseDouble(str_mae2.substring(str_mae2.indexOf(")") + 2, str_mae2.indexOf("/")));
								mae2_chakusa = Double.parseDouble(str_mae2.substring(str_mae2.indexOf("/") + 1 , str_mae2.indexOf("/",str_mae2.indexOf("/") + 1)));
								mae2_ichidori = Integer.parseInt(str_mae2.substring(str_mae2.indexOf("/",str_mae2.indexOf("/") + 1) + 1, str_mae2.indexOf("-",str_mae2.indexOf("/",str_mae2.indexOf("/") + 1) + 1)));
							}
						}
					}
						if(mae2_raceagari != 999 && mae2_umaagari > 30 && mae2_umaagari < 60) {
							mae2_agari3f = mae2_umaagari / mae2_raceagari;
						}else {
							mae2_agari3f = 99;
						}


						String str_mae1 = array_3.get(i).get(5);
						double mae1_raceagari = 0;
						double mae1_umaagari = 0;
						double mae1_chakusa = 0;
						double mae1_agari3f = 0;
						int mae1_ichidori = 0;
						if(str_mae1.equals("－")) {
							mae1_raceagari = 999;
							mae1_umaagari = 999;
							mae1_chakusa = 99;
							mae1_ichidori = 99;
						}else {
							if(str_mae1.substring(str_mae1.indexOf(")") + 2, str_mae1.indexOf("/")).startsWith("1.")) {
								mae1_umaagari = 60;
							}else {
								if(str_mae1.substring(str_mae1.indexOf("/", str_mae1.indexOf("/") + 1)).equals("/")) {
									mae1_ichidori = 7;
								}else {
									mae1_raceagari = Double.parseDouble(str_mae1.substring(str_mae1.indexOf("-") + 2, str_mae1.indexOf(")")));
									mae1_umaagari = Double.parseDouble(str_mae1.substring(str_mae1.indexOf(")") + 2, str_mae1.indexOf("/")));
									mae1_chakusa = Double.parseDouble(str_mae1.substring(str_mae1.indexOf("/") + 1 , str_mae1.indexOf("/",str_mae1.indexOf("/") + 1)));
									mae1_ichidori = Integer.parseInt(str_mae1.substring(str_mae1.indexOf("/",str_mae1.indexOf("/") + 1) + 1, str_mae1.indexOf("-",str_mae1.indexOf("/",str_mae1.indexOf("/") + 1) + 1)));
								}
							}
						}
						if(mae1_raceagari != 999 && mae1_umaagari > 30 && mae1_umaagari < 60) {
							mae1_agari3f = mae1_umaagari / mae1_raceagari;
						}else {
							mae1_agari3f = 99;
						}


						// The same averaging trick as for popularity. Values 0.98 and 0.97 with
						// three 99s sum to 298.95; % 99 gives 1.95, and (int)(298.95/99) gives 3
						// misses, so the average is 1.95 / 2 = 0.975.
						double agari3f = mae5_agari3f + mae4_agari3f + mae3_agari3f + mae2_agari3f + mae1_agari3f;

						double agari3f_ave = 99;
						// With all five missing the sum is exactly 495, and the value stays 99.
						if(agari3f/99 != 5) {
							agari3f_ave = (agari3f % 99)  / (5 - (int)(agari3f / 99));
						}

						// A scratched horse gets 99 and ranks near the bottom.
						if ("競走除外".equals(table.getValueAt(i, 3)) || "出走取消".equals(table.getValueAt(i, 3))) {
							agari3f_ave = 99;
						}


					// 着差平均順位
					double chakusa = mae5_chakusa + mae4_chakusa + mae3_chakusa + mae2_chakusa + mae1_chakusa;

					double chakusa_ave = 99;
					// When the oldest run is missing and the other four sum below 20, none of the
					// four is taken to be the 99 placeholder, and their plain average is used. The
					// next branches do the same for the three, two and one most recent runs.
					if(mae5_chakusa == 99 && (mae4_chakusa + mae3_chakusa + mae2_chakusa + mae1_chakusa) < 20) { // 着差の平均取る場合４走のみ
						chakusa_ave = (mae4_chakusa + mae3_chakusa + mae2_chakusa + mae1_chakusa) / 4;

					}else if(mae5_chakusa == 99 && mae4_chakusa == 99 && (mae3_chakusa + mae2_chakusa + mae1_chakusa) < 15) {// 着差の平均取る場合３走のみ
						chakusa_ave = (mae3_chakusa + mae2_chakusa + mae1_chakusa)/ 3;

					}else if(mae5_chakusa == 99 && mae4_chakusa == 99 && mae3_chakusa == 99 && (mae2_chakusa + mae1_chakusa) < 10) {// 着差の平均取る場合2走のみ
						chakusa_ave = (mae2_chakusa + mae1_chakusa) / 2;

					}else if(mae5_chakusa == 99 && mae4_chakusa == 99 && mae3_chakusa == 99 && mae2_chakusa == 99 && mae1_chakusa < 5) {// 着差の平均取る場合1走のみ
						chakusa_ave = mae1_chakusa;

					}else if(chakusa/99 != 5) {
						// Otherwise the 99-count average is used; when all five runs are missing
						// the sum is 495 and the value stays 99.
						chakusa_ave = (chakusa % 99)  / (5 - (int)(chakusa / 99));
					}

					// A scratched horse is forced to 99 after the average.
					if ("競走除外".equals(table.getValueAt(i, 3)) || "出走取消".equals(table.getValueAt(i, 3))) {
						chakusa_ave = 99;
					}

					// 末脚順位
					double kire = Math.min(mae5_agari3f, Math.min(mae4_agari3f, Math.min(mae3_agari3f, Math.min(mae2_agari3f, mae1_agari3f))));

					// kire is the best single ratio of the five runs, 99 when none is usable, and
					// is forced to 99 for a scratched horse.
					if ("競走除外".equals(table.getValueAt(i, 3)) || "出走取消".equals(table.getValueAt(i, 3))) {
						kire = 99;
					}

					// 位置取り順位（最も後ろの１走を除いた平均）
					double ichidori = mae5_ichidori + mae4_ichidori + mae3_ichidori + mae2_ichidori + mae1_ichidori
										- Math.max(mae5_ichidori, Math.max(mae4_ichidori, Math.max(mae3_ichidori, Math.max(mae2_ichidori, mae1_ichidori))));

					// The largest, and so worst, position is dropped and four remain. Positions 2,
					// 3, 5, 4 and 8 sum to 22; minus 8 gives 14, so the average is 3.5. Positions
					// 2 and 3 with three misses give 302 - 99 = 203, and 203 % 99 = 5 over 4 - 2
					// runs gives 2.5.
					double ichidori_ave = 99;
					if(ichidori/99 != 4) {
						ichidori_ave = (ichidori % 99) / (4 - (int)(ichidori / 99));
					}

					// A scratched horse gets 99, so it never adds to count_pace.
					if ("競走除外".equals(table.getValueAt(i, 3)) || "出走取消".equals(table.getValueAt(i, 3))) {
						ichidori_ave = 99;
					}

				// Order is [agari3f_ave, chakusa_ave, kire, ichidori_ave]; the ranking below reads
				// these values by index.
				array_4a = new ArrayList<Double>();
				array_4a.add(agari3f_ave);
				array_4a.add(chakusa_ave);
				array_4a.add(kire);
				array_4a.add(ichidori_ave);
				array_4.add(array_4a);
				// Filled in the same order as array_4, so index i lines up with table row i in
				// both ranking passes.
				array_kire.add(kire);
				array_ichi.add(ichidori_ave);

				// Four or more such horses select the H preset, two or three select M, and fewer
				// select S.
				if(ichidori_ave <= 3) {
					count_pace = count_pace + 1;
				}
			}

			// 順位計測＆記号変換
			String rank_agari3f = "";
			String rank_chakusa = "";
			String rank_kire = "";
			String rank_ichidori = "";

			// One rank array for each of the four values.
			int[] order4 = new int[array_4.size()];
			int[] order5 = new int[array_4.size()];
			int[] order6 = new int[array_4.size()];
			int[] order7 = new int[array_4.size()];

			// Each value is ranked as 1 plus the count of strictly smaller values, so the smallest
			// ranks first and ties share a rank.
			for(int i=0; i<array_4.size(); i++) {
				order4[i] = 1;
				order5[i] = 1;
				order6[i] = 1;
				order7[i] = 1;
				for(int j=0; j<array_4.size(); j++) {
					// Strictly less than, so equal values never push each other down.
					if(array_4.get(j).get(0) < array_4.get(i).get(0)) {
						order4[i] = order4[i] + 1;
					}
					if(array_4.get(j).get(1) < array_4.get(i).get(1)) {
						order5[i] = order5[i] + 1;
					}
					if(array_4.get(j).get(2) < array_4.get(i).get(2)) {
						order6[i] = order6[i] + 1;
					}
					if(array_4.get(j).get(3) < array_4.get(i).get(3)) {
						order7[i] = order7[i] + 1;
					}
				}
				if(order4[i] <= 2) {
					rank_agari3f = "◎";
				}else if(order4[i] > 2 && order4[i] <= 4) {
					rank_agari3f = "\u25EF";
				}else if(order4[i] > 4 && order4[i] <= 7) {
					rank_agari3f = "△";
				}else {
					rank_agari3f = "";
				}

				if(order5[i] <= 2) {
					rank_chakusa = "◎";
				}else if(order5[i] >2 && order5[i] <= 4) {
					rank_chakusa = "\u25EF";
				}else if(order5[i] > 4 && order5[i] <= 7) {
					rank_chakusa = "△";
				}else {
					rank_chakusa = "";
				}

				if(order6[i] <= 2) {
					rank_kire = "◎";
				}else if(order6[i] >2 && order6[i] <= 4) {
					rank_kire = "\u25EF";
				}else if(order6[i] > 4 && order6[i] <= 7) {
					rank_kire = "△";
				}else {
					rank_kire = "";
				}

				if(order7[i] <= 2) {
					rank_ichidori = "◎";
				}else if(order7[i] >2 && order7[i] <= 4) {
					rank_ichidori = "\u25EF";
				}else if(order7[i] > 4 && order7[i] <= 7) {
					rank_ichidori = "△";
				}else {
					rank_ichidori = "";
				}

				// Column 9 is margin, 10 the average closing ratio, 11 the best ratio and 12
				// position. The marks follow the same 2, 4 and 7 rank bands.
				model_1.setValueAt(rank_chakusa, i, 9);
				model_1.setValueAt(rank_agari3f, i, 10);
				model_1.setValueAt(rank_kire, i, 11);
				model_1.setValueAt(rank_ichidori, i, 12);
			}


			// Switches to the mark view.
			table.setVisible(false);
			scrollPane.setVisible(false);
			table_1.setVisible(true);
			scrollPane_1.setVisible(true);


			//ペース予想
			if(count_pace >= 4) {
				// label_8 must start with 芝 or ダ and contain a going token; "：－", written when the
				// weather was empty, is handled like good going. When no branch matches, the
				// fields and the header text stay unchanged.
				if(label_8.getText().startsWith("芝") && (label_8.getText().contains("：良") || label_8.getText().contains("：－"))){
					// Writes a header naming the surface, the going and the pace, with the picks
					// following below. The thirteen fields get this preset's weights, the same
					// values the S, M and H buttons write.
					textArea.append("芝：良　Hペース予想"+ "\n\n" + "基礎能力比較" + "\n");
					textField_5.setText("1");
					textField_6.setText("2");
					textField_7.setText("2");
					textField_8.setText("1");
					textField_9.setText("4");
					textField_10.setText("2");
					textField_11.setText("1");
					textField_12.setText("1");
					textField_13.setText("2");
					textField_14.setText("3");
					textField_15.setText("3");
					textField_16.setText("0.5");
					textField_17.setText("0.5");

				}else if (label_8.getText().startsWith("芝") && label_8.getText().contains("：稍重")){
					textArea.append("芝：稍重　Hペース予想"+ "\n\n" + "基礎能力比較" + "\n");
					textField_5.setText("1");
					textField_6.setText("2");
					textField_7.setText("2");
					textField_8.setText("1");
					textField_9.setText("2");
					textField_10.setText("1");
					textField_11.setText("1");
					textField_12.setText("1");
					textField_13.setText("2");
					textField_14.setText("2.5");
					textField_15.setText("2.5");
					textField_16.setText("1");
					textField_17.setText("1");

				}else if (label_8.getText().startsWith("芝") && (label_8.getText().contains("：重") || label_8.getText().contains("：不良"))){
					textArea.append("芝：重・不良　Hペース予想"+ "\n\n" + "基礎能力比較" + "\n");
					textField_5.setText("1");
					textField_6.setText("2");
					textField_7.setText("2");
					textField_8.setText("1");
					textField_9.setText("1");
					textField_10.setText("0.5");
					textField_11.setText("0.5");
					textField_12.setText("1");
					textField_13.setText("2");
					textField_14.setText("2");
					textField_15.setText("2");
					textField_16.setText("1.5");
					textField_17.setText("2");

				}else if (label_8.getText().startsWith("ダ") && (label_8.getText().contains("：良") || label_8.getText().contains("：－"))){
					textArea.append("ダ：良　Hペース予想"+ "\n\n" + "基礎能力比較" + "\n");
					textField_5.setText("1");
					textField_6.setText("2");
					textField_7.setText("2");
					textField_8.setText("1");
					textField_9.setText("2");
					textField_10.setText("1");
					textField_11.setText("0.5");
					textField_12.setText("1");
					textField_13.setText("2");
					textField_14.setText("2.5");
					textField_15.setText("3");
					textField_16.setText("1");
					textField_17.setText("0.5");

				}else if (label_8.getText().startsWith("ダ") && label_8.getText().contains("：稍重")){
					textArea.append("ダ：稍重　Hペース予想"+ "\n\n" + "基礎能力比較" + "\n");
					textField_5.setText("1");
					textField_6.setText("2");
					textField_7.setText("2");
					textField_8.setText("1");
					textField_9.setText("3");
					textField_10.setText("1.5");
					textField_11.setText("1");
					textField_12.setText("1");
					textField_13.setText("2");
					textField_14.setText("3");
					textField_15.setText("3");
					textField_16.setText("1.5");
					textField_17.setText("1.5");

				}else if (label_8.getText().startsWith("ダ") && (label_8.getText().contains("：重") || label_8.getText().contains("：不良"))){
					textArea.append("ダ：重・不良　Hペース予想"+ "\n\n" + "基礎能力比較" + "\n");
					textField_5.setText("1");
					textField_6.setText("2");
					textField_7.setText("2");
					textField_8.setText("1");
					textField_9.setText("4");
					textField_10.setText("2");
					textField_11.setText("1");
					textField_12.setText("1");
					textField_13.setText("2");
					textField_14.setText("3");
					textField_15.setText("3");
					textField_16.setText("2");
					textField_17.setText("2");

				}

			}else if(count_pace >= 2 && count_pace < 4) {
				// M presets apply when two or three horses average position 3 or better.
				if(label_8.getText().startsWith("芝") && (label_8.getText().contains("：良") || label_8.getText().contains("：－"))){
					textArea.append("芝：良　Mペース予想"+ "\n\n" + "基礎能力比較" + "\n");
					textField_5.setText("1");
					textField_6.setText("2");
					textField_7.setText("2");
					textField_8.setText("1");
					textField_9.setText("3");
					textField_10.setText("1.5");
					textField_11.setText("1");
					textField_12.setText("1");
					textField_13.setText("2");
					textField_14.setText("2.5");
					textField_15.setText("1.5");
					textField_16.setText("1.5");
					textField_17.setText("0.5");

				}else if (label_8.getText().startsWith("芝") && label_8.getText().contains("：稍重")){
					textArea.append("芝：稍重　Mペース予想"+ "\n\n" + "基礎能力比較" + "\n");
					textField_5.setText("1");
					textField_6.setText("2");
					textField_7.setText("2");
					textField_8.setText("1");
					textField_9.setText("1.5");
					textField_10.setText("1");
					textField_11.setText("1");
					textField_12.setText("1");
					textField_13.setText("2");
					textField_14.setText("2");
					textField_15.setText("1.5");
					textField_16.setText("1.5");
					textField_17.setText("1");

				}else if (label_8.getText().startsWith("芝") && (label_8.getText().contains("：重") || label_8.getText().contains("：不良"))){
					textArea.append("芝：重・不良　Mペース予想"+ "\n\n" + "基礎能力比較" + "\n");
					textField_5.setText("1");
					textField_6.setText("2");
					textField_7.setText("2");
					textField_8.setText("1");
					textField_9.setText("1");
					textField_10.setText("0.5");
					textField_11.setText("0.5");
					textField_12.setText("1");
					textField_13.setText("2");
					textField_14.setText("1.5");
					textField_15.setText("1");
					textField_16.setText("2");
					textField_17.setText("2");

				}else if (label_8.getText().startsWith("ダ") && (label_8.getText().contains("：良") || label_8.getText().contains("：－"))){
					textArea.append("ダ：良　Mペース予想"+ "\n\n" + "基礎能力比較" + "\n");
					textField_5.setText("1");
					textField_6.setText("2");
					textField_7.setText("2");
					textField_8.setText("1");
					textField_9.setText("2.5");
					textField_10.setText("1");
					textField_11.setText("0.5");
					textField_12.setText("1");
					textField_13.setText("2");
					textField_14.setText("2");
					textField_15.setText("1.5");
					textField_16.setText("1.5");
					textField_17.setText("0.5");

				}else if (label_8.getText().startsWith("ダ") && label_8.getText().contains("：稍重")){
					textArea.append("ダ：稍重　Mペース予想"+ "\n\n" + "基礎能力比較" + "\n");
					textField_5.setText("1");
					textField_6.setText("2");
					textField_7.setText("2");
					textField_8.setText("1");
					textField_9.setText("3");
					textField_10.setText("1.5");
					textField_11.setText("1");
					textField_12.setText("1");
					textField_13.setText("2");
					textField_14.setText("2");
					textField_15.setText("1.5");
					textField_16.setText("2");
					textField_17.setText("1.5");

				}else if (label_8.getText().startsWith("ダ") && (label_8.getText().contains("：重") || label_8.getText().contains("：不良"))){
					textArea.append("ダ：重・不良　Mペース予想"+ "\n\n" + "基礎能力比較" + "\n");
					textField_5.setText("1");
					textField_6.setText("2");
					textField_7.setText("2");
					textField_8.setText("1");
					textField_9.setText("4");
					textField_10.setText("2");
					textField_11.setText("1");
					textField_12.setText("1");
					textField_13.setText("2");
					textField_14.setText("2");
					textField_15.setText("1.5");
					textField_16.setText("2.5");
					textField_17.setText("2");

				}

			}else {
				// S presets apply when fewer than two horses average position 3 or better.
				if(label_8.getText().startsWith("芝") && (label_8.getText().contains("：良") || label_8.getText().contains("：－"))){
					textArea.append("芝：良　Sペース予想"+ "\n\n" + "基礎能力比較" + "\n");
					textField_5.setText("1");
					textField_6.setText("2");
					textField_7.setText("2");
					textField_8.setText("1");
					textField_9.setText("2");
					textField_10.setText("1");
					textField_11.setText("1");
					textField_12.setText("1");
					textField_13.setText("2");
					textField_14.setText("1.5");
					textField_15.setText("1");
					textField_16.setText("3");
					textField_17.setText("0.5");

				}else if (label_8.getText().startsWith("芝") && label_8.getText().contains("：稍重")){
					textArea.append("芝：稍重　Sペース予想"+ "\n\n" + "基礎能力比較" + "\n");
					textField_5.setText("1");
					textField_6.setText("2");
					textField_7.setText("2");
					textField_8.setText("1");
					textField_9.setText("1");
					textField_10.setText("0.5");
					textField_11.setText("1");
					textField_12.setText("1");
					textField_13.setText("2");
					textField_14.setText("1");
					textField_15.setText("0.5");
					textField_16.setText("3.5");
					textField_17.setText("1");

				}else if (label_8.getText().startsWith("芝") && (label_8.getText().contains("：重") || label_8.getText().contains("：不良"))){
					textArea.append("芝：重・不良　Sペース予想"+ "\n\n" + "基礎能力比較" + "\n");
					textField_5.setText("1");
					textField_6.setText("2");
					textField_7.setText("2");
					textField_8.setText("1");
					textField_9.setText("1");
					textField_10.setText("0.5");
					textField_11.setText("0.5");
					textField_12.setText("1");
					textField_13.setText("2");
					textField_14.setText("1");
					textField_15.setText("0.5");
					textField_16.setText("3.5");
					textField_17.setText("2");

				}else if (label_8.getText().startsWith("ダ") && (label_8.getText().contains("：良") || label_8.getText().contains("：－"))){
					textArea.append("ダ：良　Sペース予想"+ "\n\n" + "基礎能力比較" + "\n");
					textField_5.setText("1");
					textField_6.setText("2");
					textField_7.setText("2");
					textField_8.setText("1");
					textField_9.setText("1");
					textField_10.setText("0.5");
					textField_11.setText("0.5");
					textField_12.setText("1");
					textField_13.setText("2");
					textField_14.setText("1");
					textField_15.setText("0.5");
					textField_16.setText("3");
					textField_17.setText("0.5");

				}else if (label_8.getText().startsWith("ダ") && label_8.getText().contains("：稍重")){
					textArea.append("ダ：稍重　Sペース予想"+ "\n\n" + "基礎能力比較" + "\n");
					textField_5.setText("1");
					textField_6.setText("2");
					textField_7.setText("2");
					textField_8.setText("1");
					textField_9.setText("2");
					textField_10.setText("1");
					textField_11.setText("1");
					textField_12.setText("1");
					textField_13.setText("2");
					textField_14.setText("2");
					textField_15.setText("1");
					textField_16.setText("3.5");
					textField_17.setText("1.5");

				}else if (label_8.getText().startsWith("ダ") && (label_8.getText().contains("：重") || label_8.getText().contains("：不良"))){
					textArea.append("ダ：重・不良　Sペース予想"+ "\n\n" + "基礎能力比較" + "\n");
					textField_5.setText("1");
					textField_6.setText("2");
					textField_7.setText("2");
					textField_8.setText("1");
					textField_9.setText("2.5");
					textField_10.setText("1.5");
					textField_11.setText("1");
					textField_12.setText("1");
					textField_13.setText("2");
					textField_14.setText("2");
					textField_15.setText("1");
					textField_16.setText("3.5");
					textField_17.setText("2");

				}

			}


			// All five arrays are sized by table_1's rows, which equal the number of horses on
			// page one.
			int[] order_last = new int[model_1.getRowCount()];
			int[] score = new int[model_1.getRowCount()];
			// Per-row counts of each mark type across the row.
			int[] counthonmei = new int[model_1.getRowCount()];
			int[] counttaikou = new int[model_1.getRowCount()];
			int[] countsankaku = new int[model_1.getRowCount()];


			for(int i = 0; i < model_1.getRowCount(); i++) {
				for(int j = 0; j < model_1.getColumnCount(); j++) {
					// Column 0 holds horse numbers, which never equal a mark, so only columns 1 to
					// 13 add to the counts.
					if(model_1.getValueAt(i, j).equals("◎")) {
						counthonmei[i] = counthonmei[i] + 1;
					}
					if(model_1.getValueAt(i, j).equals("\u25EF")) {
						counttaikou[i] = counttaikou[i] + 1;
					}
					if(model_1.getValueAt(i, j).equals("△")) {
						countsankaku[i] = countsankaku[i] + 1;
					}
				}

				// A scratched horse scores 0.
				if("競走除外".equals(table.getValueAt(i, 3)) || "出走取消".equals(table.getValueAt(i, 3))) {
					score[i] = 0;
				}else {
					score[i] = (counthonmei[i] * 10) + (counttaikou[i] * 7) + (countsankaku[i] * 4);
				}
			}

			//スコア順位指数化
			for (int i=0; i<model_1.getRowCount(); i++) {
				// The rank is 1 plus the count of higher scores.
				order_last[i] = 1;
				for (int j=0; j<model_1.getRowCount(); j++) {
					// On equal scores a greater array_ichi value pushes this horse down, and with
					// equal array_ichi a greater array_kire value does. Fully equal horses share a
					// rank, so a rank can be printed twice and the next rank skipped.
					if (score[i] < score[j]) {
						order_last[i]++;
					}else if (array_ichi.get(i).compareTo(array_ichi.get(j)) == 1 && score[i] == score[j] && i != j) { // 同スコアの場合位置取りの値が小さいほうが上位
						order_last[i]++;

					}else if(array_kire.get(i).compareTo(array_kire.get(j)) == 1 && array_ichi.get(i).equals(array_ichi.get(j)) && score[i] == score[j] && i != j) { // さらに同位置取りの場合切れの値が小さいほうが上位
						order_last[i]++;
					}
				}
			}

			// The number of scratched horses, subtracted from the row count in the starter
			// thresholds below.
			int jyogai = 0;
			for(int i = 0; i < model_1.getRowCount(); i++) {
				if("競走除外".equals(table.getValueAt(i, 3)) || "出走取消".equals(table.getValueAt(i, 3))) {
					jyogai ++;
				}
			}


			// 馬券印指数化
			for (int i=0; i<model_1.getRowCount(); i++) {
				// When the first frame cell is "-", lines show only the name. Otherwise the row
				// position plus 1 is printed as the horse number.
				if(table.getValueAt(0, 0).equals("-")) {
					if(order_last[i] == 1){
						textArea.append("\u25CE      "+ table.getValueAt(i, 2) + "\n");
					}
				}else {
					// Prints the rank 1 line. The loops below print ranks 2, 3 and 4 the same way,
					// each with its own mark.
					if(order_last[i] == 1){
						textArea.append("\u25CE    "+ (i+1) + "  "+ table.getValueAt(i, 2) + "\n");
					}
				}

			}

			// Rank 2 line.
			for (int i=0; i<model_1.getRowCount(); i++) {
				if(table.getValueAt(0, 0).equals("-")) {
					if(order_last[i] == 2) {
						textArea.append("\u25EF      "+table.getValueAt(i, 2) + "\n");
					}
				}else {
					if(order_last[i] == 2){
						textArea.append("\u25EF    "+ (i+1) + "  "+table.getValueAt(i, 2) + "\n");
					}
				}


			}

			// Rank 3 line.
			for (int i=0; i<model_1.getRowCount(); i++) {

				if(table.getValueAt(0, 0).equals("-")) {
					if(order_last[i] == 3){
						textArea.append("\u25B2      "+ table.getValueAt(i, 2) + "\n");
					}
				}else {
					if(order_last[i] == 3){
						textArea.append("\u25B2    "+ (i+1) + "  "+ table.getValueAt(i, 2) + "\n");
					}
				}
			}

			// Rank 4 line, printed with no starter or score condition.
			for (int i=0; i<model_1.getRowCount(); i++) {

				if(table.getValueAt(0, 0).equals("-")) {
					if(order_last[i] == 4){
						textArea.append("\u25B31     "+ table.getValueAt(i, 2) + "\n");
					}
				}else {
					if(order_last[i] == 4){
						textArea.append("\u25B31   "+ (i+1) + "  "+ table.getValueAt(i, 2) + "\n");
					}
				}
			}

			for (int i=0; i<model_1.getRowCount(); i++) {
				// Rank 5 is printed only with more than 6 starters and a score above 20.
				if(model_1.getRowCount() - jyogai > 6) {
					if(table.getValueAt(0, 0).equals("-")) {
						if(order_last[i] == 5 && score[i] > 20) {
							textArea.append("\u25B32     "+ table.getValueAt(i, 2) + "\n");
						}
					}else {
						if(order_last[i] == 5 && score[i] > 20) {
							textArea.append("\u25B32   "+ (i+1) + "  "+ table.getValueAt(i, 2) + "\n");
						}
					}
				}
			}

			for (int i=0; i<model_1.getRowCount(); i++) {
				// Rank 6 needs more than 8 starters and a score above 20.
				if(model_1.getRowCount() - jyogai > 8) {
					if(table.getValueAt(0, 0).equals("-")) {
						if(order_last[i] == 6 && score[i] > 20) {
							textArea.append("\u25B33     "+ table.getValueAt(i, 2) + "\n");

						}
					}else {
						if(order_last[i] == 6 && score[i] > 20) {
							textArea.append("\u25B33   "+ (i+1) + "  "+ table.getValueAt(i, 2) + "\n");

						}
					}
				}
			}

			for (int i=0; i<model_1.getRowCount(); i++) {
				// Rank 7 needs more than 11 starters and a score above 20.
				if(model_1.getRowCount() - jyogai > 11) {
					if(table.getValueAt(0, 0).equals("-")) {
						if(order_last[i] == 7 && score[i] > 20) {
							textArea.append("\u25B34     "+ table.getValueAt(i, 2) + "\n");
						}
					}else {
						if(order_last[i] == 7 && score[i] > 20) {
							textArea.append("\u25B34   "+ (i+1) + "  "+ table.getValueAt(i, 2) + "\n");
						}
					}

				}
			}

			// Shown only after the full listing has been appended.
			textArea.setVisible(true);

			// 行の縞模様
			table_1.setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {
		        // Installed after each prediction; this renderer only stripes rows and draws no
		        // frame colours.
		        public Component getTableCellRendererComponent(JTable table_1, Object value,boolean isSelected, boolean hasFocus, int row, int column)  {

		        	Component c = super.getTableCellRendererComponent(table_1, value, isSelected, hasFocus, row, column);
		        	// Alternating row colours, as in the race card.
		        	c.setBackground((row % 2) == 0 ? Color.WHITE : Color.LIGHT_GRAY);

		            return c;

		        }

		    });

		}
	});
	button_1.setFont(new Font("メイリオ", Font.PLAIN, 14));
	button_1.setBounds(488, 85, 180, 31);
	contentPane.add(button_1);


	JButton button_2 = new JButton("出馬表");
	// Shows the race card view without fetching again.
	button_2.addActionListener(new ActionListener() { //出馬表へ
		public void actionPerformed(ActionEvent e) {

			table.setVisible(true);
			scrollPane.setVisible(true);
			table_1.setVisible(false);
			scrollPane_1.setVisible(false);
			table_2.setVisible(false);
			scrollPane_2.setVisible(false);

		}
	});
	button_2.setFont(new Font("メイリオ", Font.PLAIN, 12));
	button_2.setBounds(430, 122, 74, 24);
	contentPane.add(button_2);


	JButton button_3 = new JButton("\u4E88\u60F3\u5370");
	// Shows the mark view as the last prediction left it.
	button_3.addActionListener(new ActionListener() { // 予想印へ
		public void actionPerformed(ActionEvent e) {

			table.setVisible(false);
			scrollPane.setVisible(false);
			table_1.setVisible(true);
			scrollPane_1.setVisible(true);
			table_2.setVisible(false);
			scrollPane_2.setVisible(false);

		}
	});
	button_3.setFont(new Font("メイリオ", Font.PLAIN, 12));
	button_3.setBounds(510, 122, 74, 24);
	contentPane.add(button_3);


	JButton button_9 = new JButton("\u30AA\u30C3\u30BA");
	// The odds button fetches the odds page for the same id and takes the horse rows from page one
	// in textArea_1. It fills table_2 with frame, number, name, popularity, win odds and body
	// weight.
	button_9.addActionListener(new ActionListener() { // オッズへ
		public void actionPerformed(ActionEvent e) {


			// The same checks and id parts as the race button.
			if(!label.getText().equals("") && comboBox.getSelectedIndex() >= 0) {

				String year= label.getText().substring(2,4);
				String course = "";
				if(comboBox.getSelectedItem().toString().indexOf("札幌")>0) {
					course = "01";
				}else if(comboBox.getSelectedItem().toString().indexOf("函館")>0) {
					course = "02";
				}else if(comboBox.getSelectedItem().toString().indexOf("福島")>0) {
					course = "03";
				}else if(comboBox.getSelectedItem().toString().indexOf("新潟")>0) {
					course = "04";
				}else if(comboBox.getSelectedItem().toString().indexOf("東京")>0) {
					course = "05";
				}else if(comboBox.getSelectedItem().toString().indexOf("中山")>0) {
					course = "06";
				}else if(comboBox.getSelectedItem().toString().indexOf("中京")>0) {
					course = "07";
				}else if(comboBox.getSelectedItem().toString().indexOf("京都")>0) {
					course = "08";
				}else if(comboBox.getSelectedItem().toString().indexOf("阪神")>0) {
					course = "09";
				}else if(comboBox.getSelectedItem().toString().indexOf("小倉")>0) {
					course = "10";
				}else{
					JOptionPane.showMessageDialog(null, "開催を指定して下さい");
					return;
				}

				// Meeting and day are cut with the same fixed positions as in the race button.
				String kaisai = comboBox.getSelectedItem().toString().substring(1, comboBox.getSelectedItem().toString().indexOf("回"));
				kaisai = "0" + kaisai;

				String day = comboBox.getSelectedItem().toString().substring(5, comboBox.getSelectedItem().toString().indexOf("日"));
				if(day.length()<2) {
					day = "0" + day;
				}

				// The race part is the first two characters, as before.
				String race = comboBox_1.getSelectedItem().toString().substring(0, 2);

				// A second system property can override the base address. The id is p20 followed
				// by the same ten characters as the race pages.
				String urlName4 = System.getProperty("netkeiba.url", "https://race.netkeiba.com") + "/?pid=race_old&id=p20" + year + course + kaisai + day + race;
				// Cleared first so that a failed fetch leaves no old odds page behind.
				textArea_4.setText("");
				try {
					URL url = new URL(urlName4);
			        Object content = url.getContent();

			        if(content instanceof InputStream) {
			             // This page is decoded as EUC-JP, unlike the race pages.
			             try (BufferedReader bf = new BufferedReader(new InputStreamReader((InputStream)content,"euc-jp"))) {

				             String line;
				             while((line=bf.readLine())!=null) {
				            	 textArea_4.append(line + "\n");
				             }
			             }
			         }
			         else {
			        	 System.out.println(content.toString());
			         }
			     }catch(FileNotFoundException ex){
			    	 // A missing page shows a message and stops before table_2 changes.
			    	 JOptionPane.showMessageDialog(null, "正しくレース指定してください");
			    	 return;

			     }catch(IOException ex) {
			    	 JOptionPane.showMessageDialog(null, ex);
			         return;
			     }

				String str = "";
				String str4 = "";
				// Frame, number and name come from page one of the race, so the race button must
				// already have run for the same race.
				str = textArea_1.getText();
				str = str.substring(str.indexOf("<!--- RACE HEAD -->"), str.indexOf("<!--- /CONTENTS -->"));
				str4 = textArea_4.getText();
				// The odds table runs from the start of that table tag to the first </table> in
				// the page.
				str4 = str4.substring(str4.indexOf("<table class=\"race_table_old nk_tb_common\""), str4.indexOf("</table>"));

				/// オッズ表
				DefaultTableModel model_2 = (DefaultTableModel)table_2.getModel();
				// Old odds rows are dropped before rebuilding.
				model_2.setRowCount(0);

				int tousuu =0;
				for(int j=0; j<str.length(); j++) {
					int startNo5 = str.indexOf("<td class=\"txC\"><span", j); //枠
					int endNo5 = str.indexOf("</span>",startNo5);

					if(j==startNo5) {
						String waku = str.substring(startNo5+34, endNo5);
						// Only page one's frame cells add rows. The odds loops then write by
						// counter into them in page order.
						model_2.setRowCount(tousuu+1);
						model_2.setValueAt(waku, tousuu, 0);
						tousuu++;
					}
				}

				// The horse number uses the same 29-character offset as the race card.
				tousuu =0;
				for(int j=0; j<str.length(); j++) {
					int startNo6 = str.indexOf("<td class=\"txC fntB\">", j); //馬
					int endNo6 = str.indexOf("</strong>",startNo6);

					if(j==startNo6) {
						String umaban = str.substring(startNo6+29, endNo6);
						model_2.setValueAt(umaban, tousuu, 1);
						tousuu++;
					}
				}

				// The name uses the same 47-character offset after <a href=.
				tousuu = 0;
				for(int j=0; j<str.length(); j++) {
					int startNo7 = str.indexOf("<td class=\"fntN\">", j);
					int startNo8 = str.indexOf("<a href=",startNo7);
					int endNo7 = str.indexOf("</strong>",startNo8);

					if(j==startNo7) {
						String bamei = str.substring(startNo8+47, endNo7); //馬名
						model_2.setValueAt(bamei, tousuu, 2);
						tousuu ++;
					}
				}

				tousuu = 0;
				for(int j=0; j<str4.length(); j++) {
					// The popularity cell is the next td after each txt_r cell.
					int startNo5 = str4.indexOf("<td class=\"txt_r\">", j); //人気
					int startNo6 = str4.indexOf("<td class=", startNo5+1);
					int endNo3 = str4.indexOf("</td>", startNo6);

					if(j==startNo5) {
						// The cell text still includes its tag. A cell that starts <td class="b
						// drops 16 characters, one that starts <td class="r drops 17, and any
						// other class gives ---.
						String ninki = str4.substring(startNo6, endNo3);
						if(ninki.contains("<td class=\"b")) {
							ninki = ninki.substring(16);
						}else if(ninki.contains("<td class=\"r")) {
							ninki = ninki.substring(17);
						}else {
							ninki = "---";
						}
						// Row order follows the odds page, which is taken to match page one's
						// order.
						model_2.setValueAt(ninki, tousuu, 3);
						tousuu ++;
					}
				}

				tousuu = 0;
				for(int j=0; j<str4.length(); j++) {
					int startNo4 = str4.indexOf("<td class=\"txt_r\">", j);
					int endNo2 = str4.indexOf("</td>", startNo4);

					if(j==startNo4) {
						// The odds text starts after the 18-character <td class="txt_r"> tag.
						String odds = str4.substring(startNo4+18, endNo2);
						model_2.setValueAt(odds, tousuu, 4);
						tousuu ++;
					}
				}

				tousuu = 0;
				for(int j=0; j<str4.length(); j++) {
					// Each horse row is found by its jockey link cell, followed by the trainer
					// link cell. The next txt_l cell holds the body weight, after its 18-character
					// tag.
					int startNo1 = str4.indexOf("<td class=\"txt_l\"><a href=\"https://db.netkeiba.com/jockey/", j); //騎手
					int startNo2 = str4.indexOf("<td class=\"txt_l\"><a href=\"https://db.netkeiba.com/trainer/", startNo1+1); //調教師
					int startNo3 = str4.indexOf("<td class=\"txt_l\">", startNo2 + 1); //馬体重
					int endNo1 = str4.indexOf("</td>", startNo3 + 1);

					if(j==startNo1) {
						String batai = str4.substring(startNo3+18, endNo1);
						// An empty cell, or one holding a non-breaking space entity, shows ---.
						if(batai.equals("") || batai.contains("nbsp")) {
							batai = "---";
						}else {
							batai = str4.substring(startNo3+18, endNo1);
						}
						// Body weight goes in the last column.
						model_2.setValueAt(batai, tousuu, 5);
						tousuu ++;
					}
				}


				// 行の縞模様と枠色・人気上位の色、除外・取消は赤文字
				table_2.setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {
			        // Installed on every odds fetch and draws every cell of table_2.
			        public Component getTableCellRendererComponent(JTable table, Object value,boolean isSelected, boolean hasFocus, int row, int column)  {

			        	Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
			        	c.setBackground((row % 2) == 0 ? Color.WHITE : Color.LIGHT_GRAY);
			            // Uses the same frame colours as the race card.
			            for(int i=0;i<table_2.getRowCount(); i++) {
				            if (row == i && column == 0) { //枠
				            		if("1".equals(table_2.getValueAt(i, 0))) {
					            		setBackground(Color.WHITE);
				            		}else if("2".equals(table_2.getValueAt(i, 0))) {
					            		setBackground(Color.BLACK);
				            		}else if("3".equals(table_2.getValueAt(i, 0))) {
					            		setBackground(Color.RED);
				            		}else if("4".equals(table_2.getValueAt(i, 0))) {
					            		setBackground(Color.BLUE);
				            		}else if("5".equals(table_2.getValueAt(i, 0))) {
					            		setBackground(Color.YELLOW);
				            		}else if("6".equals(table_2.getValueAt(i, 0))) {
					            		setBackground(Color.GREEN);
				            		}else if("7".equals(table_2.getValueAt(i, 0))) {
					            		setBackground(Color.ORANGE);
				            		}else if("8".equals(table_2.getValueAt(i, 0))) {
					            		setBackground(Color.PINK);
				            		}
				            }
			            }
			            // Popularity values 1, 2 and 3 are shaded yellow, cyan and pink.
			            for(int i=0;i<table_2.getRowCount(); i++) {
				            if (row == i && column == 3) { //人気
				            		if("1".equals(table_2.getValueAt(i, 3))) {
					            		setBackground(Color.YELLOW);
				            		}else if("2".equals(table_2.getValueAt(i, 3))) {
					            		setBackground(Color.CYAN);
				            		}else if("3".equals(table_2.getValueAt(i, 3))) {
					            		setBackground(Color.PINK);
				            		}
				            }
			            }

			            // The text is red when the odds column reads 除外 or 取消.
			            if (("除外".equals(table_2.getValueAt(row, 4))|| "取消".equals(table_2.getValueAt(row, 4)))) {
			                setForeground(Color.RED); //競走除外・出走取消の時文字を赤
			            }
			            else {
			                // Resets the colour so the shared renderer does not carry red into
			                // other rows.
			                setForeground(table_2.getForeground());
			            }
			            return c;
			        }
			    });


				// Shows the odds view.
				table.setVisible(false);
				scrollPane.setVisible(false);
				table_1.setVisible(false);
				scrollPane_1.setVisible(false);
				table_2.setVisible(true);
				scrollPane_2.setVisible(true);

			}else {
				// Shown when the date text is empty or no meeting is selected.
				JOptionPane.showMessageDialog(null, "開催日を入力して開催を取得して下さい");
			}
		}
	});
	button_9.setFont(new Font("メイリオ", Font.PLAIN, 12));
	button_9.setBounds(590, 122, 74, 24);
	contentPane.add(button_9);

	// All thirteen weights start at 1 until a prediction or a pace button overwrites them.
	textField_5 = new JTextField();
	textField_5.setFont(new Font("メイリオ", Font.PLAIN, 12));
	textField_5.setText("1");
	textField_5.setBounds(42, 444, 24, 19);
	contentPane.add(textField_5);
	textField_5.setColumns(1);

	textField_6 = new JTextField();
	textField_6.setFont(new Font("メイリオ", Font.PLAIN, 12));
	textField_6.setText("1");
	textField_6.setColumns(1);
	textField_6.setBounds(71, 444, 24, 19);
	contentPane.add(textField_6);

	textField_7 = new JTextField();
	textField_7.setFont(new Font("メイリオ", Font.PLAIN, 12));
	textField_7.setText("1");
	textField_7.setColumns(1);
	textField_7.setBounds(100, 444, 24, 19);
	contentPane.add(textField_7);

	textField_8 = new JTextField();
	textField_8.setFont(new Font("メイリオ", Font.PLAIN, 12));
	textField_8.setText("1");
	textField_8.setColumns(1);
	textField_8.setBounds(129, 444, 24, 19);
	contentPane.add(textField_8);

	textField_9 = new JTextField();
	textField_9.setFont(new Font("メイリオ", Font.PLAIN, 12));
	textField_9.setText("1");
	textField_9.setColumns(1);
	textField_9.setBounds(158, 444, 24, 19);
	contentPane.add(textField_9);

	textField_10 = new JTextField();
	textField_10.setFont(new Font("メイリオ", Font.PLAIN, 12));
	textField_10.setText("1");
	textField_10.setColumns(1);
	textField_10.setBounds(187, 444, 24, 19);
	contentPane.add(textField_10);

	textField_11 = new JTextField();
	textField_11.setFont(new Font("メイリオ", Font.PLAIN, 12));
	textField_11.setText("1");
	textField_11.setColumns(1);
	textField_11.setBounds(216, 444, 24, 19);
	contentPane.add(textField_11);

	textField_12 = new JTextField();
	textField_12.setFont(new Font("メイリオ", Font.PLAIN, 12));
	textField_12.setText("1");
	textField_12.setColumns(1);
	textField_12.setBounds(245, 444, 24, 19);
	contentPane.add(textField_12);

	textField_13 = new JTextField();
	textField_13.setFont(new Font("メイリオ", Font.PLAIN, 12));
	textField_13.setText("1");
	textField_13.setColumns(1);
	textField_13.setBounds(274, 444, 24, 19);
	contentPane.add(textField_13);

	textField_14 = new JTextField();
	textField_14.setFont(new Font("メイリオ", Font.PLAIN, 12));
	textField_14.setText("1");
	textField_14.setColumns(1);
	textField_14.setBounds(303, 444, 24, 19);
	contentPane.add(textField_14);

	textField_15 = new JTextField();
	textField_15.setFont(new Font("メイリオ", Font.PLAIN, 12));
	textField_15.setText("1");
	textField_15.setColumns(1);
	textField_15.setBounds(332, 444, 24, 19);
	contentPane.add(textField_15);

	textField_16 = new JTextField();
	textField_16.setFont(new Font("メイリオ", Font.PLAIN, 12));
	textField_16.setText("1");
	textField_16.setColumns(1);
	textField_16.setBounds(361, 444, 24, 19);
	contentPane.add(textField_16);

	textField_17 = new JTextField();
	textField_17.setFont(new Font("メイリオ", Font.PLAIN, 12));
	textField_17.setText("1");
	textField_17.setColumns(1);
	textField_17.setBounds(390, 444, 24, 19);
	contentPane.add(textField_17);

	// Label for the row of weight fields.
	JLabel label_9 = new JLabel("配分");
	label_9.setFont(new Font("メイリオ", Font.PLAIN, 12));
	label_9.setBounds(12, 446, 31, 13);
	contentPane.add(label_9);

	JButton button_4 = new JButton("\u914D\u5206\u3092\u52A0\u5473\u3057\u3066\u4E88\u60F3\u3059\u308B");
	// The weighted button scales each mark in table_1 columns 1 to 13 by its field's weight and
	// sums them per horse. It then ranks with the same tie-breaks, standardizes the scores, and
	// prints picks with their scores and a bet suggestion.
	button_4.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {

			DefaultTableModel model_1 = (DefaultTableModel)table_1.getModel();
			double score1 = 0;
			double score2 = 0;
			double score3 = 0;
			double score4 = 0;
			double score5 = 0;
			double score6 = 0;
			double score7 = 0;
			double score8 = 0;
			double score9 = 0;
			double score10 = 0;
			double score11 = 0;
			double score12 = 0;
			double score13 = 0;


			// Sized from table_1's rows, so it matches the last prediction.
			double[] score = new double[model_1.getRowCount()];


			// Without page one there is nothing to score.
			if(textArea_1.getText().equals("")) {
				JOptionPane.showMessageDialog(null, "レースを取得してください");
				return;
			}

			// An empty result area means no prediction since the last fetch. array_ichi and
			// array_kire must come from the same prediction as table_1.
			if(textArea.getText().equals("")) {
				JOptionPane.showMessageDialog(null, "予想してみるを先に押してください");
				return;
			}


			for(int i = 0; i < model_1.getRowCount(); i++) {
				if(model_1.getValueAt(i, 1).equals("◎")) {
					score1 = 10;
				}else if(model_1.getValueAt(i, 1).equals("\u25EF")) {
					score1 = 7;
				}else if(model_1.getValueAt(i, 1).equals("△")) {
					score1 = 4;
				}else {
					score1 = 0;
				}
				// Double.parseDouble throws NumberFormatException for a field that is not a
				// number, which ends the handler before textArea is cleared.
				score1 = score1 * Double.parseDouble(textField_5.getText());

				// Each following block repeats the same mapping for the next column and its field.
				if(model_1.getValueAt(i, 2).equals("◎")) {
					score2 = 10;
				}else if(model_1.getValueAt(i, 2).equals("\u25EF")) {
					score2 = 7;
				}else if(model_1.getValueAt(i, 2).equals("△")) {
					score2 = 4;
				}else {
					score2 = 0;
				}
				score2 = score2 * Double.parseDouble(textField_6.getText());

				if(model_1.getValueAt(i, 3).equals("◎")) {
					score3= 10;
				}else if(model_1.getValueAt(i, 3).equals("\u25EF")) {
					score3= 7;
				}else if(model_1.getValueAt(i, 3).equals("△")) {
					score3= 4;
				}else {
					score3= 0;
				}
				score3 = score3 * Double.parseDouble(textField_7.getText());

				if(model_1.getValueAt(i, 4).equals("◎")) {
					score4 = 10;
				}else if(model_1.getValueAt(i, 4).equals("\u25EF")) {
					score4 = 7;
				}else if(model_1.getValueAt(i, 4).equals("△")) {
					score4= 4;
				}else {
					score4= 0;
				}
				score4 = score4 * Double.parseDouble(textField_8.getText());

				if(model_1.getValueAt(i, 5).equals("◎")) {
					score5 = 10;
				}else if(model_1.getValueAt(i, 5).equals("\u25EF")) {
					score5 = 7;
				}else if(model_1.getValueAt(i, 5).equals("△")) {
					score5 = 4;
				}else {
					score5= 0;
				}
				score5 = score5 * Double.parseDouble(textField_9.getText());

				if(model_1.getValueAt(i, 6).equals("◎")) {
					score6 = 10;
				}else if(model_1.getValueAt(i, 6).equals("\u25EF")) {
					score6 = 7;
				}else if(model_1.getValueAt(i, 6).equals("△")) {
					score6 = 4;
				}else {
					score6 = 0;
				}
				score6 = score6 * Double.parseDouble(textField_10.getText());

				if(model_1.getValueAt(i, 7).equals("◎")) {
					score7 = 10;
				}else if(model_1.getValueAt(i, 7).equals("\u25EF")) {
					score7 = 7;
				}else if(model_1.getValueAt(i, 7).equals("△")) {
					score7 = 4;
				}else {
					score7 = 0;
				}
				score7 = score7 * Double.parseDouble(textField_11.getText());

				if(model_1.getValueAt(i, 8).equals("◎")) {
					score8 = 10;
				}else if(model_1.getValueAt(i, 8).equals("\u25EF")) {
					score8 = 7;
				}else if(model_1.getValueAt(i, 8).equals("△")) {
					score8 = 4;
				}else {
					score8= 0;
				}
				score8 = score8 * Double.parseDouble(textField_12.getText());

				if(model_1.getValueAt(i, 9).equals("◎")) {
					score9 = 10;
				}else if(model_1.getValueAt(i, 9).equals("\u25EF")) {
					score9 = 7;
				}else if(model_1.getValueAt(i, 9).equals("△")) {
					score9 = 4;
				}else {
					score9= 0;
				}
				score9 = score9 * Double.parseDouble(textField_13.getText());

				if(model_1.getValueAt(i, 10).equals("◎")) {
					score10 = 10;
				}else if(model_1.getValueAt(i, 10).equals("\u25EF")) {
					score10 = 7;
				}else if(model_1.getValueAt(i, 10).equals("△")) {
					score10 = 4;
				}else {
					score10 = 0;
				}
				score10 = score10 * Double.parseDouble(textField_14.getText());

				if(model_1.getValueAt(i, 11).equals("◎")) {
					score11 = 10;
				}else if(model_1.getValueAt(i, 11).equals("\u25EF")) {
					score11 = 7;
				}else if(model_1.getValueAt(i, 11).equals("△")) {
					score11 = 4;
				}else {
					score11 = 0;
				}
				score11 = score11 * Double.parseDouble(textField_15.getText());

				if(model_1.getValueAt(i, 12).equals("◎")) {
					score12 = 10;
				}else if(model_1.getValueAt(i, 12).equals("\u25EF")) {
					score12 = 7;
				}else if(model_1.getValueAt(i, 12).equals("△")) {
					score12 = 4;
				}else {
					score12 = 0;
				}
				score12 = score12 * Double.parseDouble(textField_16.getText());

				if(model_1.getValueAt(i, 13).equals("◎")) {
					score13 = 10;
				}else if(model_1.getValueAt(i, 13).equals("\u25EF")) {
					score13 = 7;
				}else if(model_1.getValueAt(i, 13).equals("△")) {
					score13 = 4;
				}else {
					score13 = 0;
				}
				score13 = score13 * Double.parseDouble(textField_17.getText());


				// A scratched horse scores 0.
				if("競走除外".equals(table.getValueAt(i, 3)) || "出走取消".equals(table.getValueAt(i, 3))) {
					score[i] = 0;
				}else {
					// The weighted total is the sum of all thirteen weighted factors.
					score[i] = score1 + score2 + score3 + score4 + score5 + score6
							+ score7 + score8 + score9 + score10 + score11 + score12 + score13;
				}
			}


			// The header is chosen by going and by textField_16, whose value differs among the S,
			// M and H presets of each going, so it shows which preset is in place. An edited value
			// matches none of them, and no header is written.
			textArea.setText("");
			if(label_8.getText().startsWith("芝") && (label_8.getText().contains("：良") || label_8.getText().contains("：－"))){
				if(textField_16.getText().equals("3")) {
					textArea.append("芝：良　Sペース加味後予想"+ "\n\n");
				}else if(textField_16.getText().equals("1.5")) {
					textArea.append("芝：良　Mペース加味後予想"+ "\n\n");
				}else if(textField_16.getText().equals("0.5")) {
					textArea.append("芝：良　Hペース加味後予想"+ "\n\n");
				}
			}else if (label_8.getText().startsWith("芝") && label_8.getText().contains("：稍重")){
				if(textField_16.getText().equals("3.5")) {
					textArea.append("芝：稍重　Sペース加味後予想"+ "\n\n");
				}else if(textField_16.getText().equals("1.5")) {
					textArea.append("芝：稍重　Mペース加味後予想"+ "\n\n");
				}else if(textField_16.getText().equals("1")) {
					textArea.append("芝：稍重　Hペース加味後予想"+ "\n\n");
				}

			}else if (label_8.getText().startsWith("芝") && (label_8.getText().contains("：重") || label_8.getText().contains("：不良"))){
				if(textField_16.getText().equals("3.5")) {
					textArea.append("芝：重・不良　Sペース加味後予想"+ "\n\n");
				}else if(textField_16.getText().equals("2")) {
					textArea.append("芝：重・不良　Mペース加味後予想"+ "\n\n");
				}else if(textField_16.getText().equals("1.5")) {
					textArea.append("芝：重・不良　Hペース加味後予想"+ "\n\n");
				}

			}else if (label_8.getText().startsWith("ダ") && (label_8.getText().contains("：良") || label_8.getText().contains("：－"))){
				if(textField_16.getText().equals("3")) {
					textArea.append("ダ：良　Sペース加味後予想"+ "\n\n");
				}else if(textField_16.getText().equals("1.5")) {
					textArea.append("ダ：良　Mペース加味後予想"+ "\n\n");
				}else if(textField_16.getText().equals("1")) {
					textArea.append("ダ：良　Hペース加味後予想"+ "\n\n");
				}
			}else if (label_8.getText().startsWith("ダ") && label_8.getText().contains("：稍重")){
				if(textField_16.getText().equals("3.5")) {
					textArea.append("ダ：稍重　Sペース加味後予想"+ "\n\n");
				}else if(textField_16.getText().equals("2")) {
					textArea.append("ダ：稍重　Mペース加味後予想"+ "\n\n");
				}else if(textField_16.getText().equals("1.5")) {
					textArea.append("ダ：稍重　Hペース加味後予想"+ "\n\n");
				}

			}else if (label_8.getText().startsWith("ダ") && (label_8.getText().contains("：重") || label_8.getText().contains("：不良"))){
				if(textField_16.getText().equals("3.5")) {
					textArea.append("ダ：重・不良　Sペース加味後予想"+ "\n\n");
				}else if(textField_16.getText().equals("2.5")) {
					textArea.append("ダ：重・不良　Mペース加味後予想"+ "\n\n");
				}else if(textField_16.getText().equals("2")) {
					textArea.append("ダ：重・不良　Hペース加味後予想"+ "\n\n");
				}

			}


			int[] order_last = new int[model_1.getRowCount()];

			// Same ranking and tie-breaks as the predict button, applied to the weighted sums.
			for (int i=0; i<model_1.getRowCount(); i++) {
				order_last[i] = 1;
				for (int j=0; j<model_1.getRowCount(); j++) {
					if (score[i] < score[j]) {
						order_last[i]++;
					}else if (array_ichi.get(i).compareTo(array_ichi.get(j)) == 1 && score[i] == score[j] && i != j) { // 同スコアの場合位置取りの値が小さいほうが上位
						order_last[i]++;
					}else if(array_kire.get(i).compareTo(array_kire.get(j)) == 1 && array_ichi.get(i).equals(array_ichi.get(j)) 
							&& score[i] == score[j] && i != j) { // さらに同位置取りの場合切れの値が小さいほうが上位
						order_last[i]++;
					}
				}
			}

			// n counts every row, scratched or not.
			int n = score.length;
			double sum = 0;
			for (int i=0; i<n; i++){
			sum = sum + score[i];
			} 

			// Scratched horses are counted so they can be left out of the mean and the variance.
			int jyogai = 0;
			for(int i = 0; i < n; i++) {
				if("競走除外".equals(table.getValueAt(i, 3)) || "出走取消".equals(table.getValueAt(i, 3))) {
					jyogai ++;
				}
			}

			// Scratched horses add 0 to the sum and are left out of the count, so the mean covers
			// starters only; 16 rows with 2 scratched divide by 14.
			double mean = sum / (n-jyogai);

			double ssum = 0;
			// Population variance over starters only.
			for (int i=0; i<n;i++){
				// 除外・取消は分散に含めない
				if(!"競走除外".equals(table.getValueAt(i, 3)) && !"出走取消".equals(table.getValueAt(i, 3))) {
					ssum=ssum + Math.pow(score[i] - mean, 2);
				}
			}
			double variance = ssum / (n - jyogai);
			double std = Math.sqrt(variance);

			// Holds each score formatted as text for printing.
			String[] score_last = new String[model_1.getRowCount()];

			// 偏差値化
			for (int i=0; i<n; i++){
				// Scores become deviation values: the mean maps to 50 and each standard deviation
				// adds 10, so a mean of 100, a deviation of 20 and a score of 140 give 70. When
				// all starters score alike the deviation is 0, and the division gives NaN or
				// infinity.
				score[i] = ((score[i]-mean) / std) * 10 + 50;
				// Two decimals, for example 70.00.
				score_last[i] = String.format("%.2f", score[i]);
			}

			// Ranks 1 to 3 are printed with their value and no threshold.
			for (int i=0; i<model_1.getRowCount(); i++) {
				if(table.getValueAt(0, 0).equals("-")) {
					if(order_last[i] == 1){
						textArea.append("\u25CE      "+ table.getValueAt(i, 2) + "  "+ score_last[i] + "\n");
					}
				}else {
					if(order_last[i] == 1){
						textArea.append("\u25CE    "+ (i+1) + "  "+ table.getValueAt(i, 2) + "  "+ score_last[i] + "\n");
					}
				}
			}

			for (int i=0; i<model_1.getRowCount(); i++) {
				if(table.getValueAt(0, 0).equals("-")) {
					if(order_last[i] == 2){
						textArea.append("\u25EF      "+ table.getValueAt(i, 2) + "  "+ score_last[i] + "\n");
					}
				}else {
					if(order_last[i] == 2){
						textArea.append("\u25EF    "+ (i+1) + "  "+ table.getValueAt(i, 2) + "  "+ score_last[i] + "\n");
					}
				}
			}

			for (int i=0; i<model_1.getRowCount(); i++) {
				if(table.getValueAt(0, 0).equals("-")) {
					if(order_last[i] == 3){
						textArea.append("\u25B2      "+ table.getValueAt(i, 2) + "  "+ score_last[i] + "\n");
					}
				}else {
					if(order_last[i] == 3){
						textArea.append("\u25B2    "+ (i+1) + "  "+ table.getValueAt(i, 2) + "  "+ score_last[i] + "\n");
					}
				}
			}


			// Rank 4 also needs a value above 50.5.
			for (int i=0; i<model_1.getRowCount(); i++) {

				if(table.getValueAt(0, 0).equals("-")) {
					if(order_last[i] == 4  && score[i] > 50.5){
						textArea.append("\u25B31     "+ table.getValueAt(i, 2) + "  "+ score_last[i] + "\n");
					}
				}else {
					if(order_last[i] == 4  && score[i] > 50.5){
						textArea.append("\u25B31   "+ (i+1) + "  "+ table.getValueAt(i, 2) + "  "+ score_last[i] + "\n");
					}
				}
			}

			// Rank 5 needs more than 8 starters, rank 6 more than 11 and rank 7 more than 14,
			// stricter counts than the predict button uses. Each also needs a value above 50.5.
			for (int i=0; i<model_1.getRowCount(); i++) {
				if(model_1.getRowCount() - jyogai > 8) {
					if(table.getValueAt(0, 0).equals("-")) {
						if(order_last[i] == 5 && score[i] > 50.5) {
							textArea.append("\u25B32     "+ table.getValueAt(i, 2) + "  "+ score_last[i] + "\n");
						}
					}else {
						if(order_last[i] == 5 && score[i] > 50.5) {
							textArea.append("\u25B32   "+ (i+1) + "  "+ table.getValueAt(i, 2) + "  "+ score_last[i] + "\n");
						}
					}
				}
			}

			for (int i=0; i<model_1.getRowCount(); i++) {
				if(model_1.getRowCount() - jyogai > 11) {
					if(table.getValueAt(0, 0).equals("-")) {
						if(order_last[i] == 6 && score[i] > 50.5) {
							textArea.append("\u25B33     "+ table.getValueAt(i, 2) + "  "+ score_last[i] + "\n");

						}
					}else {
						if(order_last[i] == 6 && score[i] > 50.5) {
							textArea.append("\u25B33   "+ (i+1) + "  "+ table.getValueAt(i, 2) + "  "+ score_last[i] + "\n");

						}
					}
				}
			}

			for (int i=0; i<model_1.getRowCount(); i++) {
				if(model_1.getRowCount() - jyogai > 14) {
					if(table.getValueAt(0, 0).equals("-")) {
						if(order_last[i] == 7 && score[i] > 50.5) {
							textArea.append("\u25B34     "+ table.getValueAt(i, 2) + "  "+ score_last[i] + "\n");
						}
					}else {
						if(order_last[i] == 7 && score[i] > 50.5) {
							textArea.append("\u25B34   "+ (i+1) + "  "+ table.getValueAt(i, 2) + "  "+ score_last[i] + "\n");
						}
					}

				}
			}

			//買い目
			for (int i=0; i<model_1.getRowCount(); i++) {
				// The suggestion depends on the leader's value. Above 73.5 the runner-up is
				// checked against 68, from 70 to 73.5 second and third are checked against 65, and
				// from 65 to 70 they are checked against 62. One line is appended for each
				// matching rank-2 or rank-3 horse, so shared ranks repeat it.
				if(order_last[i] == 1 && score[i] > 73.5){
					for (int j=0; j<model_1.getRowCount(); j++) {
						if(order_last[j] == 2 && score[j] > 68) {
							textArea.append("\n買い目は\u25CE\u25EF流しで");
						}else if(order_last[j] == 2 && score[j] <= 68) {
							textArea.append("\n買い目は\u25CE流しで");
						}
					}
				}else if(order_last[i] == 1 && score[i] > 70 && score[i] <= 73.5){
					for (int j=0; j<model_1.getRowCount(); j++) {
						if(order_last[j] == 2 && score[j] > 65) {
							for (int k=0; k<model_1.getRowCount(); k++) {
								if(order_last[k] == 3 && score[k] > 65) {
								textArea.append("\n買い目は\u25CE\u25EF\u25B2流しで");
								}else if(order_last[k] == 3 && score[k] <= 65) {
								textArea.append("\n買い目は\u25CE\u25EF流しで");
								}
							}
						}else if(order_last[j] == 2 && score[j] <= 65) {
							textArea.append("\n買い目は\u25CE流しで");
						}
					}
				}else if(order_last[i] == 1 && score[i] > 65 && score[i] <= 70){
					for (int j=0; j<model_1.getRowCount(); j++) {
						if(order_last[j] == 2 && score[j] > 62) {
							for (int k=0; k<model_1.getRowCount(); k++) {
								if(order_last[k] == 3 && score[k] > 62) {
								textArea.append("\n買い目は\u25CE\u25EF\u25B2流しで");
								}else if(order_last[k] == 3 && score[k] <= 62) {
								textArea.append("\n買い目は\u25CE\u25EF流しで");
								}
							}
						}else if(order_last[j] == 2 && score[j] <= 62) {
							textArea.append("\n買い目は\u25CE流しで");
						}
					}
				}else if(order_last[i] == 1 && score[i] <= 65) {
					// A leader at 65 or below suggests a box.
					textArea.append("\n買い目はボックスで");
				}
			}

		// Shows the rescored listing.
		textArea.setVisible(true);

		}
	});
	button_4.setFont(new Font("メイリオ", Font.PLAIN, 14));
	button_4.setBounds(427, 404, 240, 31);
	contentPane.add(button_4);


	JButton button_5 = new JButton("S");
	button_5.setFont(new Font("メイリオ", Font.PLAIN, 12));
	// Writes the S pace weights for label_8's surface and going, the same values the predict
	// button writes for S pace. Nothing changes when the label text matches no branch.
	button_5.addActionListener(new ActionListener() {// Sペース
		public void actionPerformed(ActionEvent e) {

			if(label_8.getText().startsWith("芝") && (label_8.getText().contains("：良") || label_8.getText().contains("：－"))){
				textField_5.setText("1");
				textField_6.setText("2");
				textField_7.setText("2");
				textField_8.setText("1");
				textField_9.setText("2");
				textField_10.setText("1");
				textField_11.setText("1");
				textField_12.setText("1");
				textField_13.setText("2");
				textField_14.setText("1.5");
				textField_15.setText("1");
				textField_16.setText("3");
				textField_17.setText("0.5");

			}else if (label_8.getText().startsWith("芝") && label_8.getText().contains("：稍重")){
				textField_5.setText("1");
				textField_6.setText("2");
				textField_7.setText("2");
				textField_8.setText("1");
				textField_9.setText("1");
				textField_10.setText("0.5");
				textField_11.setText("1");
				textField_12.setText("1");
				textField_13.setText("2");
				textField_14.setText("1");
				textField_15.setText("0.5");
				textField_16.setText("3.5");
				textField_17.setText("1");

			}else if (label_8.getText().startsWith("芝") && (label_8.getText().contains("：重") || label_8.getText().contains("：不良"))){
				textField_5.setText("1");
				textField_6.setText("2");
				textField_7.setText("2");
				textField_8.setText("1");
				textField_9.setText("1");
				textField_10.setText("0.5");
				textField_11.setText("0.5");
				textField_12.setText("1");
				textField_13.setText("2");
				textField_14.setText("1");
				textField_15.setText("0.5");
				textField_16.setText("3.5");
				textField_17.setText("2");

			}else if (label_8.getText().startsWith("ダ") && (label_8.getText().contains("：良") || label_8.getText().contains("：－"))){
				textField_5.setText("1");
				textField_6.setText("2");
				textField_7.setText("2");
				textField_8.setText("1");
				textField_9.setText("1");
				textField_10.setText("0.5");
				textField_11.setText("0.5");
				textField_12.setText("1");
				textField_13.setText("2");
				textField_14.setText("1");
				textField_15.setText("0.5");
				textField_16.setText("3");
				textField_17.setText("0.5");

			}else if (label_8.getText().startsWith("ダ") && label_8.getText().contains("：稍重")){
				textField_5.setText("1");
				textField_6.setText("2");
				textField_7.setText("2");
				textField_8.setText("1");
				textField_9.setText("2");
				textField_10.setText("1");
				textField_11.setText("1");
				textField_12.setText("1");
				textField_13.setText("2");
				textField_14.setText("2");
				textField_15.setText("1");
				textField_16.setText("3.5");
				textField_17.setText("1.5");


			}else if (label_8.getText().startsWith("ダ") && (label_8.getText().contains("：重") || label_8.getText().contains("：不良"))){
				textField_5.setText("1");
				textField_6.setText("2");
				textField_7.setText("2");
				textField_8.setText("1");
				textField_9.setText("2.5");
				textField_10.setText("1.5");
				textField_11.setText("1");
				textField_12.setText("1");
				textField_13.setText("2");
				textField_14.setText("2");
				textField_15.setText("1");
				textField_16.setText("3.5");
				textField_17.setText("2");

			}

		}
	});
	button_5.setBounds(430, 443, 74, 21);
	contentPane.add(button_5);


	JButton button_6 = new JButton("M");
	// Writes the M pace weights, identical to the predict button's M branch for each going.
	button_6.addActionListener(new ActionListener() { // Mペース
		public void actionPerformed(ActionEvent e) {

			if(label_8.getText().startsWith("芝") && (label_8.getText().contains("：良") || label_8.getText().contains("：－"))){
				textField_5.setText("1");
				textField_6.setText("2");
				textField_7.setText("2");
				textField_8.setText("1");
				textField_9.setText("3");
				textField_10.setText("1.5");
				textField_11.setText("1");
				textField_12.setText("1");
				textField_13.setText("2");
				textField_14.setText("2.5");
				textField_15.setText("1.5");
				textField_16.setText("1.5");
				textField_17.setText("0.5");

			}else if (label_8.getText().startsWith("芝") && label_8.getText().contains("：稍重")){
				textField_5.setText("1");
				textField_6.setText("2");
				textField_7.setText("2");
				textField_8.setText("1");
				textField_9.setText("1.5");
				textField_10.setText("1");
				textField_11.setText("1");
				textField_12.setText("1");
				textField_13.setText("2");
				textField_14.setText("2");
				textField_15.setText("1.5");
				textField_16.setText("1.5");
				textField_17.setText("1");

			}else if (label_8.getText().startsWith("芝") && (label_8.getText().contains("：重") || label_8.getText().contains("：不良"))){
				textField_5.setText("1");
				textField_6.setText("2");
				textField_7.setText("2");
				textField_8.setText("1");
				textField_9.setText("1");
				textField_10.setText("0.5");
				textField_11.setText("0.5");
				textField_12.setText("1");
				textField_13.setText("2");
				textField_14.setText("1.5");
				textField_15.setText("1");
				textField_16.setText("2");
				textField_17.setText("2");

			}else if (label_8.getText().startsWith("ダ") && (label_8.getText().contains("：良") || label_8.getText().contains("：－"))){
				textField_5.setText("1");
				textField_6.setText("2");
				textField_7.setText("2");
				textField_8.setText("1");
				textField_9.setText("2.5");
				textField_10.setText("1");
				textField_11.setText("0.5");
				textField_12.setText("1");
				textField_13.setText("2");
				textField_14.setText("2");
				textField_15.setText("1.5");
				textField_16.setText("1.5");
				textField_17.setText("0.5");

			}else if (label_8.getText().startsWith("ダ") && label_8.getText().contains("：稍重")){
				textField_5.setText("1");
				textField_6.setText("2");
				textField_7.setText("2");
				textField_8.setText("1");
				textField_9.setText("3");
				textField_10.setText("1.5");
				textField_11.setText("1");
				textField_12.setText("1");
				textField_13.setText("2");
				textField_14.setText("2");
				textField_15.setText("1.5");
				textField_16.setText("2");
				textField_17.setText("1.5");

			}else if (label_8.getText().startsWith("ダ") && (label_8.getText().contains("：重") || label_8.getText().contains("：不良"))){
				textField_5.setText("1");
				textField_6.setText("2");
				textField_7.setText("2");
				textField_8.setText("1");
				textField_9.setText("4");
				textField_10.setText("2");
				textField_11.setText("1");
				textField_12.setText("1");
				textField_13.setText("2");
				textField_14.setText("2");
				textField_15.setText("1.5");
				textField_16.setText("2.5");
				textField_17.setText("2");

			}
		}
	});
	button_6.setFont(new Font("メイリオ", Font.PLAIN, 12));
	button_6.setBounds(510, 443, 74, 21);
	contentPane.add(button_6);


	JButton button_7 = new JButton("H");
	// Writes the H pace weights, identical to the predict button's H branch for each going.
	button_7.addActionListener(new ActionListener() { // Hペース
		public void actionPerformed(ActionEvent e) {

			if(label_8.getText().startsWith("芝") && (label_8.getText().contains("：良") || label_8.getText().contains("：－"))){
				textField_5.setText("1");
				textField_6.setText("2");
				textField_7.setText("2");
				textField_8.setText("1");
				textField_9.setText("4");
				textField_10.setText("2");
				textField_11.setText("1");
				textField_12.setText("1");
				textField_13.setText("2");
				textField_14.setText("3");
				textField_15.setText("3");
				textField_16.setText("0.5");
				textField_17.setText("0.5");

			}else if (label_8.getText().startsWith("芝") && label_8.getText().contains("：稍重")){
				textField_5.setText("1");
				textField_6.setText("2");
				textField_7.setText("2");
				textField_8.setText("1");
				textField_9.setText("2");
				textField_10.setText("1");
				textField_11.setText("1");
				textField_12.setText("1");
				textField_13.setText("2");
				textField_14.setText("2.5");
				textField_15.setText("2.5");
				textField_16.setText("1");
				textField_17.setText("1");


			}else if (label_8.getText().startsWith("芝") && (label_8.getText().contains("：重") || label_8.getText().contains("：不良"))){
				textField_5.setText("1");
				textField_6.setText("2");
				textField_7.setText("2");
				textField_8.setText("1");
				textField_9.setText("1");
				textField_10.setText("0.5");
				textField_11.setText("0.5");
				textField_12.setText("1");
				textField_13.setText("2");
				textField_14.setText("2");
				textField_15.setText("2");
				textField_16.setText("1.5");
				textField_17.setText("2");

			}else if (label_8.getText().startsWith("ダ") && (label_8.getText().contains("：良") || label_8.getText().contains("：－"))){
				textField_5.setText("1");
				textField_6.setText("2");
				textField_7.setText("2");
				textField_8.setText("1");
				textField_9.setText("2");
				textField_10.setText("1");
				textField_11.setText("0.5");
				textField_12.setText("1");
				textField_13.setText("2");
				textField_14.setText("2.5");
				textField_15.setText("3");
				textField_16.setText("1");
				textField_17.setText("0.5");

			}else if (label_8.getText().startsWith("ダ") && label_8.getText().contains("：稍重")){
				textField_5.setText("1");
				textField_6.setText("2");
				textField_7.setText("2");
				textField_8.setText("1");
				textField_9.setText("3");
				textField_10.setText("1.5");
				textField_11.setText("1");
				textField_12.setText("1");
				textField_13.setText("2");
				textField_14.setText("3");
				textField_15.setText("3");
				textField_16.setText("1.5");
				textField_17.setText("1.5");

			}else if (label_8.getText().startsWith("ダ") && (label_8.getText().contains("：重") || label_8.getText().contains("：不良"))){
				textField_5.setText("1");
				textField_6.setText("2");
				textField_7.setText("2");
				textField_8.setText("1");
				textField_9.setText("4");
				textField_10.setText("2");
				textField_11.setText("1");
				textField_12.setText("1");
				textField_13.setText("2");
				textField_14.setText("3");
				textField_15.setText("3");
				textField_16.setText("2");
				textField_17.setText("2");

			}
		}
	});
	button_7.setFont(new Font("メイリオ", Font.PLAIN, 12));
	button_7.setBounds(590, 443, 74, 21);
	contentPane.add(button_7);


	}
}
