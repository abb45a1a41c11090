// Stand-in for Compose animation's AnimatedContentScope (obfuscated name): the scope a navigation destination's content is given.
package animation

interface AnimatedScope
