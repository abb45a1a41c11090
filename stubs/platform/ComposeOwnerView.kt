// Stand-in for Compose UI's AndroidComposeView (obfuscated name): the owner whose locals the content is given.
package platform

class ComposeOwnerView
