/*
 * Stand-in for the game's online score server, run on this machine. SubmitScore.asp records a
 * name and score for a game; ShowScore.asp answers the best `top` scores of a game, highest
 * first, as name~~score~~name~~score..., or null when there are none. Scores live in memory.
 * Start it with: java -cp target/classes ScoreServer PORT
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreServer {

	// each entry is {game, name, score}, kept highest score first
	private final List<String[]> scores = new ArrayList<String[]>();
	final HttpServer server;

	public ScoreServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/wapsite/SubmitScore.asp", exchange -> {
			Map<String, String> q = query(exchange);
			String[] entry = {q.get("game"), q.get("name"), String.valueOf(Integer.parseInt(q.get("score")))};
			synchronized (scores) {
				int i = 0;
				while (i < scores.size() && Integer.parseInt(scores.get(i)[2]) >= Integer.parseInt(entry[2])) {
					i++;
				}
				scores.add(i, entry);
			}
			reply(exchange, "OK");
		});
		server.createContext("/wapsite/ShowScore.asp", exchange -> {
			Map<String, String> q = query(exchange);
			int top = q.containsKey("top") ? Integer.parseInt(q.get("top")) : 10;
			StringBuilder body = new StringBuilder();
			synchronized (scores) {
				for (int i = 0; i < scores.size() && top > 0; i++) {
					if (scores.get(i)[0].equals(q.get("game"))) {
						body.append(body.length() == 0 ? "" : "~~").append(scores.get(i)[1]).append("~~").append(scores.get(i)[2]);
						top--;
					}
				}
			}
			reply(exchange, body.length() == 0 ? "null" : body.toString());
		});
		server.start();
	}

	private static Map<String, String> query(HttpExchange exchange) throws UnsupportedEncodingException {
		Map<String, String> q = new HashMap<String, String>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return q;
	}

	private static void reply(HttpExchange exchange, String body) throws IOException {
		byte[] b = body.getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "text/plain");
		exchange.sendResponseHeaders(200, b.length);
		OutputStream out = exchange.getResponseBody();
		out.write(b);
		out.close();
	}

	public static void main(String[] args) throws IOException {
		ScoreServer s = new ScoreServer(Integer.parseInt(args[0]));
		System.out.println("Score server on http://127.0.0.1:" + s.server.getAddress().getPort());
	}
}
