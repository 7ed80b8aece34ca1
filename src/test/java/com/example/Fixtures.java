package com.example;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;

import static org.junit.jupiter.api.Assertions.assertTrue;

/** The database of db/zzbus.sql, and a fixed gps.asp reply (a page of several lines) reached through the JVM's proxy setting. */
public class Fixtures {
	/**
	 * Read by the server's handler thread while test threads replace it.
	 */
	public static volatile String reply;
	private static HttpServer server;

	public static void serveReply(String info) throws Exception {
		reply = "<html>\n<body>候车信息：<br>" + info + "<br><br>当前查询时间 12:00:00</body>\n</html>\n";
		// The server is made once per JVM; later calls only swap the reply.
		if (server == null) {
			// Port 0 takes any free port on the loopback address.
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			server.createContext("/gps.asp", exchange -> {
				byte[] body = reply.getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			});
			server.start();
			// Plain HTTP requests for any host now go to this server, which answers the path
			// /gps.asp.
			System.setProperty("http.proxyHost", "localhost");
			System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		}
	}

	public static Connection db() throws SQLException {
		return DriverManager.getConnection("jdbc:mysql://localhost:3306/zzbus", "zzbus", "zzbus");
	}

	public static void execute(String sql) throws SQLException {
		try (Connection c = db(); Statement s = c.createStatement()) {
			s.execute(sql);
		}
	}

	/** The connections of user zzbus to the database, besides the one that asks. */
	public static int connections() throws SQLException {
		// Leaves out the asking connection, so the count is not raised by this query.
		return Integer.parseInt(query("select count(*) from information_schema.processlist"
				+ " where user='zzbus' and id <> connection_id()").trim());
	}

	/** Fails unless the connections opened since there were the given number are closed within 5 s. */
	public static void assertConnectionsClosed(int before) throws Exception {
		// Polls 50 times every 100 ms, about 5 s, since a closed connection can leave the process
		// list late.
		for (int i = 0; i < 50 && connections() > before; i++) {
			Thread.sleep(100);
		}
		assertTrue(connections() <= before, "connections left open");
	}

	public static String query(String sql) throws SQLException {
		StringBuilder rows = new StringBuilder();
		// Columns are joined by | and rows end in \n. A SQL null prints as "null".
		try (Connection c = db(); ResultSet rs = c.createStatement().executeQuery(sql)) {
			int columns = rs.getMetaData().getColumnCount();
			while (rs.next()) {
				for (int i = 1; i <= columns; i++) {
					rows.append(i > 1 ? "|" : "").append(rs.getString(i));
				}
				rows.append("\n");
			}
		}
		return rows.toString();
	}

	public static void insert(String table, String xl, int ud, int sno, Timestamp time, int first, int second, int third)
			throws SQLException {
		// The table name is concatenated into the SQL, so only fixed names may be passed. fx and
		// hczd are stored empty.
		try (Connection c = db(); PreparedStatement s = c.prepareStatement("insert into " + table
				+ "(xl,ud,fx,sno,hczd,time,first,second,third) values(?,?,'',?,'',?,?,?,?)")) {
			s.setString(1, xl);
			s.setInt(2, ud);
			s.setInt(3, sno);
			s.setTimestamp(4, time);
			s.setInt(5, first);
			s.setInt(6, second);
			s.setInt(7, third);
			s.executeUpdate();
		}
	}

	/** A bus 1000 m off, then 400 m and 100 m (20 s later: 15 m/s), at the station, then the next one. */
	public static final int[] PASS = {1000, 400, 100, 0, 1200};

	/** The distances of PASS as rows 20 s apart, the last 20 s ago. */
	public static void insertPass(String table, String xl, int ud, int sno) throws SQLException {
		int[] first = PASS;
		// Whole seconds. The five rows fall 100, 80, 60, 40 and 20 s before now, with second and
		// third set to 99999.
		long now = System.currentTimeMillis() / 1000 * 1000;
		for (int i = 0; i < first.length; i++) {
			insert(table, xl, ud, sno, new Timestamp(now - 20000L * (first.length - i)), first[i], 99999, 99999);
		}
	}
}
