// Stand-in for the livescore server (mnlserverv7), which is not to be had here. It serves
// /mnlserverv7/<Feed>JSONData?syncState=N from a data file shaped as the app's io.model responses,
// answering each feed's records whose syncState is above N. A vote (&vote=V&gwdsrno=G on
// GameWeekDetailJSONData: 1 home, 2 away, 3 draw) is added to that game, raises its syncState and is
// written back to the file. The file is read on each request, so editing it plays a match to the app.
// A gameDate may be given relative to now: "today+2 18:00" or "now-35m".
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LivescoreServer {
    public static final String DEFAULT_DATA = "stubs/server/livescore.json";
    private static final Map<String, String> FEEDS = new HashMap<String, String>();
    private static final String[] VOTES = {null, "homeWinVote", "awayWinVote", "drawVote"};
    private static final Pattern RELATIVE_DAY = Pattern.compile("today([+-]\\d+)? (\\d\\d:\\d\\d)");
    private static final Pattern RELATIVE_MINUTE = Pattern.compile("now([+-]\\d+)m");

    static {
        String[][] feeds = {{"Category", "categories"}, {"Stadium", "stadiums"}, {"Referee", "referees"},
                {"Action", "actions"}, {"Player", "players"}, {"Team", "teams"},
                {"GameWeekDetail", "gameWeekDetails"}, {"GameDetail", "gameDetails"}, {"GameTime", "gameTimes"}};
        for (String[] feed : feeds) {
            FEEDS.put("/mnlserverv7/" + feed[0] + "JSONData", feed[1]);
        }
    }

    private static LivescoreServer sShared;

    private final HttpServer httpServer;
    private volatile File dataFile;

    public LivescoreServer(int port, File dataFile) throws IOException {
        this.dataFile = dataFile;
        httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        httpServer.createContext("/mnlserverv7/", this::handle);
        httpServer.start();
    }

    /**
     * The one server of this JVM, started on a free port over the shipped data file, with the app's
     * mnl.baseUrl setting pointed at it unless that setting is given.
     */
    public static synchronized LivescoreServer shared() throws IOException {
        if (sShared == null) {
            sShared = new LivescoreServer(0, new File(System.getProperty("mnl.data", DEFAULT_DATA)));
            if (System.getProperty("mnl.baseUrl") == null) {
                System.setProperty("mnl.baseUrl", sShared.baseUrl());
            }
        }
        return sShared;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + httpServer.getAddress().getPort() + "/mnlserverv7";
    }

    public void setDataFile(File dataFile) {
        this.dataFile = dataFile;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String feed = FEEDS.get(exchange.getRequestURI().getPath());
        Map<String, String> query = new HashMap<String, String>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
        }
        if (feed == null) {
            answer(exchange, 404, error("404", "notFound", "Unknown feed " + exchange.getRequestURI().getPath()));
            return;
        }
        JsonObject data;
        try {
            data = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (Exception e) {
            answer(exchange, 500, error("500", "backendError", "Data file unreadable: " + dataFile));
            return;
        }
        JsonArray records = data.has(feed) ? data.getAsJsonArray(feed) : new JsonArray();
        if (query.containsKey("vote") && query.containsKey("gwdsrno")) {
            vote(data, records, Integer.parseInt(query.get("vote")), Long.parseLong(query.get("gwdsrno")));
        }
        long syncState = Long.parseLong(query.getOrDefault("syncState", "-1"));
        JsonArray newer = new JsonArray();
        for (JsonElement record : records) {
            JsonObject copy = record.getAsJsonObject().deepCopy();
            if (copy.has("syncState") && copy.get("syncState").getAsLong() > syncState) {
                if (copy.has("gameDate")) {
                    copy.addProperty("gameDate", resolveDate(copy.get("gameDate").getAsString()));
                }
                newer.add(copy);
            }
        }
        JsonObject body = new JsonObject();
        body.add(feed, newer);
        answer(exchange, 200, body);
    }

    private void vote(JsonObject data, JsonArray games, int vote, long gameSerialNo) throws IOException {
        long maxSyncState = 0;
        JsonObject voted = null;
        for (JsonElement game : games) {
            JsonObject g = game.getAsJsonObject();
            maxSyncState = Math.max(maxSyncState, g.get("syncState").getAsLong());
            if (g.get("serialNo").getAsLong() == gameSerialNo) {
                voted = g;
            }
        }
        if (voted == null || vote < 1 || vote > 3) {
            return;
        }
        voted.addProperty(VOTES[vote], voted.has(VOTES[vote]) ? voted.get(VOTES[vote]).getAsInt() + 1 : 1);
        voted.addProperty("syncState", maxSyncState + 1);
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        Files.write(dataFile.toPath(), gson.toJson(data).getBytes(StandardCharsets.UTF_8));
    }

    /** "today+2 18:00" and "now-35m" become "yyyy-MM-dd HH:mm:ss"; other values stay as they are. */
    static String resolveDate(String value) {
        Calendar c = Calendar.getInstance();
        Matcher day = RELATIVE_DAY.matcher(value);
        Matcher minute = RELATIVE_MINUTE.matcher(value);
        if (day.matches()) {
            c.add(Calendar.DATE, day.group(1) == null ? 0 : Integer.parseInt(day.group(1)));
            String[] hm = day.group(2).split(":");
            c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
            c.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
        } else if (minute.matches()) {
            c.add(Calendar.MINUTE, Integer.parseInt(minute.group(1)));
        } else {
            return value;
        }
        c.set(Calendar.SECOND, 0);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime());
    }

    private static JsonObject error(String code, String reason, String message) {
        JsonObject detail = new JsonObject();
        detail.addProperty("domain", "global");
        detail.addProperty("reason", reason);
        detail.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(detail);
        JsonObject error = new JsonObject();
        error.add("errors", errors);
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("error", error);
        return body;
    }

    private static void answer(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
