// Stand-in for androidx.media3.exoplayer.ExoPlayer (Media3, not served here): the app only holds a player of this type, and calls nothing on it.
package androidx.media3.exoplayer;

public interface ExoPlayer {
}
