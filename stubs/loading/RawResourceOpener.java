// Stand-in for Glide's resource opener (obfuscated loading.RawResourceOpener, DirectResourceLoader.ResourceOpener in later Glide).
package loading;

import android.content.res.Resources;

import java.io.IOException;

public interface RawResourceOpener {
    Object open(Resources res, int resId, Resources.Theme theme);

    void close(Object data) throws IOException;

    Class getDataClass();
}
