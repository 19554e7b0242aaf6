// Stand-in for the two sites that Yahoo.java reads and that can't be reached here: the race site
// (entry pages 1 to 3 of a race and the month schedule, UTF-8) and the odds site (the odds page,
// EUC-JP). One small HTTP server on this machine that renders every page from a race data file, in
// the markup that the parsers in Yahoo.java and SwingCalendar.java read.
//
//   java stubs/RaceSites.java <port> <race data file>
//
// then start the program with -Dyahoo.url=http://localhost:<port> -Dnetkeiba.url=http://localhost:<port>.
// The data file's format is described at the top of stubs/races.txt.

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class RaceSites {

	static List<String[]> days = new ArrayList<String[]>();
	static Map<String, String[]> races = new LinkedHashMap<String, String[]>();
	static Map<String, List<String[]>> horses = new LinkedHashMap<String, List<String[]>>();

	public static void main(String[] args) throws IOException {
		String race = null;
		for(String line : Files.readAllLines(Paths.get(args[1]), StandardCharsets.UTF_8)) {
			if(line.trim().isEmpty() || line.startsWith("#")) {
				continue;
			}
			String[] f = line.split("\t");
			if(f[0].equals("day")) {
				days.add(f);
			}else if(f[0].equals("race")) {
				race = f[1];
				races.put(race, f);
				horses.put(race, new ArrayList<String[]>());
			}else if(f[0].equals("horse")) {
				horses.get(race).add(f);
			}
		}

		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
		server.createContext("/", RaceSites::answer);
		server.start();
		System.out.println("RaceSites: http://localhost:" + args[0]);
	}

	static void answer(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String query = exchange.getRequestURI().getQuery();
		query = (query == null) ? "" : query;
		String page = null;
		String charset = "UTF-8";

		if(path.startsWith("/race/denma/")) {
			page = denma(path.substring(12).replace("/", ""), query.equals("page=2") ? 2 : query.equals("page=3") ? 3 : 1);
		}else if(path.startsWith("/schedule/list/") && query.startsWith("month=")) {
			page = schedule(path.substring(15).replace("/", ""), query.substring(6));
		}else if(path.equals("/") && query.startsWith("pid=race_old&id=p20")) {
			page = odds(query.substring(19));
			charset = "EUC-JP";
		}

		byte[] body = (page == null ? "<html><body>404 Not Found</body></html>" : page).getBytes(charset);
		exchange.getResponseHeaders().set("Content-Type", "text/html; charset=" + charset);
		exchange.sendResponseHeaders(page == null ? 404 : 200, body.length);
		try(OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	// The month's schedule: one row a meeting, in the order of the data file.
	static String schedule(String year, String month) {
		StringBuilder s = new StringBuilder("<html><body>\n<table class=\"schedule\">\n");
		for(String[] d : days) {
			String[] date = d[1].split("-");
			if(date[0].equals(year) && Integer.parseInt(date[1]) == Integer.parseInt(month)) {
				for(int i=2; i<d.length; i++) {
					s.append("<tr><td>" + month + "月" + Integer.parseInt(date[2]) + "日</td><td>" + d[i] + "</td></tr>\n");
				}
			}
		}
		return s.append("</table>\n</body></html>\n").toString();
	}

	// Entry page 1 (records and band times), 2 (past runs) or 3 (their last 3F, margin and
	// positions). Every page has the race head and the runner's own cells. null for an unknown id.
	static String denma(String id, int no) {
		String[] r = races.get(id);
		if(r == null) {
			return null;
		}
		StringBuilder s = new StringBuilder("<html><body>\n<!--- RACE HEAD -->\n<table><tr>\n");
		s.append("<td id=\"raceNo\">" + Integer.parseInt(id.substring(8)) + "R</td>\n<td>\n");
		s.append("<p id=\"raceTitDay\" class=\"fntSS\">" + r[2].replace("|", "<span>|</span>") + "</p>\n");
		s.append("<h1 class=\"fntB\">" + r[3] + "</h1>\n");
		s.append("<p id=\"raceTitMeta\" class=\"fntSS gryB\">" + r[4] + " <span>|</span> <img src=\"/tenki.gif\" alt=\""
				+ none(r[5]) + "\" /> <span>|</span> <img src=\"/baba.gif\" alt=\"" + none(r[6]) + "\" /></p>\n");
		s.append("</td>\n</tr></table>\n<!--- CONTENTS -->\n");
		if(r.length > 10 && r[10].equals("未確定")) {
			s.append("<p>※特別登録馬名表は中央所属馬のみを対象としております</p>\n");
		}

		s.append("<table>\n<tr><th>枠</th><th>馬番</th><th>馬名</th><th>騎手</th>");
		if(no == 1) {
			s.append("<th class=\"txC\">年度</th><th class=\"txC\">馬場</th><th class=\"txC\">コース</th><th class=\"txC\">GI</th>"
					+ "<th class=\"txC\">\n" + r[7] + "<br />\n" + r[8] + "<br />\n" + r[9] + "</th><th>タイム</th></tr>\n");
		}else {
			s.append("<th>5走前</th><th>4走前</th><th>3走前</th><th>2走前</th><th>前走</th></tr>\n");
		}

		for(String[] h : horses.get(id)) {
			int umaban = Integer.parseInt(h[2]);
			s.append("<tr>\n<td class=\"txC\"><span class=\"wk" + h[1] + "\">" + h[1] + "</span></td>\n");
			s.append("<td class=\"txC fntB\"><strong>" + umaban + "</strong></td>\n");
			// The name and the jockey are read at fixed offsets, so both links have fixed widths.
			s.append("<td class=\"fntN\">" + String.format("<a href=\"/horse/%020d/\">", umaban) + "<strong>" + h[3] + "</strong></a>\n"
					+ "<span class=\"fntSS\">" + h[4] + "<br /></span></td>\n");
			s.append("<td class=\"txC\">" + String.format("<a href=\"/jockey/%014d/\">", umaban) + h[6] + "</a><br />" + h[5] + "</td>\n");
			if(no == 1) {
				s.append("<td class=\"txC\">\n" + h[7] + "<br /></td>\n");
				s.append("<td class=\"txC\">\n<br />\n<br />\n" + h[8] + "</td>\n");
				s.append("<td class=\"txC\">\n" + h[9] + "<br /></td>\n");
				s.append("<td class=\"txC\"></td>\n");
				s.append("<td class=\"txC\">\n" + h[10] + "<br />\n" + h[11] + "<br />\n" + h[12] + "</td>\n");
				s.append("<td class=\"noBdrR\">\n" + h[13] + "<br />\n" + h[14] + "<br />\n" + h[15] + "</td>\n");
			}else {
				for(int i=16; i<21; i++) {
					s.append(run(h[i].split(" "), no));
				}
			}
			s.append("</tr>\n");
		}
		return s.append("</table>\n<!--- /CONTENTS -->\n</body></html>\n").toString();
	}

	// One past run: distance, time, popularity, finish, the race's last 3F, the horse's last 3F,
	// margin, positions; or "-" for none.
	static String run(String[] p, int no) {
		if(p.length < 8) {
			return "<td></td>\n";
		}
		if(no == 2) {
			return "<td class=\"denmaCk pos" + p[3] + "\"><a href=\"#\">" + p[3] + "着</a> () " + p[0] + "<br />\n<strong>"
					+ p[1] + "</strong> [] (" + p[2] + "人)</td>\n";
		}
		// A margin after a link to the winner is behind it; the winner's own margin has no link.
		return "<td><div>" + p[0] + "</div>\n(上り- " + p[4] + ") " + p[5] + "<br />\n" + p[7] + " []<br />\n"
				+ (p[3].equals("1") ? "2着馬" : "<a href=\"#\">1着馬</a>") + "\n<strong>" + p[6] + "</strong></td>\n";
	}

	// The odds page: one row a runner, in horse number order. null for an unknown id.
	static String odds(String id) {
		if(!races.containsKey(id)) {
			return null;
		}
		StringBuilder s = new StringBuilder("<html><body>\n<table class=\"race_table_old nk_tb_common\" summary=\"odds\">\n");
		s.append("<tr><th>枠</th><th>馬番</th><th>馬名</th><th>騎手</th><th>調教師</th><th>馬体重</th><th>単勝</th><th>人気</th></tr>\n");
		for(String[] h : horses.get(id)) {
			String pop = h[22].equals("-") ? "<td class=\"txt_c\">" : Integer.parseInt(h[22]) <= 3 ? "<td class=\"r" + h[22] + "nk\">" + h[22] : "<td class=\"bnk\">" + h[22];
			s.append("<tr><td>" + h[1] + "</td><td>" + h[2] + "</td><td>" + h[3] + "</td>"
					+ "<td class=\"txt_l\"><a href=\"https://db.netkeiba.com/jockey/" + h[2] + "/\">" + h[6] + "</a></td>"
					+ "<td class=\"txt_l\"><a href=\"https://db.netkeiba.com/trainer/" + h[2] + "/\"></a></td>"
					+ "<td class=\"txt_l\">" + none(h[23]) + "</td><td class=\"txt_r\">" + h[21] + "</td>" + pop + "</td></tr>\n");
		}
		return s.append("</table>\n</body></html>\n").toString();
	}

	static String none(String value) {
		return value.equals("-") ? "" : value;
	}
}
