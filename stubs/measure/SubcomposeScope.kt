// Stand-in for Compose's SubcomposeMeasureScope (obfuscated name).
package measure

interface SubcomposeScope
