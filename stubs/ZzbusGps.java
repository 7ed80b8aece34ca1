// Stand-in for the bus company's real-time query page (gps.asp on its wap site), which cannot be
// reached from here. It computes each answer from the request and the clock: on every line and
// direction a bus leaves station 1 every 240 s (counted from the epoch) and runs at 7 m/s, and the
// stations stand 700 m apart. The programs reach it through the JVM's proxy setting:
//   java stubs/ZzbusGps.java [port]        (default 8080)
//   mvn -q compile exec:java -Dexec.mainClass=... -Dhttp.proxyHost=localhost -Dhttp.proxyPort=8080
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ZzbusGps {
	static final double HEADWAY = 240, SPEED = 7, SPACING = 700;
	static final String[] LABELS = {"下班车", "第二班", "第三班"};

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/gps.asp", ZzbusGps::answer);
		server.start();
		System.out.println("gps.asp stand-in on 127.0.0.1:" + port);
	}

	static void answer(HttpExchange exchange) throws java.io.IOException {
		Map<String, String> query = new HashMap<>();
		for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
			String[] kv = pair.split("=", 2);
			query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		double station = (Integer.parseInt(query.get("sno")) - 1) * SPACING;
		double now = System.currentTimeMillis() / 1000.0;
		List<String> buses = new ArrayList<>();
		// from the earliest bus that may not have passed the station yet (the nearest) to the latest
		double latest = Math.floor(now / HEADWAY) * HEADWAY;
		for (double left = latest - Math.ceil(station / SPEED / HEADWAY) * HEADWAY;
				left <= latest && buses.size() < 3; left += HEADWAY) {
			double distance = station - (now - left) * SPEED;
			if (distance < 0) continue;
			String label = LABELS[buses.size()] + "：";
			if (distance < 100) {
				buses.add(label + "即将到站");
			} else {
				String far = distance >= 1000 ? String.format(Locale.ROOT, "%.2f公里", distance / 1000) : Math.round(distance) + "米";
				buses.add(label + "距本站" + (int) Math.ceil(distance / SPACING) + "站，约" + far);
			}
		}
		String info = buses.isEmpty() ? "未查询到车辆信息" : String.join("<br>", buses);
		byte[] body = ("<html><body>候车信息：<br>" + info + "<br><br>当前查询时间 "
				+ LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss")) + "</body></html>")
				.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
