// Stand-in for the app's backend (/xiqu?m=…, /payment?m=…) and WeChat's sns API, not served:
// a JDK HttpServer on loopback answering from stubs/backend-data.json and the request.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Start: {@code java -cp … backend.BackendServer [port]} (port also from -Dbackend.port, default
 * 8089), or {@link #start(int)} / {@link #stop()} from a test. Each start reloads the data file and
 * forgets likes, feedback, ad counts and users.
 */
public class BackendServer {

    /** Endpoints whose callers count pages from 1; the others count from 0. */
    private static final List<String> ONE_BASED_PAGES =
            Arrays.asList("searchVideoList", "getAudioRepertoryList", "getXiQuVideoListByMusic");

    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private static HttpServer server;
    private static ExecutorService executor;
    private static JsonObject data;
    private static int pageSize;
    /** user_id → ids of the videos the user likes, in the order liked. */
    private static final Map<String, Set<Integer>> likes = new HashMap<>();
    private static final List<JsonObject> messages = new ArrayList<>();
    private static final Map<String, Integer> adDisplays = new HashMap<>();
    /** WeChat openid → user id. */
    private static final Map<String, String> users = new HashMap<>();
    /** access_token → openid. */
    private static final Map<String, String> tokens = new HashMap<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8089);
        start(port);
        System.out.println("Backend stand-in on http://127.0.0.1:" + port);
    }

    /** Starts on the given loopback port (0: a free one) and answers the port it listens on. */
    public static synchronized int start(int port) throws IOException {
        stop();
        data = loadData();
        pageSize = data.get("page_size").getAsInt();
        likes.clear();
        messages.clear();
        adDisplays.clear();
        users.clear();
        tokens.clear();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", BackendServer::handle);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    private static JsonObject loadData() throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("/backend-data.json");
        if (in == null) {
            in = new FileInputStream(new File("stubs/backend-data.json"));
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = params(ex);
            String host = "http://" + ex.getRequestHeaders().getFirst("Host");
            if (path.startsWith("/media/")) {
                send(ex, 200, mediaType(path), path.endsWith(".png") || path.endsWith(".jpg") ? PNG : new byte[16]);
                return;
            }
            String answer;
            synchronized (BackendServer.class) {
                if (path.startsWith("/agreement/")) {
                    String page = agreement(path);
                    send(ex, page == null ? 404 : 200, "text/html;charset=utf-8",
                            (page == null ? "<html><body>Not found</body></html>" : page).getBytes(StandardCharsets.UTF_8));
                    return;
                } else if (path.equals("/sns/oauth2/access_token")) {
                    answer = wxAccessToken(p).toString();
                } else if (path.equals("/sns/userinfo")) {
                    answer = wxUserInfo(p, host).toString();
                } else if (path.equals("/xiqu") || path.equals("/payment")) {
                    answer = call(p.get("m"), p, host).toString();
                } else {
                    send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            send(ex, 200, "application/json;charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=utf-8", fail("服务器错误: " + e).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JsonObject call(String m, Map<String, String> p, String host) {
        if (m == null) {
            return fail("缺少参数 m");
        }
        switch (m) {
            case "getAdConfig":
                return ok(data.get("ad_config"));
            case "advertDisplayStatistics": {
                if (missing(p, "advert_type")) return fail("缺少参数 advert_type");
                String key = p.get("platform") + "/" + p.get("advert_type");
                adDisplays.put(key, adDisplays.containsKey(key) ? adDisplays.get(key) + 1 : 1);
                return ok(new com.google.gson.JsonPrimitive(adDisplays.get(key)));
            }
            case "recommendXiQuCategoryList": {
                if (missing(p, "tab")) return fail("缺少参数 tab");
                JsonArray result = new JsonArray();
                for (JsonObject c : list("categories")) {
                    if (p.get("tab").equals(str(c, "tab"))) result.add(categoryView(c, host));
                }
                return ok(result);
            }
            case "recommendTopXiQuCategory": {
                List<JsonObject> cats = list("categories");
                cats.sort(Comparator.comparingLong((JsonObject c) -> -categoryPlays(c.get("id").getAsInt())));
                JsonArray result = new JsonArray();
                for (JsonObject c : cats.subList(0, Math.min(4, cats.size()))) result.add(categoryView(c, host));
                return ok(result);
            }
            case "recommendXiQuVideoList":
            case "getXiQuVideoNewList":
            case "getXiQuVideoHotList": {
                if (missing(p, "category_id") && missing(p, "tab")) return fail("缺少参数 category_id");
                List<JsonObject> videos = new ArrayList<>();
                for (JsonObject v : list("videos")) {
                    String cat = p.get("category_id");
                    if (!missing(p, "category_id") && !"0".equals(cat)) {
                        if (cat.equals(str(v, "category_id"))) videos.add(v);
                    } else if (missing(p, "tab") || p.get("tab").equals(str(category(v), "tab"))) {
                        videos.add(v);
                    }
                }
                if (m.equals("getXiQuVideoNewList")) {
                    videos.sort(Comparator.comparingInt((JsonObject v) -> -v.get("id").getAsInt()));
                } else if (m.equals("getXiQuVideoHotList")) {
                    videos.sort(Comparator.comparingLong((JsonObject v) -> -v.get("play_count").getAsLong()));
                }
                return videoPage(videos, m, p, host);
            }
            case "getXiQuArtistListByCategory": {
                if (missing(p, "category_id")) return fail("缺少参数 category_id");
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject a : list("artists")) {
                    if (p.get("category_id").equals(str(a, "category_id"))) items.add(withUrls(a, host, "icon"));
                }
                return page(items, m, p);
            }
            case "getXiQuRepertoryListByCategory": {
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject r : list("repertories")) {
                    if (missing(p, "category_id") || p.get("category_id").equals(str(r, "category_id"))) {
                        JsonObject o = withUrls(r, host, "icon");
                        o.addProperty("category_name", str(find("categories", "id", str(r, "category_id")), "name"));
                        items.add(o);
                    }
                }
                return page(items, m, p);
            }
            case "getXiQuVideoListByArtist":
                return videosWhere(m, p, host, "artist_id", "artist_id");
            case "getXiQuVideoListByRepertory":
                return videosWhere(m, p, host, "repertory_id", "repertory_id");
            case "getXiQuVideoListByMusic":
                return videosWhere(m, p, host, "dance_id", "music_id");
            case "recommendXiQuMusicList": {
                JsonArray result = new JsonArray();
                for (JsonObject music : list("music")) result.add(withUrls(music, host, "video_url"));
                return ok(result);
            }
            case "recommendVideoList":
                return recommendVideos(p, host);
            case "readVideo": {
                if (missing(p, "video_id")) return fail("缺少参数 video_id");
                if ("音频".equals(p.get("type"))) {
                    JsonObject track = find("tracks", "id", p.get("video_id"));
                    if (track == null) return fail("音频不存在");
                    raise(track, "playcnt");
                    raise(find("albums", "repertory_id", str(track, "repertory_id")), "play_count");
                } else {
                    JsonObject video = find("videos", "id", p.get("video_id"));
                    if (video == null) return fail("视频不存在");
                    raise(video, "play_count");
                }
                return ok(null);
            }
            case "diggVideo":
            case "unDiggVideo": {
                if (missing(p, "user_id")) return fail("请先登录");
                if (missing(p, "video_id")) return fail("缺少参数 video_id");
                JsonObject video = find("videos", "id", p.get("video_id"));
                if (video == null) return fail("视频不存在");
                Set<Integer> liked = likes.get(p.get("user_id"));
                if (liked == null) {
                    liked = new LinkedHashSet<>();
                    likes.put(p.get("user_id"), liked);
                }
                int id = video.get("id").getAsInt();
                long count = video.get("digg_count").getAsLong();
                if (m.equals("diggVideo") && liked.add(id)) {
                    video.addProperty("digg_count", count + 1);
                } else if (m.equals("unDiggVideo") && liked.remove(id)) {
                    video.addProperty("digg_count", count - 1);
                }
                return ok(null);
            }
            case "getXiQuVideoDiggInfo": {
                if (missing(p, "user_id")) return fail("请先登录");
                JsonArray result = new JsonArray();
                Set<Integer> liked = likes.get(p.get("user_id"));
                if (liked != null) {
                    for (Integer id : liked) {
                        JsonObject v = find("videos", "id", String.valueOf(id));
                        JsonObject o = withUrls(v, host, "video_url", "cover_url");
                        o.addProperty("video_title", str(v, "name"));
                        result.add(o);
                    }
                }
                return ok(result);
            }
            case "getHotSearchList":
                return ok(data.get("hot_search"));
            case "searchVideoList": {
                if (missing(p, "keyword")) return fail("缺少参数 keyword");
                List<JsonObject> videos = new ArrayList<>();
                for (JsonObject v : list("videos")) {
                    String text = str(v, "name") + " " + str(category(v), "name") + " "
                            + str(find("artists", "id", str(v, "artist_id")), "name") + " "
                            + str(find("repertories", "repertory_id", str(v, "repertory_id")), "repertory_name");
                    if (text.contains(p.get("keyword"))) videos.add(v);
                }
                return videoPage(videos, m, p, host);
            }
            case "getAudioCategoryList":
                return ok(data.get("audio_categories"));
            case "getAudioRepertoryList": {
                if (missing(p, "category")) return fail("缺少参数 category");
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject album : list("albums")) {
                    if (p.get("category").equals(str(album, "category_name"))) {
                        JsonObject o = withUrls(album, host, "icon");
                        o.addProperty("track_count", tracksOf(str(album, "repertory_id")).size());
                        items.add(o);
                    }
                }
                return page(items, m, p);
            }
            case "getAudioTrackList": {
                if (missing(p, "repertory_id")) return fail("缺少参数 repertory_id");
                JsonObject album = find("albums", "repertory_id", p.get("repertory_id"));
                if (album == null) return fail("专辑不存在");
                JsonArray result = new JsonArray();
                for (JsonObject track : tracksOf(p.get("repertory_id"))) {
                    JsonObject o = withUrls(track, host, "video_url");
                    o.addProperty("repertory_name", str(album, "repertory_name"));
                    result.add(o);
                }
                return ok(result);
            }
            case "sendMessage": {
                if (missing(p, "message")) return fail("请填写反馈内容");
                JsonObject message = new JsonObject();
                message.addProperty("user_id", p.get("user_id"));
                message.addProperty("mobile", p.get("mobile"));
                message.addProperty("message", p.get("message"));
                messages.add(message);
                return ok(null);
            }
            case "loginByWeChat": {
                if (missing(p, "wxopenid")) return fail("缺少参数 wxopenid");
                String userId = users.get(p.get("wxopenid"));
                if (userId == null) {
                    userId = String.valueOf(data.get("first_user_id").getAsLong() + users.size());
                    users.put(p.get("wxopenid"), userId);
                }
                JsonObject user = new JsonObject();
                user.addProperty("userId", userId);
                user.addProperty("userName", p.get("name"));
                user.addProperty("avatar", p.get("headimg"));
                return ok(user);
            }
            case "getAllProduct": {
                JsonObject answer = ok(data.getAsJsonObject("products").get("result"));
                answer.addProperty("title", str(data.getAsJsonObject("products"), "title"));
                return answer;
            }
            case "goPay":
                if (missing(p, "type")) return fail("缺少参数 type");
                return fail("暂不支持在线支付，订单未支付");
            default:
                return fail("未知方法 m=" + m);
        }
    }

    /** Videos whose {@code field} equals the request's {@code param}, paged. */
    private static JsonObject videosWhere(String m, Map<String, String> p, String host, String param, String field) {
        if (missing(p, param)) return fail("缺少参数 " + param);
        List<JsonObject> videos = new ArrayList<>();
        for (JsonObject v : list("videos")) {
            if (p.get(param).equals(str(v, field))) videos.add(v);
        }
        return videoPage(videos, m, p, host);
    }

    /** Videos sharing the repertory, artist or category of the one playing, best match first. */
    private static JsonObject recommendVideos(Map<String, String> p, String host) {
        List<JsonObject> videos = new ArrayList<>();
        final Map<JsonObject, Integer> score = new HashMap<>();
        for (JsonObject v : list("videos")) {
            if (str(v, "name").equals(p.get("name"))) continue;
            int s = 0;
            if (!missing(p, "repertory_name") && p.get("repertory_name").equals(
                    str(find("repertories", "repertory_id", str(v, "repertory_id")), "repertory_name"))) s += 4;
            if (!missing(p, "artist") && p.get("artist").equals(str(find("artists", "id", str(v, "artist_id")), "name"))) s += 2;
            if (!missing(p, "collection_name") && p.get("collection_name").equals(str(category(v), "name"))) s += 1;
            score.put(v, s);
            videos.add(v);
        }
        videos.sort(Comparator.comparingInt((JsonObject v) -> -score.get(v))
                .thenComparingLong(v -> -v.get("play_count").getAsLong()));
        JsonArray result = new JsonArray();
        for (JsonObject v : videos.subList(0, Math.min(pageSize, videos.size()))) {
            result.add(videoView(v, null, host));
        }
        return ok(result);
    }

    private static JsonObject videoPage(List<JsonObject> videos, String m, Map<String, String> p, String host) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject v : videos) items.add(videoView(v, p.get("user_id"), host));
        return page(items, m, p);
    }

    private static JsonObject page(List<JsonObject> items, String m, Map<String, String> p) {
        int page = 0;
        try {
            page = Integer.parseInt(p.get("page"));
        } catch (NumberFormatException e) {
            // no page: the first one
        }
        int first = ONE_BASED_PAGES.contains(m) ? 1 : 0;
        int from = Math.min(Math.max(0, page - first) * pageSize, items.size());
        JsonArray result = new JsonArray();
        for (JsonObject o : items.subList(from, Math.min(from + pageSize, items.size()))) result.add(o);
        return ok(result);
    }

    private static JsonObject videoView(JsonObject v, String userId, String host) {
        JsonObject o = withUrls(v, host, "video_url", "cover_url");
        o.addProperty("category_name", str(category(v), "name"));
        o.addProperty("artist_name", str(find("artists", "id", str(v, "artist_id")), "name"));
        o.addProperty("repertory_name", str(find("repertories", "repertory_id", str(v, "repertory_id")), "repertory_name"));
        Set<Integer> liked = userId == null ? null : likes.get(userId);
        o.addProperty("digged", liked != null && liked.contains(v.get("id").getAsInt()));
        return o;
    }

    private static JsonObject categoryView(JsonObject c, String host) {
        JsonObject o = withUrls(c, host, "cover_url");
        int count = 0;
        for (JsonObject v : list("videos")) {
            if (str(v, "category_id").equals(str(c, "id"))) count++;
        }
        o.addProperty("video_count", count);
        return o;
    }

    private static long categoryPlays(int categoryId) {
        long plays = 0;
        for (JsonObject v : list("videos")) {
            if (v.get("category_id").getAsInt() == categoryId) plays += v.get("play_count").getAsLong();
        }
        return plays;
    }

    private static List<JsonObject> tracksOf(String repertoryId) {
        List<JsonObject> tracks = new ArrayList<>();
        for (JsonObject t : list("tracks")) {
            if (str(t, "repertory_id").equals(repertoryId)) tracks.add(t);
        }
        return tracks;
    }

    /**
     * WeChat's real endpoint checks appid, secret and grant_type and accepts each code only once.
     * This one ignores those fields, takes any code any number of times, and derives the openid
     * from the code alone.
     */
    private static JsonObject wxAccessToken(Map<String, String> p) {
        JsonObject o = new JsonObject();
        if (missing(p, "code")) {
            o.addProperty("errcode", 41008);
            o.addProperty("errmsg", "missing code");
            return o;
        }
        String openid = "openid_" + p.get("code");
        String token = "token_" + p.get("code") + "_" + tokens.size();
        tokens.put(token, openid);
        // No refresh_token is returned here, although WeChat's answer carries one.
        o.addProperty("access_token", token);
        o.addProperty("expires_in", 7200);
        o.addProperty("openid", openid);
        o.addProperty("scope", "snsapi_userinfo");
        return o;
    }

    private static JsonObject wxUserInfo(Map<String, String> p, String host) {
        JsonObject o = new JsonObject();
        String openid = p.get("openid");
        // Only the pairing of token and openid is checked. Tokens here never lapse, unlike
        // WeChat's, which expire after expires_in seconds.
        if (openid == null || !openid.equals(tokens.get(p.get("access_token")))) {
            o.addProperty("errcode", 40001);
            o.addProperty("errmsg", "invalid credential, access_token is invalid or not latest");
            return o;
        }
        String code = openid.substring("openid_".length());
        o.addProperty("openid", openid);
        // WeChat returns the user's own profile. Here the profile is fixed: the nickname is built
        // from the code's last four characters, the place fields are constant, and there is no
        // privilege list.
        o.addProperty("nickname", "微信用户" + (code.length() > 4 ? code.substring(code.length() - 4) : code));
        o.addProperty("sex", 0);
        o.addProperty("province", "北京");
        o.addProperty("city", "北京");
        o.addProperty("country", "中国");
        o.addProperty("headimgurl", host + "/media/cover/avatar.png");
        return o;
    }

    private static String agreement(String path) {
        String name = path.substring("/agreement/".length()).replace(".html", "");
        JsonObject agreements = data.getAsJsonObject("agreements");
        if (!agreements.has(name)) return null;
        JsonObject page = agreements.getAsJsonObject(name);
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + str(page, "title")
                + "</title></head><body><h3>" + str(page, "title") + "</h3><p>" + str(page, "body")
                + "</p></body></html>";
    }

    private static List<JsonObject> list(String name) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(name)) items.add(e.getAsJsonObject());
        return items;
    }

    private static JsonObject find(String listName, String field, String value) {
        for (JsonObject o : list(listName)) {
            if (str(o, field).equals(value)) return o;
        }
        return null;
    }

    private static JsonObject category(JsonObject video) {
        return find("categories", "id", str(video, "category_id"));
    }

    /** The field as text, "" when the object or field is absent. */
    private static String str(JsonObject o, String field) {
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? "" : o.get(field).getAsString();
    }

    private static void raise(JsonObject o, String field) {
        if (o != null) o.addProperty(field, o.get(field).getAsLong() + 1);
    }

    /** A copy with the given path fields made absolute on this server. */
    private static JsonObject withUrls(JsonObject o, String host, String... fields) {
        JsonObject copy = o.deepCopy();
        for (String f : fields) {
            if (copy.has(f) && copy.get(f).getAsString().startsWith("/")) copy.addProperty(f, host + copy.get(f).getAsString());
        }
        return copy;
    }

    private static boolean missing(Map<String, String> p, String name) {
        return p.get(name) == null || p.get(name).isEmpty();
    }

    private static JsonObject ok(JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        if (result != null) o.add("result", result.deepCopy());
        return o;
    }

    private static JsonObject fail(String reason) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("failDesc", reason);
        return o;
    }

    /** Query parameters, and for a POST its form fields (url-encoded or multipart). */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            InputStream in = ex.getRequestBody();
            for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            String text = new String(body.toByteArray(), StandardCharsets.UTF_8);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
                for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                    int nameAt = part.indexOf("name=\"");
                    int valueAt = part.indexOf("\r\n\r\n");
                    if (nameAt < 0 || valueAt < 0) continue;
                    String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
                    String value = part.substring(valueAt + 4);
                    p.put(name, value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
                }
            } else {
                parseForm(text, p);
            }
        }
        return p;
    }

    private static void parseForm(String form, Map<String, String> p) throws IOException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            p.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static String mediaType(String path) {
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".jpg")) return "image/jpeg";
        if (path.endsWith(".mp3")) return "audio/mpeg";
        return "video/mp4";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }
}
