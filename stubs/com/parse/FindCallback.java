// Stand-in for the Parse Android SDK's FindCallback: receives the results of ParseQuery.findInBackground.
package com.parse;

import java.util.List;

public interface FindCallback<T extends ParseObject> extends ParseCallback2<List<T>, ParseException> {
    @Override
    void done(List<T> objects, ParseException e);
}
