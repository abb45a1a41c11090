// Stand-in for an obfuscated library interface (V1.d_2) that the app's LiteLogger implements; it calls none of its members.
package V1

interface d_2
