// Stand-in for the app's servers: the guide API (api.guidebox.example), the app market
// (marketapi.appstore.example) and the picture hosts. One small HTTP server on 127.0.0.1 that the
// JVM uses as its HTTP proxy, so the app's URLs stay as they are; it answers by the request's host
// and query from a small data file (guide.json beside it) and serves any NAME.png from pictures/.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GuideServer implements HttpHandler {
	public static final String DIR = "stubs/server/";
	/** {"articles": [...], "apps": [...]}; gift packs are the articles that have "hits". */
	public final JSONObject data;
	private final HttpServer server;

	public GuideServer(String dataFile) throws IOException, JSONException {
		data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this);
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		URI uri = exchange.getRequestURI();
		Map<String, String> query = new HashMap<String, String>();
		if (uri.getRawQuery() != null) {
			for (String pair : uri.getRawQuery().split("&")) {
				String[] kv = pair.split("=", 2);
				query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
			}
		}
		byte[] body = null;
		try {
			body = answer(uri.getHost(), uri.getPath(), query);
		} catch (JSONException | RuntimeException e) {
			e.printStackTrace();
		}
		exchange.sendResponseHeaders(body != null ? 200 : 404, body != null ? body.length : -1);
		try (OutputStream out = exchange.getResponseBody()) {
			if (body != null) {
				out.write(body);
			}
		}
	}

	/** The answer's bytes, or null for 404. */
	private byte[] answer(String host, String path, Map<String, String> query) throws IOException, JSONException {
		if (path.endsWith(".png")) {
			Path picture = Paths.get(DIR, "pictures", Paths.get(path).getFileName().toString());
			return Files.isRegularFile(picture) ? Files.readAllBytes(picture) : null;
		}
		JSONObject answer = null;
		String action = query.get("m") + "." + query.get("a");
		if ("marketapi.appstore.example".equals(host) && action.equals("android.lists")) {
			answer = new JSONObject().put("data", data.getJSONArray("apps"));
		} else if ("api.guidebox.example".equals(host) && action.equals("Article.show")) {
			for (JSONObject item : articles()) {
				if (String.valueOf(item.getInt("aid")).equals(query.get("aid"))) {
					answer = item;
				}
			}
		} else if ("api.guidebox.example".equals(host) && action.endsWith(".lists")) {
			answer = page(action.equals("Gift.lists") ? gifts(query.get("order")) : articles(query), query);
		}
		return answer != null ? answer.toString().getBytes(StandardCharsets.UTF_8) : null;
	}

	private List<JSONObject> articles() throws JSONException {
		List<JSONObject> items = new ArrayList<JSONObject>();
		JSONArray all = data.getJSONArray("articles");
		for (int i = 0; i < all.length(); i++) {
			items.add(all.getJSONObject(i));
		}
		return items;
	}

	/** The articles of the query's typeid or arcenumid, with its keyword in the title, newest (highest aid) first. */
	private List<JSONObject> articles(Map<String, String> query) throws JSONException {
		String param = query.containsKey("arcenumid") ? "arcenumid" : "typeid";
		String keyword = query.get("keyword");
		List<JSONObject> items = new ArrayList<JSONObject>();
		for (JSONObject item : articles()) {
			if (String.valueOf(item.optInt(param, -1)).equals(query.get(param))
					&& (keyword == null || item.getString("title").contains(keyword))) {
				items.add(item);
			}
		}
		items.sort(Comparator.comparingInt((JSONObject item) -> item.optInt("aid")).reversed());
		return items;
	}

	/** The gift packs, by hits for order=hot, else newest first. */
	private List<JSONObject> gifts(String order) throws JSONException {
		String key = "hot".equals(order) ? "hits" : "aid";
		List<JSONObject> items = new ArrayList<JSONObject>();
		for (JSONObject item : articles()) {
			if (item.has("hits")) {
				items.add(item);
			}
		}
		items.sort(Comparator.comparingInt((JSONObject item) -> item.optInt(key)).reversed());
		return items;
	}

	private JSONObject page(List<JSONObject> items, Map<String, String> query) throws JSONException {
		int size = Integer.parseInt(query.get("pageSize"));
		int from = (Integer.parseInt(query.get("page")) - 1) * size;
		List<JSONObject> page = items.subList(Math.min(from, items.size()), Math.min(from + size, items.size()));
		return new JSONObject().put("next", items.size() > from + size).put("data", new JSONArray(page));
	}
}
