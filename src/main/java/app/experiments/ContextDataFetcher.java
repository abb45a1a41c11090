/*
 * Adapts an Android Context to three roles, and the type value fixed at construction decides which
 * loader build returns. As an opener it reports InputStream as its data class and opens and closes
 * raw resources as streams. As a supplier it returns the connectivity system service. Types 1 and
 * 2 both give a RawResourceLoader on the stored context; they differ in whether this object or a
 * loader from the registry opens the data.
 */
package app.experiments;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;

import java.io.IOException;
import java.io.InputStream;

import loading.ContextResourceLoader;
import loading.Loader;
import loading.LoaderFactory;
import loading.LoaderRegistry;
import loading.RawResourceLoader;
import loading.RawResourceOpener;

import util.ValueSupplier;

public final class ContextDataFetcher implements LoaderFactory, RawResourceOpener, ValueSupplier {
   public final int type;
   public final Context context;

   public ContextDataFetcher(Context context, int type) {
      this.type = type;
      this.context = context;
   }

   @Override
   public Class getDataClass() {
      return InputStream.class;
   }

   @Override
   public void close(Object stream) throws IOException {
      ((InputStream)stream).close();
   }

   @Override
   public Object open(Resources res, int resId, Resources.Theme theme) {
      return res.openRawResource(resId);
   }

   @Override
   public Object get() {
      // "connectivity" is the key Android uses for the connectivity service; the cast below fails
      // if the returned object is not a ConnectivityManager.
      Object service = this.context.getSystemService("connectivity");
      ConnectivityManager manager = (ConnectivityManager)service;
      return manager;
   }

   @Override
   public Loader build(LoaderRegistry registry) {
      switch(this.type) {
      case 1:
         Context rawContext = this.context;
         return new RawResourceLoader(rawContext, this);
      case 2:
         // Opening is handed to an Integer-to-InputStream loader from the registry instead of to
         // this object's open method.
         Loader streamLoader = registry.build(Integer.class, InputStream.class);
         Context streamContext = this.context;
         return new RawResourceLoader(streamContext, streamLoader);
      default:
         Context defaultContext = this.context;
         // Any type other than 1 or 2, including 0, falls back to this loader.
         return new ContextResourceLoader(defaultContext, 2);
      }
   }
}
