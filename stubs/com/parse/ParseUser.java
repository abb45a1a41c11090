// Stand-in for the Parse Android SDK's ParseUser: the current user (automatic anonymous user, become, log out), kept on disk like the SDK.
package com.parse;

import com.parse.boltsinternal.Task;
import com.telnovan.stubserver.Store;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

@ParseClassName("_User")
public class ParseUser extends ParseObject {
    static ParseUser currentUser;
    private static boolean automaticUser;

    private String sessionToken;
    private Map<String, Object> authData;

    public ParseUser() {
        super();
    }

    public String getUsername() {
        return getString("username");
    }

    public String getEmail() {
        return getString("email");
    }

    public String getSessionToken() {
        return sessionToken;
    }

    boolean isAnonymous() {
        return authData != null && authData.containsKey("anonymous");
    }

    @Override
    void addSaveFields(Map<String, Object> changes) {
        if (getObjectId() == null && authData != null) changes.put("authData", authData);
    }

    @Override
    @SuppressWarnings("unchecked")
    boolean mergeSpecial(String key, Object value) {
        if ("sessionToken".equals(key)) {
            sessionToken = (String) value;
            return true;
        }
        if ("authData".equals(key)) {
            authData = (Map<String, Object>) value;
            return true;
        }
        return "password".equals(key);
    }

    @Override
    void afterSave() {
        synchronized (ParseUser.class) {
            if (this == currentUser) saveToDisk(this);
        }
    }

    public static synchronized ParseUser getCurrentUser() {
        if (currentUser == null) currentUser = loadFromDisk();
        if (currentUser == null && automaticUser) {
            ParseUser user = (ParseUser) create("_User");
            user.authData = new HashMap<>();
            Map<String, Object> anonymous = new HashMap<>();
            anonymous.put("id", UUID.randomUUID().toString());
            user.authData.put("anonymous", anonymous);
            currentUser = user;
        }
        return currentUser;
    }

    static synchronized String getCurrentSessionToken() {
        ParseUser user = getCurrentUser();
        return user != null ? user.sessionToken : null;
    }

    public static void enableAutomaticUser() {
        automaticUser = true;
    }

    /**
     * Unlike the SDK, which upgrades a legacy session token of the current user to a revocable
     * one, this stub changes no token and the task just completes with null.
     */
    public static Task<Void> enableRevocableSessionInBackground() {
        // The replacement's sessions are revocable from the start: log out ends them on the server.
        return Task.callInBackground(() -> null);
    }

    public static Task<ParseUser> becomeInBackground(String sessionToken) {
        return Parse.background(() -> {
            Map<String, Object> me = Parse.server(() -> Store.get().userForSession(sessionToken));
            ParseUser user = (ParseUser) create("_User");
            user.merge(me);
            user.sessionToken = sessionToken;
            synchronized (ParseUser.class) {
                currentUser = user;
                saveToDisk(user);
            }
            return user;
        }, null);
    }

    public static synchronized void logOut() {
        if (currentUser != null && currentUser.sessionToken != null) Store.get().logOut(currentUser.sessionToken);
        currentUser = null;
        File file = diskFile();
        if (file != null) file.delete();
    }

    private static File diskFile() {
        return Parse.context == null ? null : new File(Parse.context.getFilesDir(), "parse_current_user.json");
    }

    private static void saveToDisk(ParseUser user) {
        File file = diskFile();
        if (file == null) return;
        Map<String, Object> wire = user.toWire();
        wire.put("sessionToken", user.sessionToken);
        wire.put("authData", user.authData);
        try {
            Files.write(file.toPath(), new JSONObject(wire).toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static ParseUser loadFromDisk() {
        File file = diskFile();
        if (file == null || !file.exists()) return null;
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            ParseUser user = (ParseUser) create("_User");
            user.merge((Map<String, Object>) normalize(json));
            return user;
        } catch (IOException | JSONException e) {
            return null;
        }
    }
}
