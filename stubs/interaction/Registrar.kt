// Stand-in for Compose foundation's InteractionSource (Compose not served): where interactions are sent.
package interaction

interface Registrar
