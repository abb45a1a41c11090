// Stand-in for the Parse Android SDK's GetCallback: receives the object of ParseObject.fetchInBackground.
package com.parse;

public interface GetCallback<T extends ParseObject> extends ParseCallback2<T, ParseException> {
    @Override
    void done(T object, ParseException e);
}
