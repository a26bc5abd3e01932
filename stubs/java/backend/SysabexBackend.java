// Stand-in for the maker's backend (the calls of SysabexApi), an HTTP server on a loopback port for the tests' JVM.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sysabex.lifebox.transfer.api.sysabex.model.AppleTransferSummaryRequest;
import com.sysabex.lifebox.transfer.api.sysabex.model.CheckEulaApprovalResponse;
import com.sysabex.lifebox.transfer.api.sysabex.model.CreateTransferSummaryRequest;
import com.sysabex.lifebox.transfer.api.sysabex.model.Eula;
import com.sysabex.lifebox.transfer.api.sysabex.model.EulaApproval;
import com.sysabex.lifebox.transfer.api.sysabex.model.Locale;
import com.sysabex.lifebox.transfer.api.sysabex.model.UpdateTransferStatusRequest;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Answers the app's backend calls from what it holds: transfer bundles only a test registers, the
 * current EULA with its text read from eula_en.txt / eula_tr.txt beside this class, the EULA
 * approvals it has stored, and the status updates and summaries it has received. Every call needs
 * the basic-auth header of the configured user and password, else 401.
 */
public class SysabexBackend {

    /** The current EULA; an approval counts for the msisdn only while it names this id and version. */
    public static final long EULA_ID = 1;
    public static final long EULA_VERSION = 1;

    // Same date format as the app's converter (ApiModule.provideGson).
    private final Gson gson = new GsonBuilder().setDateFormat("dd.MM.yyyy").create();
    private final String credentials;
    private final HttpServer server;

    private final Map<String, JsonObject> bundles = new ConcurrentHashMap<>();
    private final Map<String, EulaApproval> approvals = new ConcurrentHashMap<>();
    private final AtomicLong nextApprovalId = new AtomicLong(1);
    private final List<UpdateTransferStatusRequest> statusUpdates = new CopyOnWriteArrayList<>();
    private final List<CreateTransferSummaryRequest> transferSummaries = new CopyOnWriteArrayList<>();
    private final List<AppleTransferSummaryRequest> appleTransferSummaries = new CopyOnWriteArrayList<>();

    /**
     * Binds the loopback address; port 0 takes a free port (see getBaseUrl). Call start() to serve.
     */
    public SysabexBackend(int port, String username, String password) throws IOException {
        this.credentials = username + ":" + password;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.server.createContext("/", this::handle);
    }

    /**
     * Port, user name and password from the settings the app's native-lib stand-in reads:
     * SYSABEX_BASE_URL, SYSABEX_USERNAME, SYSABEX_PASSWORD (system property, else environment).
     */
    public static SysabexBackend fromSettings() throws IOException {
        return new SysabexBackend(URI.create(setting("SYSABEX_BASE_URL")).getPort(),
                setting("SYSABEX_USERNAME"), setting("SYSABEX_PASSWORD"));
    }

    private static String setting(String name) {
        String value = System.getProperty(name);
        return value != null ? value : System.getenv(name);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String getBaseUrl() {
        String host = server.getAddress().getAddress().getHostAddress();
        return "http://" + (host.contains(":") ? "[" + host + "]" : host) + ":" + server.getAddress().getPort() + "/";
    }

    /**
     * Registers a purchased transfer bundle: the transfer check answers 200 for this id from then on.
     */
    public void registerBundle(long transferId, String msisdn) {
        JsonObject transfer = new JsonObject();
        transfer.addProperty("transferId", transferId);
        transfer.addProperty("msisdn", msisdn);
        transfer.add("orderTime", gson.toJsonTree(new Date()));
        transfer.addProperty("transferStatus", "PENDING");
        bundles.put(Long.toString(transferId), transfer);
    }

    public List<EulaApproval> getEulaApprovals() {
        return new ArrayList<>(approvals.values());
    }

    public List<UpdateTransferStatusRequest> getStatusUpdates() {
        return new ArrayList<>(statusUpdates);
    }

    public List<CreateTransferSummaryRequest> getTransferSummaries() {
        return new ArrayList<>(transferSummaries);
    }

    public List<AppleTransferSummaryRequest> getAppleTransferSummaries() {
        return new ArrayList<>(appleTransferSummaries);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!authorized(exchange.getRequestHeaders().getFirst("Authorization"))) {
                send(exchange, 401, null);
                return;
            }
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            if (method.equals("GET") && path.equals("/eula/check")) {
                checkEula(exchange);
            } else if (method.equals("POST") && path.equals("/eula/approvals")) {
                approveEula(exchange);
            } else if (method.equals("POST") && path.equals("/transfers/summary")) {
                store(exchange, CreateTransferSummaryRequest.class, transferSummaries);
            } else if (method.equals("POST") && path.equals("/transfers/summary/apple")) {
                store(exchange, AppleTransferSummaryRequest.class, appleTransferSummaries);
            } else if (method.equals("PUT") && path.equals("/transfers/status")) {
                updateStatus(exchange);
            } else if (method.equals("GET") && path.startsWith("/transfers/")) {
                JsonObject transfer = bundles.get(path.substring("/transfers/".length()));
                send(exchange, transfer != null ? 200 : 404, transfer);
            } else {
                send(exchange, 404, null);
            }
        } catch (JsonParseException e) {
            send(exchange, 400, null);
        } finally {
            exchange.close();
        }
    }

    private boolean authorized(String header) {
        if (header == null || !header.startsWith("Basic ")) {
            return false;
        }
        try {
            byte[] decoded = Base64.getDecoder().decode(header.substring("Basic ".length()).trim());
            // OkHttp's Credentials.basic encodes user:password as ISO-8859-1 by default.
            return credentials.equals(new String(decoded, StandardCharsets.ISO_8859_1));
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private void checkEula(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String msisdn = query.get("msisdn");
        Locale locale = null;
        for (Locale each : Locale.values()) {
            if (each.name().equals(query.get("locale"))) {
                locale = each;
            }
        }
        if (msisdn == null || locale == null) {
            send(exchange, 400, null);
            return;
        }
        if (approvals.containsKey(approvalKey(msisdn, EULA_ID, EULA_VERSION))) {
            send(exchange, 404, null);
            return;
        }
        Eula eula = new Eula();
        eula.setEulaId(EULA_ID);
        eula.setVersion(EULA_VERSION);
        eula.setLocale(locale);
        CheckEulaApprovalResponse response = new CheckEulaApprovalResponse();
        response.setEula(eula);
        response.setEulaText(eulaText(locale));
        send(exchange, 200, response);
    }

    private void approveEula(HttpExchange exchange) throws IOException {
        EulaApproval approval = read(exchange, EulaApproval.class);
        if (approval == null || approval.getMsisdn() == null || approval.getEula() == null) {
            send(exchange, 400, null);
            return;
        }
        String key = approvalKey(approval.getMsisdn(), approval.getEula().getEulaId(), approval.getEula().getVersion());
        if (approvals.putIfAbsent(key, approval) != null) {
            send(exchange, 409, null);
            return;
        }
        approval.setEulaApprovalId(nextApprovalId.getAndIncrement());
        if (approval.getApprovalDate() == null) {
            approval.setApprovalDate(new Date());
        }
        send(exchange, 201, approval);
    }

    private void updateStatus(HttpExchange exchange) throws IOException {
        UpdateTransferStatusRequest request = read(exchange, UpdateTransferStatusRequest.class);
        if (request == null) {
            send(exchange, 400, null);
            return;
        }
        statusUpdates.add(request);
        JsonObject transfer = bundles.get(Long.toString(request.getTransferId()));
        if (transfer != null && request.getTransferStatus() != null) {
            transfer.addProperty("transferStatus", request.getTransferStatus().name());
        }
        send(exchange, 200, null);
    }

    private <T> void store(HttpExchange exchange, Class<T> type, List<T> received) throws IOException {
        T request = read(exchange, type);
        if (request == null) {
            send(exchange, 400, null);
            return;
        }
        received.add(request);
        send(exchange, 200, null);
    }

    private static String approvalKey(String msisdn, long eulaId, long version) {
        return msisdn + "/" + eulaId + "/" + version;
    }

    private String eulaText(Locale locale) throws IOException {
        String name = "eula_" + locale.name().toLowerCase(java.util.Locale.ROOT) + ".txt";
        try (InputStream in = SysabexBackend.class.getResourceAsStream(name)) {
            if (in == null) {
                throw new IOException(name + " is not on the class path");
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private <T> T read(HttpExchange exchange, Class<T> type) throws IOException {
        return gson.fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), type);
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> values = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    values.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return values;
    }

    private void send(HttpExchange exchange, int code, Object body) throws IOException {
        if (body == null) {
            exchange.sendResponseHeaders(code, -1);
            return;
        }
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
