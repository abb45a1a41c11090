// Stand-in for the app's Parse Server (a server that can't be had): the one store of its classes, sessions, files and live queries.
package com.telnovan.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Store {
    private static Store instance;
    static final SecureRandom RANDOM = new SecureRandom();
    /** Reads JSON numbers as Integer, Long or Double, as a Parse client decodes them. */
    static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(in -> {
        String number = in.nextString();
        try {
            long value = Long.parseLong(number);
            return value == (int) value ? (Number) (int) value : (Number) value;
        } catch (NumberFormatException e) {
            return Double.parseDouble(number);
        }
    }).create();

    private final Map<String, Map<String, Map<String, Object>>> classes = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    String baseUrl = "http://127.0.0.1:1337/";

    public interface Listener {
        void onEvent(String event, Map<String, Object> object);
    }

    public final class Subscription {
        final String className;
        final Map<String, Object> where;
        final Listener listener;

        Subscription(String className, Map<String, Object> where, Listener listener) {
            this.className = className;
            this.where = where;
            this.listener = listener;
        }

        public void cancel() {
            subscriptions.remove(this);
        }
    }

    public static synchronized Store get() {
        if (instance == null) {
            instance = new Store();
            instance.seed();
        }
        return instance;
    }

    /** Starts again from the seed data, with the cloud code's state as new (for tests). */
    public static synchronized void reset() {
        instance = null;
        CloudCode.reset();
    }

    /**
     * Keeps the store in dir (the start command's state folder): each class as CLASS.json, a list of its objects in
     * the seed's form, the sessions as sessions.json (token to user id), and the saved files under files/.
     */
    public static synchronized void save(File dir) throws IOException {
        Store store = get();
        Path files = dir.toPath().resolve("files");
        Files.createDirectories(files);
        synchronized (store) { // the app's threads may still be saving
            for (Map.Entry<String, Map<String, Map<String, Object>>> table : store.classes.entrySet()) {
                Files.writeString(dir.toPath().resolve(table.getKey() + ".json"), GSON.toJson(table.getValue().values()));
            }
            Files.writeString(dir.toPath().resolve("sessions.json"), GSON.toJson(store.sessions));
            for (Map.Entry<String, byte[]> file : store.files.entrySet()) Files.write(files.resolve(file.getKey()), file.getValue());
        }
    }

    /** Starts from what save(dir) kept, in place of the seed data. */
    @SuppressWarnings("unchecked")
    public static synchronized void load(File dir) throws IOException {
        instance = new Store();
        try (Reader in = Files.newBufferedReader(dir.toPath().resolve("sessions.json"))) {
            instance.sessions.putAll(GSON.fromJson(in, Map.class));
        }
        File[] kept = dir.listFiles((folder, name) -> name.endsWith(".json") && !name.equals("sessions.json"));
        for (File table : kept == null ? new File[0] : kept) {
            String className = table.getName().substring(0, table.getName().length() - ".json".length());
            try (Reader in = Files.newBufferedReader(table.toPath())) {
                for (Object object : (List<Object>) copy(GSON.fromJson(in, Object.class))) {
                    instance.table(className).put((String) ((Map<String, Object>) object).get("objectId"), (Map<String, Object>) object);
                }
            }
        }
        File[] files = new File(dir, "files").listFiles();
        for (File file : files == null ? new File[0] : files) instance.files.put(file.getName(), Files.readAllBytes(file.toPath()));
    }

    @SuppressWarnings("unchecked")
    private void seed() {
        for (String className : new String[] {"Partner", "_User"}) {
            for (Object seeded : (List<Object>) seedJson(className + ".json")) {
                Map<String, Object> object = (Map<String, Object>) seeded;
                String id = (String) object.remove("objectId");
                write(className, id, object);
            }
        }
    }

    static Object seedJson(String name) {
        try (InputStream in = Store.class.getResourceAsStream("seed/" + name)) {
            if (in == null) throw new IllegalStateException("missing seed file " + name);
            return copy(GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Object.class));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- the SDK's calls ----

    public synchronized Map<String, Object> save(String className, String objectId, Map<String, Object> changes, String session) throws ServerError {
        String userId = session == null ? null : userIdFor(session);
        if (objectId != null && object(className, objectId) == null) throw new ServerError(ServerError.OBJECT_NOT_FOUND, "Object not found.");
        if ("_User".equals(className) && objectId != null && !objectId.equals(userId)) {
            throw new ServerError(ServerError.SESSION_MISSING, "Cannot modify user " + objectId + ".");
        }
        // Here any new user without a username gets a random one, with or without authData, and no
        // password is asked for. Parse Server gives a random name only when authData is present;
        // otherwise it rejects the save for the missing username or password.
        if ("_User".equals(className) && objectId == null && !changes.containsKey("username")) {
            // As Parse Server does, a user created without a username (an anonymous one) gets a random one.
            changes = new HashMap<>(changes);
            changes.put("username", UUID.randomUUID().toString().replace("-", ""));
        }
        // A password is stored as given and only hidden from replies by visible. Parse Server
        // stores a bcrypt hash in its place.
        Map<String, Object> saved = write(className, objectId, changes);
        if ("_User".equals(className) && objectId == null) saved.put("sessionToken", newSession((String) saved.get("objectId")));
        return saved;
    }

    public synchronized Map<String, Object> fetch(String className, String objectId, String session) throws ServerError {
        if (session != null) userIdFor(session);
        Map<String, Object> object = object(className, objectId);
        if (object == null) throw new ServerError(ServerError.OBJECT_NOT_FOUND, "Object not found.");
        return visible(object);
    }

    public synchronized List<Map<String, Object>> find(String className, Map<String, Object> where, String order, int limit) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> object : table(className).values()) if (matches(object, where)) found.add(visible(object));
        if (order != null) {
            String key = order.startsWith("-") ? order.substring(1) : order;
            // Values sort by their text, so numbers order as strings (10 comes before 9). Parse
            // Server orders numbers by value. The ISO createdAt and updatedAt strings still sort
            // by time.
            Comparator<Map<String, Object>> byKey = Comparator.comparing(o -> String.valueOf(o.get(key)));
            found.sort(order.startsWith("-") ? byKey.reversed() : byKey);
        }
        // A negative limit returns every match. Parse Server caps a find that gives no limit at
        // 100 results.
        return limit >= 0 && found.size() > limit ? new ArrayList<>(found.subList(0, limit)) : found;
    }

    public synchronized Map<String, Object> userForSession(String session) throws ServerError {
        return visible(object("_User", userIdFor(session)));
    }

    public synchronized void logOut(String session) {
        sessions.remove(session);
    }

    public synchronized Map<String, Object> saveFile(String name, byte[] data, String contentType) {
        String stored = randomId(32) + "_" + name;
        files.put(stored, data.clone());
        Map<String, Object> file = new HashMap<>();
        file.put("name", stored);
        file.put("url", baseUrl + "parse/files/" + stored);
        return file;
    }

    public synchronized byte[] file(String name) {
        return files.get(name);
    }

    public synchronized Subscription subscribe(String className, Map<String, Object> where, Listener listener) {
        Subscription subscription = new Subscription(className, copy(where), listener);
        subscriptions.add(subscription);
        return subscription;
    }

    // ---- the server's own work ----

    String userIdFor(String session) throws ServerError {
        String userId = sessions.get(session);
        if (userId == null || object("_User", userId) == null) throw new ServerError(ServerError.INVALID_SESSION_TOKEN, "Invalid session token");
        return userId;
    }

    synchronized String newSession(String userId) {
        String token = "r:" + randomId(32);
        // Tokens here never expire until logOut or a reset. Parse Server sessions expire, after a
        // year by default.
        sessions.put(token, userId);
        return token;
    }

    Map<String, Map<String, Object>> table(String className) {
        return classes.computeIfAbsent(className, c -> new LinkedHashMap<>());
    }

    synchronized Map<String, Object> object(String className, String objectId) {
        return objectId == null ? null : table(className).get(objectId);
    }

    /** Creates (null id) or updates an object and tells the live queries; returns what a client may see. */
    @SuppressWarnings("unchecked")
    synchronized Map<String, Object> write(String className, String objectId, Map<String, Object> changes) {
        Map<String, Object> before = object(className, objectId);
        Map<String, Object> after = before == null ? new HashMap<>() : copy(before);
        String now = now();
        if (before == null) {
            after.put("objectId", objectId != null ? objectId : randomId(10));
            after.put("createdAt", now);
        }
        after.putAll((Map<String, Object>) copy(changes));
        after.put("updatedAt", now);
        table(className).put((String) after.get("objectId"), after);
        for (Subscription subscription : subscriptions) {
            if (!subscription.className.equals(className)) continue;
            boolean was = before != null && matches(before, subscription.where);
            boolean is = matches(after, subscription.where);
            String event = before == null ? (is ? "CREATE" : null) : was ? (is ? "UPDATE" : "LEAVE") : (is ? "ENTER" : null);
            if (event != null) {
                Map<String, Object> sent = visible(after);
                sent.put("className", className);
                // The listener runs at once on the writing thread, inside the store's lock. That
                // can be the measuring thread or an app thread. Parse LiveQuery delivers events
                // later over its socket.
                subscription.listener.onEvent(event, sent);
            }
        }
        return visible(after);
    }

    @SuppressWarnings("unchecked")
    static boolean matches(Map<String, Object> object, Map<String, Object> where) {
        for (Map.Entry<String, Object> constraint : where.entrySet()) {
            Object actual = object.get(constraint.getKey());
            Object expected = constraint.getValue();
            // Each where entry is a plain equality, or a contains test when the field holds a
            // list. Query operators such as $gt or $in, which Parse Server supports, are not read;
            // they are compared as plain maps and so never match a scalar field.
            boolean ok = actual instanceof List && !(expected instanceof List)
                    ? ((List<Object>) actual).stream().anyMatch(item -> same(item, expected))
                    : same(actual, expected);
            if (!ok) return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        if (a instanceof Map && b instanceof Map && "Pointer".equals(((Map<String, Object>) b).get("__type"))) {
            Map<String, Object> x = (Map<String, Object>) a, y = (Map<String, Object>) b;
            return Objects.equals(x.get("className"), y.get("className")) && Objects.equals(x.get("objectId"), y.get("objectId"));
        }
        return Objects.equals(a, b);
    }

    static Map<String, Object> visible(Map<String, Object> object) {
        Map<String, Object> copy = copy(object);
        copy.remove("password");
        return copy;
    }

    static Map<String, Object> pointer(String className, String objectId) {
        Map<String, Object> pointer = new HashMap<>();
        pointer.put("__type", "Pointer");
        pointer.put("className", className);
        pointer.put("objectId", objectId);
        return pointer;
    }

    static Map<String, Object> date(Date date) {
        Map<String, Object> wire = new HashMap<>();
        wire.put("__type", "Date");
        wire.put("iso", iso(date));
        return wire;
    }

    static String now() {
        return iso(new Date());
    }

    static String iso(Date date) {
        return isoFormat().format(date);
    }

    /** The wire's ISO-8601 form of a date, in UTC. */
    static SimpleDateFormat isoFormat() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    static String randomId(int length) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < length; i++) id.append(chars.charAt(RANDOM.nextInt(chars.length())));
        return id.toString();
    }

    /** A deep copy into HashMap and ArrayList. */
    @SuppressWarnings("unchecked")
    static <T> T copy(T value) {
        if (value instanceof Map) {
            Map<String, Object> copy = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) copy.put(String.valueOf(entry.getKey()), copy(entry.getValue()));
            return (T) copy;
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object item : (List<?>) value) copy.add(copy(item));
            return (T) copy;
        }
        return value;
    }
}
