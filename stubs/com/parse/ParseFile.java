// Stand-in for the Parse Android SDK's ParseFile: bytes saved as a file on the server replacement.
package com.parse;

import com.parse.boltsinternal.Task;
import com.telnovan.stubserver.Store;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ParseFile {
    private String name;
    private String url;
    private byte[] data;
    private final String contentType;

    public ParseFile(byte[] data, String contentType) {
        this.data = data;
        this.contentType = contentType;
        this.name = "file";
    }

    ParseFile(String name, String url) {
        this.name = name;
        this.url = url;
        this.contentType = null;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    /** The file's bytes in a file of the cache folder; once saved, they are fetched from the server replacement. */
    public File getFile() throws ParseException {
        byte[] bytes = url == null ? data : Store.get().file(name);
        File file = new File(Parse.context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            throw new ParseException(e);
        }
        return file;
    }

    public Task<Void> saveInBackground() {
        return Parse.background(() -> {
            if (url == null) {
                Map<String, Object> saved = Store.get().saveFile(name, data, contentType);
                name = (String) saved.get("name");
                url = (String) saved.get("url");
            }
            return null;
        }, null);
    }

    Map<String, Object> toWire() {
        if (url == null) throw new IllegalStateException("Unable to encode an unsaved ParseFile.");
        Map<String, Object> wire = new HashMap<>();
        wire.put("__type", "File");
        wire.put("name", name);
        wire.put("url", url);
        return wire;
    }
}
