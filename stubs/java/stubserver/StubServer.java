// A stand-in for the app's HTTP server, which cannot be had. It answers the app's requests
// from its own data file, the class-path resource /server-data.json.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves the tasks' GET requests on a loopback port the system picks, from tables in the
 * class-path data file, each a "keys" array naming the fields of every row. Each request's raw
 * path and query is recorded, and then the path picks the answer: films newest first, paged by
 * offset and limit or kept to a release-date range; one film, or a film's songs or dialogues
 * ordered by id; actors and singers matched by name ignoring case. Matches go out as a JSON array,
 * no match as NO_RECORD, an unknown path as 404 and malformed data as 500. Call start, point
 * AppConfig.baseUrl at baseUrl(), then stop.
 */
public class StubServer {
    private static final String NO_RECORD = "\"No Record Found\"";

    private final HttpServer server;
    private final JSONObject data;
    private final List<String> requests = new ArrayList<String>();

    private StubServer(HttpServer server, JSONObject data) {
        this.server = server;
        this.data = data;
    }

    public static StubServer start() {
        try {
            JSONObject data = new JSONObject(readResource("/server-data.json"));
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            final StubServer stub = new StubServer(http, data);
            http.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    stub.handle(exchange);
                }
            });
            http.start();
            return stub;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot start the stub server", e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<String>(requests);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String rawPath = exchange.getRequestURI().getRawPath();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        synchronized (requests) {
            requests.add(rawQuery == null ? rawPath : rawPath + "?" + rawQuery);
        }
        String path = exchange.getRequestURI().getPath();
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        Map<String, String> query = parseQuery(rawQuery);
        try {
            List<JSONObject> answer = answer(path, query);
            if (answer == null) {
                send(exchange, 404, "text/plain; charset=utf-8", "Not Found");
            } else if (answer.isEmpty()) {
                send(exchange, 200, "application/json; charset=utf-8", NO_RECORD);
            } else {
                send(exchange, 200, "application/json; charset=utf-8", new JSONArray(answer).toString());
            }
        } catch (JSONException e) {
            send(exchange, 500, "text/plain; charset=utf-8", "Bad data: " + e.getMessage());
        }
    }

    /** The objects to answer with, or null for an unknown path. */
    private List<JSONObject> answer(String path, Map<String, String> q) throws JSONException {
        if (path.equals("movies/byYear")) {
            String from = q.containsKey("from") ? q.get("from") : "";
            String to = q.get("to");
            List<JSONObject> found = new ArrayList<JSONObject>();
            for (JSONObject m : sortedMovies()) {
                String date = m.getString("ReleaseDate");
                if (date.compareTo(from) >= 0 && (to == null || date.compareTo(to) <= 0)) {
                    found.add(m);
                }
            }
            return page(found, q);
        } else if (path.equals("movies/newest") || path.equals("movies/all")) {
            return page(sortedMovies(), q);
        } else if (path.equals("movie")) {
            return whereInt("movies", "MovieId", q.get("id"));
        } else if (path.equals("songs")) {
            return sortedBy(whereInt("songs", "MovieId", q.get("movieId")), "SongId");
        } else if (path.equals("dialogues")) {
            return sortedBy(whereInt("dialogues", "MovieId", q.get("movieId")), "Dia_Id");
        } else if (path.equals("actor")) {
            return whereName("actors", "ActorName", q.get("name"));
        } else if (path.equals("singer")) {
            return whereName("singers", "SingerName", q.get("name"));
        } else if (path.equals("apps")) {
            return list("apps");
        }
        return null;
    }

    /** A table of the data file: its "keys" name the fields of each of its "rows". */
    private List<JSONObject> list(String table) throws JSONException {
        JSONArray keys = data.getJSONObject(table).getJSONArray("keys");
        JSONArray rows = data.getJSONObject(table).getJSONArray("rows");
        List<JSONObject> result = new ArrayList<JSONObject>();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = new JSONObject();
            for (int k = 0; k < keys.length(); k++) {
                row.put(keys.getString(k), rows.getJSONArray(i).get(k));
            }
            result.add(row);
        }
        return result;
    }

    /** Newest first: ReleaseDate descending, then MovieId descending. */
    private List<JSONObject> sortedMovies() throws JSONException {
        List<JSONObject> movies = list("movies");
        Collections.sort(movies, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                int byDate = b.optString("ReleaseDate").compareTo(a.optString("ReleaseDate"));
                return byDate != 0 ? byDate : Integer.compare(b.optInt("MovieId"), a.optInt("MovieId"));
            }
        });
        return movies;
    }

    private static List<JSONObject> sortedBy(List<JSONObject> rows, final String intKey) {
        Collections.sort(rows, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return Integer.compare(a.optInt(intKey), b.optInt(intKey));
            }
        });
        return rows;
    }

    /** Rows of the table whose int field equals the given number (none if it is not a number). */
    private List<JSONObject> whereInt(String table, String key, String value) throws JSONException {
        List<JSONObject> found = new ArrayList<JSONObject>();
        Integer wanted = toInt(value);
        if (wanted == null) {
            return found;
        }
        for (JSONObject row : list(table)) {
            if (row.getInt(key) == wanted.intValue()) {
                found.add(row);
            }
        }
        return found;
    }

    private List<JSONObject> whereName(String table, String nameKey, String name) throws JSONException {
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject row : list(table)) {
            if (name != null && row.getString(nameKey).equalsIgnoreCase(name)) {
                found.add(row);
            }
        }
        return found;
    }

    /** Skips "offset" rows (missing or bad: 0) and keeps "limit" rows (missing or bad: all). */
    private static List<JSONObject> page(List<JSONObject> rows, Map<String, String> q) {
        Integer limit = toInt(q.get("limit"));
        Integer offset = toInt(q.get("offset"));
        int from = offset == null || offset < 0 ? 0 : Math.min(offset, rows.size());
        int to = limit == null || limit < 0 ? rows.size() : (int) Math.min((long) from + limit, rows.size());
        return new ArrayList<JSONObject>(rows.subList(from, to));
    }

    private static Integer toInt(String s) {
        try {
            return s == null ? null : Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> result = new HashMap<String, String>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return result;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            result.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return result;
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        try {
            out.write(bytes);
        } finally {
            out.close();
        }
    }

    private static String readResource(String name) throws IOException {
        InputStream in = StubServer.class.getResourceAsStream(name);
        if (in == null) {
            throw new IOException("resource not found on the class path: " + name);
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return new String(bytes.toByteArray(), "UTF-8");
        } finally {
            in.close();
        }
    }
}
