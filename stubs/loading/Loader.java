// Stand-in for Glide's model loader (obfuscated loading.Loader, ModelLoader): what a loader factory builds.
package loading;

public interface Loader {
}
