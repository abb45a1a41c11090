// Stand-in for Markwon's MarkwonTheme (not served): the theme an inline code span is built with.
package theme

class CodeStyle
