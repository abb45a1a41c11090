// Stand-in for Glide's multi-model loader factory (obfuscated loading.LoaderRegistry): builds the loader for a model and data class.
package loading;

public interface LoaderRegistry {
    Loader build(Class modelClass, Class dataClass);
}
