// Stand-in for the image content type an ImageHolder holds (obfuscated library type; the library is not named).
package content

interface ImageContent
