// Stand-in for the Parse Android SDK's SaveCallback: told when ParseObject.saveInBackground ends.
package com.parse;

public interface SaveCallback {
    void done(ParseException e);
}
