// Stand-in for Firebase's InstallationTokenResult (alias name installations.TokenResult): holds the token.
package installations

class TokenResult(@JvmField val token: String?)
