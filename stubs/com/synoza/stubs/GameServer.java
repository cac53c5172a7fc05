// Stand-in for the game's server on this machine: the login path gives a session cookie (ACSID)
// for a non-empty token, the bonus path gives BONUS once in 24 hours for the token's user, FAIL
// before that, and NOTAUTH without a live session.
package com.synoza.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.UUID;

public class GameServer {
	private static final long BONUS_PERIOD = 24 * 60 * 60 * 1000L;
	private final HttpServer server;
	private final long sessionMillis;
	private final HashMap<String, String> sessionUsers = new HashMap<>();
	private final HashMap<String, Long> sessionStarts = new HashMap<>();
	private final HashMap<String, Long> lastBonus = new HashMap<>();

	/**
	 * Starts on 127.0.0.1 and points the game's HttpRequest at it; sessions live sessionMillis.
	 */
	public GameServer(long sessionMillis) throws IOException {
		this.sessionMillis = sessionMillis;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/_ah/login", this::Login);
		server.createContext("/residentserver", this::Bonus);
		server.start();
		System.setProperty("resident.server", "http://127.0.0.1:" + server.getAddress().getPort());
	}

	public void Stop() {
		server.stop(0);
	}

	private synchronized void Login(HttpExchange exchange) throws IOException {
		String query = exchange.getRequestURI().getQuery();
		// Everything after auth= is taken as the token, later query parameters included; any
		// non-empty value is accepted and the token string itself is the user, so the bonus limit
		// follows the token rather than an account.
		String token = query == null || !query.contains("auth=") ? "" : query.substring(query.indexOf("auth=") + 5);
		if (token.isEmpty()) {
			Answer(exchange, 403, "");
			return;
		}
		String session = UUID.randomUUID().toString();
		sessionUsers.put(session, token);
		sessionStarts.put(session, System.currentTimeMillis());
		exchange.getResponseHeaders().add("Set-Cookie", "ACSID=" + session + "; Path=/");
		exchange.getResponseHeaders().add("Location", "/residentserver");
		Answer(exchange, 302, "");
	}

	private synchronized void Bonus(HttpExchange exchange) throws IOException {
		String cookie = exchange.getRequestHeaders().getFirst("Cookie");
		String session = cookie == null || !cookie.contains("ACSID=") ? "" : cookie.substring(cookie.indexOf("ACSID=") + 6).split(";")[0].trim();
		long now = System.currentTimeMillis();
		String user = sessionUsers.get(session);
		if (user == null || now - sessionStarts.get(session) >= sessionMillis) {
			Answer(exchange, 200, "NOTAUTH");
		} else if (lastBonus.containsKey(user) && now - lastBonus.get(user) < BONUS_PERIOD) {
			Answer(exchange, 200, "FAIL");
		} else {
			lastBonus.put(user, now);
			Answer(exchange, 200, "BONUS");
		}
	}

	private static void Answer(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes("UTF-8");
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}
}
