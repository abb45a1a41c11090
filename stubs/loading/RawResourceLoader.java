// Stand-in for Glide's resource-id loaders (obfuscated loading.RawResourceLoader, DirectResourceLoader / ResourceLoader in later Glide).
package loading;

import android.content.Context;

public final class RawResourceLoader implements Loader {
    public final Context context;
    public final Object source;

    public RawResourceLoader(Context context, RawResourceOpener opener) {
        this.context = context;
        this.source = opener;
    }

    public RawResourceLoader(Context context, Loader loader) {
        this.context = context;
        this.source = loader;
    }
}
