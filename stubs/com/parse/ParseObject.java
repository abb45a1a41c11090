// Stand-in for the Parse Android SDK's ParseObject: a keyed record of a server class, saved and fetched through the server replacement.
package com.parse;

import com.parse.boltsinternal.Task;
import com.telnovan.stubserver.Store;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

public class ParseObject implements android.os.Parcelable {
    private static final Map<String, Class<? extends ParseObject>> SUBCLASSES = new ConcurrentHashMap<>();

    private final String className;
    private String objectId;
    private Date createdAt;
    private Date updatedAt;
    private boolean dataAvailable;
    final Map<String, Object> data = new HashMap<>();
    private final Set<String> dirty = new HashSet<>();

    protected ParseObject() {
        ParseClassName name = getClass().getAnnotation(ParseClassName.class);
        className = name != null ? name.value() : getClass().getSimpleName();
        dataAvailable = true;
    }

    public ParseObject(String className) {
        this.className = className;
        dataAvailable = true;
    }

    public static void registerSubclass(Class<? extends ParseObject> subclass) {
        SUBCLASSES.put(classNameOf(subclass), subclass);
    }

    static String classNameOf(Class<? extends ParseObject> subclass) {
        return subclass.getAnnotation(ParseClassName.class).value();
    }

    static ParseObject create(String className) {
        Class<? extends ParseObject> subclass = SUBCLASSES.get(className);
        if (subclass == null) return "_User".equals(className) ? new ParseUser() : new ParseObject(className);
        try {
            return subclass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static ParseObject createWithoutData(String className, String objectId) {
        ParseObject object = create(className);
        object.objectId = objectId;
        object.dataAvailable = false;
        return object;
    }

    /** An object of the server's JSON form (with its className), as the live query client receives it. */
    public static ParseObject fromServer(Map<String, Object> wire) {
        ParseObject object = create((String) wire.get("className"));
        object.merge(wire);
        return object;
    }

    /** Parcelled as its class and id, as a pointer; the receiver fetches the data again. */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(className);
        dest.writeString(objectId);
    }

    public static final Creator<ParseObject> CREATOR = new Creator<ParseObject>() {
        @Override
        public ParseObject createFromParcel(android.os.Parcel source) {
            // Unsaved changes do not survive the parcel. Only the class name and id are written,
            // so the copy has no fields, and an unsaved original comes back with a null id,
            // whereas the SDK's parcel keeps the object's state.
            return createWithoutData(source.readString(), source.readString());
        }

        @Override
        public ParseObject[] newArray(int size) {
            return new ParseObject[size];
        }
    };

    public String getObjectId() {
        return objectId;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void put(String key, Object value) {
        synchronized (this) {
            // Unlike the SDK, whose put throws IllegalArgumentException for a null value or a
            // value of a type it can't save, this stores any value as given, after turning JSON
            // objects and arrays into maps and lists.
            data.put(key, normalize(value));
            dirty.add(key);
        }
    }

    public Object get(String key) {
        synchronized (this) {
            // The SDK's get throws IllegalStateException when the object's data has not been
            // fetched; here a pointer-only object (dataAvailable false) just gives null, or
            // whatever was put locally.
            return data.get(key);
        }
    }

    public boolean has(String key) {
        synchronized (this) {
            return data.containsKey(key);
        }
    }

    public String getString(String key) {
        Object value = get(key);
        return value instanceof String ? (String) value : null;
    }

    public Number getNumber(String key) {
        Object value = get(key);
        return value instanceof Number ? (Number) value : null;
    }

    public boolean getBoolean(String key) {
        return Boolean.TRUE.equals(get(key));
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getList(String key) {
        Object value = get(key);
        return value instanceof List ? (List<T>) value : null;
    }

    @SuppressWarnings("unchecked")
    public <V> Map<String, V> getMap(String key) {
        Object value = get(key);
        return value instanceof Map ? (Map<String, V>) value : null;
    }

    public final Task<Void> saveInBackground() {
        return Parse.background(() -> {
            save();
            return null;
        }, null);
    }

    public final Task<Void> saveInBackground(SaveCallback callback) {
        return Parse.background(() -> {
            save();
            return null;
        }, (r, e) -> callback.done(e));
    }

    public final void save() throws ParseException {
        List<ParseObject> unsaved = new ArrayList<>();
        synchronized (this) {
            for (String key : dirty) collectUnsaved(data.get(key), unsaved);
        }
        // Like the SDK, objects this one points to are saved first.
        for (ParseObject child : unsaved) if (child.objectId == null) child.save();
        Map<String, Object> changes = new HashMap<>();
        Set<String> sent;
        synchronized (this) {
            sent = new HashSet<>(dirty);
            for (String key : sent) changes.put(key, encode(data.get(key)));
            addSaveFields(changes);
        }
        String session = ParseUser.getCurrentSessionToken();
        Map<String, Object> saved = Parse.server(() -> Store.get().save(className, objectId, changes, session));
        synchronized (this) {
            dirty.removeAll(sent);
            merge(saved);
        }
        afterSave();
    }

    private static void collectUnsaved(Object value, List<ParseObject> unsaved) {
        if (value instanceof ParseObject && ((ParseObject) value).objectId == null) unsaved.add((ParseObject) value);
        if (value instanceof Map) for (Object item : ((Map<?, ?>) value).values()) collectUnsaved(item, unsaved);
        if (value instanceof Collection) for (Object item : (Collection<?>) value) collectUnsaved(item, unsaved);
    }

    void addSaveFields(Map<String, Object> changes) {
    }

    void afterSave() {
    }

    public final <T extends ParseObject> Task<T> fetchInBackground() {
        return Parse.background(this::fetch, null);
    }

    public final void fetchInBackground(GetCallback<ParseObject> callback) {
        Parse.background(this::fetch, callback);
    }

    public final <T extends ParseObject> Task<T> fetchIfNeededInBackground() {
        return Parse.background(() -> {
            if (!dataAvailable) fetch();
            @SuppressWarnings("unchecked") T self = (T) this;
            return self;
        }, null);
    }

    @SuppressWarnings("unchecked")
    public final <T extends ParseObject> T fetch() throws ParseException {
        if (objectId != null) {
            String session = ParseUser.getCurrentSessionToken();
            Map<String, Object> fetched = Parse.server(() -> Store.get().fetch(className, objectId, session));
            synchronized (this) {
                merge(fetched);
            }
            afterSave();
        }
        return (T) this;
    }

    /** Takes in the server's copy: keys not changed locally since the last save follow the server. */
    void merge(Map<String, Object> server) {
        for (Iterator<String> it = data.keySet().iterator(); it.hasNext(); ) {
            String key = it.next();
            if (!dirty.contains(key) && !server.containsKey(key)) it.remove();
        }
        for (Map.Entry<String, Object> entry : server.entrySet()) {
            String key = entry.getKey();
            switch (key) {
                case "objectId":
                    objectId = (String) entry.getValue();
                    break;
                case "createdAt":
                    createdAt = parseDate((String) entry.getValue());
                    break;
                case "updatedAt":
                    updatedAt = parseDate((String) entry.getValue());
                    break;
                case "className":
                case "__type":
                case "ACL":
                    break;
                default:
                    if (!mergeSpecial(key, entry.getValue()) && !dirty.contains(key)) {
                        data.put(key, decode(entry.getValue()));
                    }
            }
        }
        dataAvailable = true;
    }

    boolean mergeSpecial(String key, Object value) {
        return false;
    }

    Map<String, Object> toWire() {
        Map<String, Object> wire = new HashMap<>();
        synchronized (this) {
            for (Map.Entry<String, Object> entry : data.entrySet()) wire.put(entry.getKey(), encode(entry.getValue()));
        }
        wire.put("objectId", objectId);
        if (createdAt != null) wire.put("createdAt", formatDate(createdAt));
        if (updatedAt != null) wire.put("updatedAt", formatDate(updatedAt));
        return wire;
    }

    static Object normalize(Object value) {
        if (value == JSONObject.NULL) return null;
        if (value instanceof JSONObject) {
            JSONObject json = (JSONObject) value;
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, normalize(json.opt(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray json = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < json.length(); i++) list.add(normalize(json.opt(i)));
            return list;
        }
        return value;
    }

    /** Turns an SDK value into the server's JSON form (pointers, dates and files as typed maps). */
    static Object encode(Object value) {
        value = normalize(value);
        if (value instanceof ParseObject) {
            ParseObject object = (ParseObject) value;
            if (object.objectId == null) throw new IllegalStateException("unable to encode an association with an unsaved ParseObject");
            Map<String, Object> pointer = new HashMap<>();
            pointer.put("__type", "Pointer");
            pointer.put("className", object.className);
            pointer.put("objectId", object.objectId);
            return pointer;
        }
        if (value instanceof ParseFile) return ((ParseFile) value).toWire();
        if (value instanceof Date) {
            Map<String, Object> date = new HashMap<>();
            date.put("__type", "Date");
            date.put("iso", formatDate((Date) value));
            return date;
        }
        if (value instanceof Map) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) map.put(String.valueOf(entry.getKey()), encode(entry.getValue()));
            return map;
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) value) list.add(encode(item));
            return list;
        }
        return value;
    }

    /** Turns the server's JSON form back into SDK values: HashMap, ArrayList, Date, ParseObject, ParseFile. */
    @SuppressWarnings("unchecked")
    static Object decode(Object value) {
        if (value instanceof Map) {
            Map<String, Object> map = (Map<String, Object>) value;
            Object type = map.get("__type");
            if ("Date".equals(type)) return parseDate((String) map.get("iso"));
            if ("File".equals(type)) return new ParseFile((String) map.get("name"), (String) map.get("url"));
            if ("Pointer".equals(type)) return createWithoutData((String) map.get("className"), (String) map.get("objectId"));
            if ("Object".equals(type)) return fromServer(map);
            HashMap<String, Object> decoded = new HashMap<>();
            for (Map.Entry<String, Object> entry : map.entrySet()) decoded.put(entry.getKey(), decode(entry.getValue()));
            return decoded;
        }
        if (value instanceof List) {
            ArrayList<Object> decoded = new ArrayList<>();
            for (Object item : (List<?>) value) decoded.add(decode(item));
            return decoded;
        }
        return value;
    }

    static String formatDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    static Date parseDate(String iso) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format.parse(iso);
        } catch (java.text.ParseException e) {
            // A malformed date string throws here, where the SDK's date parser logs the failure
            // and gives null.
            throw new IllegalArgumentException(e);
        }
    }
}
