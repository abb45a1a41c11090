// Stand-in for Compose's SaveableStateHolder (obfuscated name): the holder whose saved state the content is composed under.
package saveable

class StateHolder
