// Stand-in for Compose UI's text toolbar MenuItemOption (alias name menu.TextMenuItem): the items, with their menu id and order.
package menu

enum class TextMenuItem(val id: Int) {
    Copy(0), Paste(1), Cut(2), SelectAll(3);

    val order: Int get() = id
}
