/*
 * Stand-in for the housing estate's HTTP server (the "Home" server that HTTPUrl names), written for
 * this project: a small working replacement that runs on this machine. Plain Java
 * (com.sun.net.httpserver + Gson), no Android classes.
 *
 * It serves every endpoint the app posts to under /Home/ (double slashes in paths are accepted),
 * reads the urlencoded form (or multipart) body and answers, from its own data, in one wrapper:
 *   {"error":{"code":"0","name":"成功","info":<payload>}}   success
 *   {"error":{"code":"<other>","name":"<message>"}}         error reply (no info)
 * Data: the file named by System property estate.data (default stubs/standin/estate-data.json,
 * else the class path resource /standin/estate-data.json), loaded at start. New comments and new
 * repair orders (with their uploaded photos) are kept in memory and returned by later lists.
 * Pictures: data strings starting with "Uploads/" are sent as absolute URLs on this server and
 * served as small PNGs made in code; uploaded photos are served as they were sent.
 *
 * The intercom program's files (its address book) are served as they are under /intercom/, from the
 * folder named by System property intercom.files (default stubs/standin/intercom).
 *
 * Start: EstateServer.start(port) (returns the running instance; stop()), or
 * java standin.EstateServer [port]  (default port 18080).
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class EstateServer {

	public static final int DEFAULT_PORT = 18080;

	private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

	private final HttpServer server;
	private final ExecutorService executor;
	private final JsonObject data;
	/** Picture paths ("Uploads/...") named by the data: served as generated PNGs. */
	private final Set<String> pictures = new HashSet<>();
	/** Photos uploaded with new repair orders: path -> {content type, bytes}. */
	private final Map<String, Object[]> uploads = new HashMap<>();
	private int nextServiceId;

	/** An error reply: {"error":{"code":code,"name":name}}. */
	static class ApiError extends Exception {
		final String code;

		ApiError(String code, String name) {
			super(name);
			this.code = code;
		}
	}

	private EstateServer(int port, JsonObject data) throws IOException {
		this.data = data;
		collectPictures(data);
		for (Map.Entry<String, JsonElement> v : data.getAsJsonObject("villages").entrySet()) {
			for (JsonElement s : v.getValue().getAsJsonObject().getAsJsonArray("services")) {
				nextServiceId = Math.max(nextServiceId, Integer.parseInt(str(s.getAsJsonObject(), "id")) + 1);
			}
		}
		server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/", this::handle);
		server.createContext("/intercom/", this::intercomFile);
		executor = Executors.newCachedThreadPool();
		server.setExecutor(executor);
		server.start();
	}

	public static EstateServer start(int port) throws IOException {
		return new EstateServer(port, loadData());
	}

	public void stop() {
		server.stop(0);
		executor.shutdownNow();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
		start(port);
		System.out.println("EstateServer (stand-in) listening on http://127.0.0.1:" + port + "/");
	}

	private static JsonObject loadData() throws IOException {
		Path file = Paths.get(System.getProperty("estate.data", "stubs/standin/estate-data.json"));
		if (Files.isRegularFile(file)) {
			try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
				return JsonParser.parseReader(r).getAsJsonObject();
			}
		}
		InputStream in = EstateServer.class.getResourceAsStream("/standin/estate-data.json");
		if (in == null) {
			throw new IOException("estate data not found: " + file.toAbsolutePath());
		}
		try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(r).getAsJsonObject();
		}
	}

	private void collectPictures(JsonElement e) {
		if (e.isJsonObject()) {
			for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
				collectPictures(m.getValue());
			}
		} else if (e.isJsonArray()) {
			for (JsonElement x : e.getAsJsonArray()) {
				collectPictures(x);
			}
		} else if (e.isJsonPrimitive() && e.getAsString().startsWith("Uploads/")) {
			pictures.add(e.getAsString());
		}
	}

	// ---------------------------------------------------------------- HTTP

	/** GET /intercom/NAME: the file NAME of the intercom folder, or 404. */
	private void intercomFile(HttpExchange ex) throws IOException {
		try {
			String name = ex.getRequestURI().getPath().substring("/intercom/".length());
			Path file = Paths.get(System.getProperty("intercom.files", "stubs/standin/intercom"), name);
			System.out.println("EstateServer: " + ex.getRequestMethod() + " /intercom/" + name);
			if (name.isEmpty() || name.contains("/") || name.contains("..") || !Files.isRegularFile(file)) {
				ex.sendResponseHeaders(404, -1);
				return;
			}
			byte[] bytes = Files.readAllBytes(file);
			ex.getResponseHeaders().set("Content-Type", "application/xml; charset=utf-8");
			ex.sendResponseHeaders(200, bytes.length);
			ex.getResponseBody().write(bytes);
		} finally {
			ex.close();
		}
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String target = ex.getRequestURI().toString(); // as sent: "//x" would parse as a host
			int qm = target.indexOf('?');
			String path = (qm < 0 ? target : target.substring(0, qm)).replaceAll("/{2,}", "/");
			byte[] body = ex.getRequestBody().readAllBytes();
			if (path.startsWith("/Uploads/")) {
				servePicture(ex, path.substring(1));
				return;
			}
			Map<String, String> params = new HashMap<>();
			Map<String, Object[]> files = new HashMap<>();
			parseUrlencoded(qm < 0 ? null : target.substring(qm + 1), params);
			String type = ex.getRequestHeaders().getFirst("Content-Type");
			if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
				parseMultipart(body, type, params, files);
			} else {
				parseUrlencoded(new String(body, StandardCharsets.UTF_8), params);
			}
			String host = ex.getRequestHeaders().getFirst("Host");
			String base = "http://" + (host != null ? host : "127.0.0.1:" + getPort()) + "/";
			System.out.println("EstateServer: " + ex.getRequestMethod() + " " + path + " " + params.keySet());
			if (!path.startsWith("/Home/")) {
				reply(ex, 404, wrap("404", "没有该接口", null), base);
				return;
			}
			JsonElement info;
			try {
				synchronized (this) {
					info = dispatch(path.substring("/Home/".length()), params, files);
				}
			} catch (ApiError e) {
				reply(ex, 200, wrap(e.code, e.getMessage(), null), base);
				return;
			}
			if (info == null) {
				reply(ex, 404, wrap("404", "没有该接口", null), base);
			} else {
				reply(ex, 200, wrap("0", "成功", info), base);
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			reply(ex, 500, wrap("500", "服务器错误", null), "");
		} finally {
			ex.close();
		}
	}

	private static JsonObject wrap(String code, String name, JsonElement info) {
		JsonObject error = new JsonObject();
		error.addProperty("code", code);
		error.addProperty("name", name);
		if (info != null) {
			error.add("info", info);
		}
		JsonObject o = new JsonObject();
		o.add("error", error);
		return o;
	}

	private void reply(HttpExchange ex, int status, JsonObject json, String base) throws IOException {
		byte[] out = GSON.toJson(absolute(json.deepCopy(), base)).getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
		ex.sendResponseHeaders(status, out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}

	/** Turns every "Uploads/..." string into an absolute URL on this server. */
	private static JsonElement absolute(JsonElement e, String base) {
		if (e.isJsonObject()) {
			for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
				m.setValue(absolute(m.getValue(), base));
			}
		} else if (e.isJsonArray()) {
			JsonArray a = e.getAsJsonArray();
			for (int i = 0; i < a.size(); i++) {
				a.set(i, absolute(a.get(i), base));
			}
		} else if (e.isJsonPrimitive() && e.getAsString().startsWith("Uploads/")) {
			return new JsonPrimitive(base + e.getAsString());
		}
		return e;
	}

	private static void parseUrlencoded(String s, Map<String, String> params) {
		if (s == null || s.isEmpty()) {
			return;
		}
		for (String pair : s.split("&")) {
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			String v = eq < 0 ? "" : pair.substring(eq + 1);
			if (!k.isEmpty()) {
				params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
			}
		}
	}

	/** multipart/form-data: text parts go to params, file parts to files (name -> {type, filename, bytes}). */
	private static void parseMultipart(byte[] body, String type, Map<String, String> params, Map<String, Object[]> files) {
		int b = type.indexOf("boundary=");
		if (b < 0) {
			return;
		}
		String boundary = type.substring(b + 9).replace("\"", "").split(";")[0].trim();
		String all = new String(body, StandardCharsets.ISO_8859_1);
		String delim = "--" + boundary;
		int pos = all.indexOf(delim);
		int n = 0;
		while (pos >= 0) {
			int start = pos + delim.length();
			if (all.startsWith("--", start)) {
				break;
			}
			int next = all.indexOf("\r\n" + delim, start);
			if (next < 0) {
				break;
			}
			String part = all.substring(start, next);
			int headEnd = part.indexOf("\r\n\r\n");
			if (headEnd >= 0) {
				String head = part.substring(0, headEnd);
				byte[] content = part.substring(headEnd + 4).getBytes(StandardCharsets.ISO_8859_1);
				String name = headerParam(head, "name");
				String filename = headerParam(head, "filename");
				if (filename != null && !filename.isEmpty()) {
					String ctype = "application/octet-stream";
					for (String line : head.split("\r\n")) {
						if (line.toLowerCase().startsWith("content-type:")) {
							ctype = line.substring(13).trim();
						}
					}
					files.put((name != null ? name : "file") + "#" + (n++), new Object[] {ctype, filename, content});
				} else if (name != null) {
					params.put(name, new String(content, StandardCharsets.UTF_8));
				}
			}
			pos = next + 2;
		}
	}

	/** A parameter (name, filename) of the part's Content-Disposition line. */
	private static String headerParam(String head, String key) {
		for (String line : head.split("\r\n")) {
			if (!line.toLowerCase().startsWith("content-disposition:")) {
				continue;
			}
			for (String piece : line.split(";")) {
				String p = piece.trim();
				if (p.startsWith(key + "=")) {
					return new String(p.substring(key.length() + 1).replace("\"", "").getBytes(StandardCharsets.ISO_8859_1),
							StandardCharsets.UTF_8);
				}
			}
		}
		return null;
	}

	private void servePicture(HttpExchange ex, String path) throws IOException {
		Object[] up;
		synchronized (this) {
			up = uploads.get(path);
		}
		byte[] out;
		String ctype;
		if (up != null) {
			ctype = (String) up[0];
			out = (byte[]) up[1];
		} else if (pictures.contains(path)) {
			ctype = "image/png";
			out = picture(path);
		} else {
			ex.sendResponseHeaders(404, -1);
			return;
		}
		ex.getResponseHeaders().set("Content-Type", ctype);
		ex.sendResponseHeaders(200, out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}

	// ---------------------------------------------------------------- endpoints

	/** Returns the info payload, or null for an unknown endpoint. */
	private JsonElement dispatch(String action, Map<String, String> p, Map<String, Object[]> files) throws ApiError {
		switch (action) {
		case "Device/foundMyInfoServer":
			return hostsOf(p.get("mac"));
		case "Pic/ajaxGetAdFileVersions": {
			JsonObject o = new JsonObject();
			o.addProperty("versions", str(data, "adVersions"));
			return o;
		}
		case "Pic/ajaxGetAdFile":
			return data.getAsJsonArray("ads");
		case "Post/ajaxGetPostList":
			return postList(village(p), p);
		case "Post/ajaxPostDetail": {
			JsonObject post = find("posts", need(p, "id"));
			JsonObject c = new JsonObject();
			c.addProperty("header", str(post, "header"));
			c.addProperty("description", str(post, "description"));
			c.addProperty("addtime", str(post, "addtime"));
			c.add("commentList", post.getAsJsonArray("comments"));
			JsonObject o = new JsonObject();
			o.add("postcontent", c);
			return o;
		}
		case "Comment/ajaxCommentListForPost":
			return page(find("posts", need(p, "id")).getAsJsonArray("comments"), p, "commentList");
		case "Comment/ajaxNewCommentForPost":
			return addComment(find("posts", need(p, "id")), p);
		case "Check/ajaxGetCheckFormListForUser":
			return checkFormList(village(p), p);
		case "Check/ajaxCheckFormByTitleForUser":
			return checkFormByTitle(village(p), p.containsKey("title") ? p.get("title") : need(p, "id"));
		case "Service/ajaxGetServiceFormListForUser":
			return serviceList(village(p), p);
		case "Service/ajaxCheckFormByIdForUser": {
			JsonObject s = find("services", need(p, "id"));
			JsonObject f = new JsonObject();
			for (String k : new String[] {"header", "description", "addtime", "adduser"}) {
				f.addProperty(k, str(s, k));
			}
			f.add("fileList", s.getAsJsonArray("fileList"));
			f.add("commentList", s.getAsJsonArray("comments"));
			JsonObject o = new JsonObject();
			o.add("serviceForm", f);
			return o;
		}
		case "Service/ajaxNewServiceForm":
			return newServiceForm(village(p), p, files);
		case "Comment/ajaxCommentListForService":
			return page(find("services", need(p, "id")).getAsJsonArray("comments"), p, "commentList");
		case "Comment/ajaxNewCommentForService":
			return addComment(find("services", need(p, "id")), p);
		case "Adminmaster/ajaxGetAdminmasterinfo": {
			JsonObject o = new JsonObject();
			o.add("companyInfo", village(p).get("company"));
			return o;
		}
		case "Village/ajaxGetCategoryList": {
			JsonObject v = village(p);
			JsonObject o = page(v.getAsJsonArray("categories"), p, "categoryList");
			o.add("bannerurlList", v.get("bannerurlList"));
			return o;
		}
		case "Village/ajaxGetVendorList": {
			String cat = need(p, "id");
			JsonArray list = new JsonArray();
			for (JsonElement e : village(p).getAsJsonArray("vendors")) {
				if (cat.equals(str(e.getAsJsonObject(), "categoryid"))) {
					list.add(e);
				}
			}
			return page(list, p, "vendorList");
		}
		case "Store/ajaxProductCategoryList": {
			JsonObject store = data.getAsJsonObject("store");
			JsonObject o = new JsonObject();
			o.add("banner_urlList", store.get("banner_urlList"));
			o.add("productCategoryList", store.get("categories"));
			return o;
		}
		case "Store/ajaxGetProductList": {
			String cat = need(p, "id");
			JsonArray list = new JsonArray();
			for (JsonElement e : data.getAsJsonObject("store").getAsJsonArray("products")) {
				JsonObject pr = e.getAsJsonObject();
				if (cat.equals(str(pr, "categoryid"))) {
					JsonObject item = new JsonObject();
					for (String k : new String[] {"id", "name", "price", "logo"}) {
						item.add(k, pr.get(k));
					}
					list.add(item);
				}
			}
			return page(list, p, "productList");
		}
		case "Store/ajaxProductDetail": {
			String id = need(p, "id");
			for (JsonElement e : data.getAsJsonObject("store").getAsJsonArray("products")) {
				JsonObject pr = e.getAsJsonObject();
				if (id.equals(str(pr, "id"))) {
					JsonObject d = pr.deepCopy();
					d.remove("pics");
					JsonObject o = new JsonObject();
					o.add("productDetail", d);
					o.add("picurlList", pr.get("pics"));
					return o;
				}
			}
			throw new ApiError("3", "没有该商品");
		}
		default:
			return null;
		}
	}

	/** The hosts registered for a phone's MAC; an unknown MAC has none. */
	private JsonArray hostsOf(String mac) {
		if (mac != null) {
			for (Map.Entry<String, JsonElement> m : data.getAsJsonObject("hosts").entrySet()) {
				if (m.getKey().equalsIgnoreCase(mac.trim())) {
					return m.getValue().getAsJsonArray();
				}
			}
		}
		return new JsonArray();
	}

	private JsonObject village(Map<String, String> p) throws ApiError {
		String sn = p.get("sn") == null ? "" : p.get("sn").trim();
		JsonElement v = data.getAsJsonObject("villages").get(sn);
		if (v == null) {
			throw new ApiError("2", "主机未登记，请选择小区");
		}
		return v.getAsJsonObject();
	}

	/** An entry of villages.*.<listName> by id (ids are unique over all villages). */
	private JsonObject find(String listName, String id) throws ApiError {
		for (Map.Entry<String, JsonElement> v : data.getAsJsonObject("villages").entrySet()) {
			for (JsonElement e : v.getValue().getAsJsonObject().getAsJsonArray(listName)) {
				if (id.equals(str(e.getAsJsonObject(), "id"))) {
					return e.getAsJsonObject();
				}
			}
		}
		throw new ApiError("3", "没有该记录");
	}

	private static String need(Map<String, String> p, String key) throws ApiError {
		String v = p.get(key);
		if (v == null || v.trim().isEmpty()) {
			throw new ApiError("1", "缺少参数" + key);
		}
		return v.trim();
	}

	private static String str(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e == null || e.isJsonNull() ? null : e.getAsString();
	}

	private static int intParam(Map<String, String> p, String key, int dflt) throws ApiError {
		String v = p.get(key);
		if (v == null || v.trim().isEmpty()) {
			return dflt;
		}
		try {
			return Integer.parseInt(v.trim());
		} catch (NumberFormatException e) {
			throw new ApiError("1", "参数错误" + key);
		}
	}

	/** {"curNumber": entries on this page, "totalNumber": all entries, listKey: this page}. */
	private static JsonObject page(JsonArray all, Map<String, String> p, String listKey) throws ApiError {
		int size = Math.max(1, intParam(p, "page_size", 10));
		int num = Math.max(1, intParam(p, "page_num", 1));
		JsonArray list = new JsonArray();
		for (int i = (num - 1) * size; i < all.size() && i < num * size; i++) {
			list.add(all.get(i));
		}
		JsonObject o = new JsonObject();
		o.addProperty("curNumber", String.valueOf(list.size()));
		o.addProperty("totalNumber", String.valueOf(all.size()));
		o.add(listKey, list);
		return o;
	}

	private JsonObject postList(JsonObject village, Map<String, String> p) throws ApiError {
		String q = p.get("search_content") == null ? "" : p.get("search_content").trim();
		JsonArray list = new JsonArray();
		for (JsonElement e : village.getAsJsonArray("posts")) {
			JsonObject post = e.getAsJsonObject();
			if (q.isEmpty() || (str(post, "header") + " " + str(post, "subheader") + " " + str(post, "description")).contains(q)) {
				JsonObject item = post.deepCopy();
				item.remove("comments");
				list.add(item);
			}
		}
		return page(list, p, "postList");
	}

	/** Bills grouped per title (the month, YYYYMM), newest first; search_content picks a month. */
	private JsonObject checkFormList(JsonObject village, Map<String, String> p) throws ApiError {
		String q = p.get("search_content") == null ? "" : p.get("search_content").trim();
		String user = str(data.getAsJsonObject("user"), "userid");
		Map<String, JsonArray> groups = new java.util.LinkedHashMap<>();
		for (JsonElement e : village.getAsJsonArray("bills")) {
			JsonObject bill = e.getAsJsonObject();
			String title = str(bill, "title");
			if (user.equals(str(bill, "userid")) && (q.isEmpty() || q.equals(title))) {
				JsonObject item = new JsonObject();
				for (String k : new String[] {"id", "userid", "title", "balance", "addtime", "type"}) {
					item.add(k, bill.get(k));
				}
				groups.computeIfAbsent(title, t -> new JsonArray()).add(item);
			}
		}
		JsonArray all = new JsonArray();
		groups.values().forEach(all::add);
		return page(all, p, "checkFormList");
	}

	private JsonObject checkFormByTitle(JsonObject village, String title) {
		String user = str(data.getAsJsonObject("user"), "userid");
		JsonArray list = new JsonArray();
		long sum = 0;
		long debt = 0;
		for (JsonElement e : village.getAsJsonArray("bills")) {
			JsonObject bill = e.getAsJsonObject();
			if (user.equals(str(bill, "userid")) && title.equals(str(bill, "title"))) {
				JsonObject item = bill.deepCopy();
				item.remove("title");
				list.add(item);
				long cents = Math.round(Double.parseDouble(str(bill, "balance")) * 100);
				sum += cents;
				if (!"1".equals(str(bill, "ispayed"))) {
					debt += cents;
				}
			}
		}
		JsonObject o = new JsonObject();
		o.add("checkForm", list);
		o.addProperty("sum", money(sum));
		o.addProperty("debt", money(debt));
		o.addProperty("over", money(sum - debt));
		return o;
	}

	private static String money(long cents) {
		return String.format("%d.%02d", cents / 100, cents % 100);
	}

	private JsonObject serviceList(JsonObject village, Map<String, String> p) throws ApiError {
		String user = p.get("userid");
		JsonArray list = new JsonArray();
		for (JsonElement e : village.getAsJsonArray("services")) {
			JsonObject s = e.getAsJsonObject();
			if (user == null || user.trim().isEmpty() || user.trim().equals(str(s, "userid"))) {
				JsonObject item = new JsonObject();
				for (String k : new String[] {"id", "type", "header", "description", "addtime", "adduser"}) {
					item.add(k, s.get(k));
				}
				JsonArray comments = s.getAsJsonArray("comments");
				if (comments.size() > 0) {
					item.add("lastcomment", comments.get(comments.size() - 1));
				}
				list.add(item);
			}
		}
		return page(list, p, "serviceFormList");
	}

	private JsonObject newServiceForm(JsonObject village, Map<String, String> p, Map<String, Object[]> files) throws ApiError {
		JsonObject user = data.getAsJsonObject("user");
		String id = String.valueOf(nextServiceId++);
		JsonObject s = new JsonObject();
		s.addProperty("id", id);
		s.addProperty("userid", p.get("userid") != null && !p.get("userid").trim().isEmpty() ? p.get("userid").trim() : str(user, "userid"));
		s.addProperty("type", p.get("type") == null ? "" : p.get("type"));
		s.addProperty("header", need(p, "header"));
		s.addProperty("description", p.get("description") == null ? "" : p.get("description"));
		s.addProperty("addtime", now());
		s.addProperty("adduser", str(user, "userInfo"));
		JsonArray fileList = new JsonArray();
		int n = 0;
		for (Object[] f : new java.util.TreeMap<>(files).values()) {
			String name = (String) f[1];
			String ext = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')) : "";
			String path = "Uploads/service/" + id + "_" + (++n) + ext;
			uploads.put(path, new Object[] {f[0], f[2]});
			JsonObject fl = new JsonObject();
			fl.addProperty("small", path);
			fl.addProperty("big", path);
			fileList.add(fl);
		}
		s.add("fileList", fileList);
		s.add("comments", new JsonArray());
		JsonArray services = new JsonArray(); // newest first, as the data keeps them
		services.add(s);
		services.addAll(village.getAsJsonArray("services"));
		village.add("services", services);
		JsonObject o = new JsonObject();
		o.addProperty("id", id);
		return o;
	}

	private JsonObject addComment(JsonObject target, Map<String, String> p) throws ApiError {
		JsonObject c = new JsonObject();
		c.addProperty("userInfo", str(data.getAsJsonObject("user"), "userInfo"));
		c.addProperty("addtime", now());
		c.addProperty("content", need(p, "content"));
		target.getAsJsonArray("comments").add(c);
		return c;
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	// ---------------------------------------------------------------- pictures

	/** A small PNG made in code: a colour from the path, with a lighter band; size from the name. */
	static byte[] picture(String path) {
		int w = 320;
		int h = 200;
		if (path.contains("_s.")) {
			w = 120;
			h = 80;
		} else if (path.contains("logo")) {
			w = 96;
			h = 96;
		} else if (path.contains("/ad/") || path.contains("banner")) {
			w = 480;
			h = 200;
		}
		int hash = path.hashCode();
		int r = 60 + (hash & 0x7f);
		int g = 60 + ((hash >> 8) & 0x7f);
		int b = 60 + ((hash >> 16) & 0x7f);
		byte[] raw = new byte[h * (1 + 3 * w)];
		int k = 0;
		for (int y = 0; y < h; y++) {
			raw[k++] = 0;
			for (int x = 0; x < w; x++) {
				boolean band = ((x + y) / 16) % 4 == 0;
				raw[k++] = (byte) (band ? Math.min(255, r + 80) : r);
				raw[k++] = (byte) (band ? Math.min(255, g + 80) : g);
				raw[k++] = (byte) (band ? Math.min(255, b + 80) : b);
			}
		}
		try {
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
			ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
			writeInt(ihdr, w);
			writeInt(ihdr, h);
			ihdr.write(new byte[] {8, 2, 0, 0, 0});
			chunk(png, "IHDR", ihdr.toByteArray());
			ByteArrayOutputStream z = new ByteArrayOutputStream();
			try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
				d.write(raw);
			}
			chunk(png, "IDAT", z.toByteArray());
			chunk(png, "IEND", new byte[0]);
			return png.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
		writeInt(out, body.length);
		byte[] t = type.getBytes(StandardCharsets.US_ASCII);
		out.write(t);
		out.write(body);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(body);
		writeInt(out, (int) crc.getValue());
	}

	private static void writeInt(ByteArrayOutputStream out, int v) {
		out.write(v >>> 24);
		out.write(v >>> 16);
		out.write(v >>> 8);
		out.write(v);
	}
}
