// Stand-in for a Compose layer holding its Animatable (Compose not served): the animator of an animated value.
package interaction

class AnimatedLayer(val animator: Any)
