// Stand-in for Glide's model loader factory (obfuscated loading.LoaderFactory, ModelLoaderFactory): builds a loader from the registry.
package loading;

public interface LoaderFactory {
    Loader build(LoaderRegistry registry);
}
