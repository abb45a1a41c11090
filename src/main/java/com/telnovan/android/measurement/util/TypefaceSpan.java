/*
 * A text span that applies a font loaded from the assets' fonts/ folder and turns on subpixel
 * rendering. Instances share a static cache of at most 12 typefaces.
 */
package com.telnovan.android.measurement.util;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.util.LruCache;

public class TypefaceSpan extends MetricAffectingSpan {

    private static final LruCache<String, Typeface> sTypefaceCache = new LruCache<>(12);
    private Typeface mTypeface;

    public TypefaceSpan(Context context, String typefaceName) {
        // On a cache miss it loads "fonts/" + typefaceName through the application context and
        // caches it. A name pushed out after more than 12 distinct fonts is reloaded on its next
        // use.
        if ((mTypeface = sTypefaceCache.get(typefaceName)) == null) {
            sTypefaceCache.put(typefaceName, mTypeface = Typeface.createFromAsset(context.getApplicationContext()
                    .getAssets(), "fonts/" + typefaceName));
        }
    }

    /**
     * Both update methods apply the same typeface and flag, so measured widths match what gets
     * drawn.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setTypeface(mTypeface);
        ds.setFlags(ds.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }

    @Override
    public void updateMeasureState(TextPaint ds) {
        ds.setTypeface(mTypeface);
        ds.setFlags(ds.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }
}
