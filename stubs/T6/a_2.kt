// Stand-in for an obfuscated library interface (T6.a_2) that the app's LiteLogger implements; it calls none of its members.
package T6

interface a_2
