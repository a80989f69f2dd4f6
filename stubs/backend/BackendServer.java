// Stands in for the app's remote backend: api.jsp, the Volley pages, the picture upload and the web pages.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/** A small HTTP server on 127.0.0.1; the app reaches it through the JVM's http proxy settings. */
public class BackendServer {
	private static BackendServer instance;
	private final HttpServer http;
	private final Api api;
	private final Map<String, byte[]> files = new ConcurrentHashMap<>();

	private BackendServer(String dataFile) throws IOException {
		api = new Api(dataFile);
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", this::handle);
		http.setExecutor(Executors.newCachedThreadPool());
		http.start();
	}

	/** Starts the server once (data from stubs/backend/data.json) and points the JVM's http proxy at it. */
	public static synchronized BackendServer start() {
		if (instance == null) {
			try {
				instance = new BackendServer("stubs/backend/data.json");
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(instance.http.getAddress().getPort()));
		System.setProperty("http.nonProxyHosts", "");
		return instance;
	}

	/** The last SMS code sent to phone (the stand-in sends no SMS). */
	public String smsCode(String phone) {
		synchronized (api) {
			return api.code(phone, false);
		}
	}

	/** Publishes a newer app version (version.jsp then answers needupdate "1"); null words withdraws it. */
	public void release(String words, String url) {
		synchronized (api) {
			JsonObject v = api.dataObj("version");
			v.addProperty("needupdate", words == null ? "0" : "1");
			v.addProperty("words", words == null ? "" : words);
			v.addProperty("url", url == null ? "" : url);
		}
	}

	/** The WeChat recharge order that wechatrecharge.jsp made under this prepay id, or null. */
	public JsonObject wechatOrder(String prepayId) {
		synchronized (api) {
			return api.find("wxorder", o -> prepayId.equals(Api.str(o, "prepayId")));
		}
	}

	/** The back office passes (500) or rejects (490) a party under review. */
	public void reviewParty(int id, boolean pass) {
		synchronized (api) {
			api.byId("activity", id).addProperty("status", pass ? Parties.PASSED : Parties.FAILED);
		}
	}

	/** The back office takes a party down: afterwards it no longer exists. */
	public void removeParty(int id) {
		synchronized (api) {
			api.t("activity").removeIf(a -> Api.num(a, "t_id") == id);
		}
	}

	private void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		byte[] body = readAll(ex.getRequestBody());
		Map<String, String> q = query(ex.getRequestURI().getRawQuery());
		String host = "http://" + ex.getRequestHeaders().getFirst("Host");
		try {
			if (path.endsWith("/api.jsp")) {
				String s = new String(body, StandardCharsets.UTF_8).trim();
				if (s.startsWith("json=")) {
					s = s.substring(5);
				}
				if (!s.startsWith("{")) {
					s = URLDecoder.decode(s, StandardCharsets.UTF_8);
				}
				JsonObject call = JsonParser.parseString(s).getAsJsonObject();
				send(ex, 200, "application/json", api.invoke(call, ex.getRequestHeaders().getFirst("x-YxbCookie")));
			} else if (path.startsWith("/mobile/")) {
				send(ex, 200, "application/json", api.volley(path.substring(8), q));
			} else if (path.endsWith("/uploadBatchPhoto.jsp")) {
				String name = "/pic/" + api.nextId() + ".jpg";
				files.put(name, multipartFile(body, ex.getRequestHeaders().getFirst("Content-Type")));
				send(ex, 200, "text/plain", host + name);
			} else if (files.containsKey(path) || path.startsWith("/img/") && api.names(path)) {
				// pictures: uploaded ones as uploaded (JPEG), those data.json names as plain placeholders
				byte[] b = files.computeIfAbsent(path, BackendServer::placeholder);
				ex.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : "image/jpeg");
				ex.sendResponseHeaders(200, b.length);
				ex.getResponseBody().write(b);
				ex.close();
			} else {
				// web pages (explanations, help, pay pages): a plain page; only a loan's pay page pays, from the account
				// balance. The WeChat relate page's form binds the unionid to the account of the phone and password posted with it.
				String title = path.substring(path.lastIndexOf('/') + 1);
				String text = "<p>" + (path.endsWith("/loanPayCgLoan.jsp") ? api.payLoan(q.get("data")) : path) + "</p>";
				if (path.endsWith("/blankNotePay.jsp")) {
					synchronized (api) {
						Shop.notePage(api, q.get("data"));
					}
				}
				if (path.endsWith("/weixin/relate.jsp")) {
					synchronized (api) {
						text = "POST".equals(ex.getRequestMethod()) ? Users.relate(api, query(new String(body, StandardCharsets.UTF_8)))
								: "<form method=\"post\">手机号 <input name=\"phone\"> 密码 <input name=\"password\" type=\"password\">"
										+ "<input type=\"hidden\" name=\"thirdId\" value=\"" + q.get("thirdId") + "\"><button>绑定</button></form>";
					}
				}
				send(ex, 200, "text/html", "<html><head><meta charset=\"utf-8\"><title>" + title
						+ "</title></head><body><h3>" + title + "</h3>" + text + "</body></html>");
			}
		} catch (RuntimeException e) {
			send(ex, 500, "text/plain", "error: " + e);
		}
	}

	private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
		byte[] b = text.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
		ex.sendResponseHeaders(code, b.length);
		OutputStream os = ex.getResponseBody();
		os.write(b);
		os.close();
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		in.transferTo(out);
		return out.toByteArray();
	}

	static Map<String, String> query(String raw) {
		Map<String, String> m = new HashMap<>();
		if (raw == null) {
			return m;
		}
		for (String kv : raw.split("&")) {
			int i = kv.indexOf('=');
			m.put(i < 0 ? kv : kv.substring(0, i), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
		}
		return m;
	}

	/** A plain 64x64 PNG of one light colour, told apart by its name. */
	static byte[] placeholder(String name) {
		BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.3f, 0.9f));
		g.fillRect(0, 0, 64, 64);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(img, "png", out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return out.toByteArray();
	}

	/** The bytes of the first part of a multipart/form-data body. */
	static byte[] multipartFile(byte[] body, String contentType) {
		String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).trim();
		String s = new String(body, StandardCharsets.ISO_8859_1);
		int start = s.indexOf("\r\n\r\n", s.indexOf(boundary)) + 4;
		int end = s.indexOf("\r\n" + boundary, start);
		return s.substring(start, end < 0 ? s.length() : end).getBytes(StandardCharsets.ISO_8859_1);
	}
}
