// Stand-in for Glide's resource-uri loader (obfuscated loading.ContextResourceLoader, ResourceUriLoader in later Glide): the context and data kind it loads for.
package loading;

import android.content.Context;

public final class ContextResourceLoader implements Loader {
    public final Context context;
    public final int kind;

    public ContextResourceLoader(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
