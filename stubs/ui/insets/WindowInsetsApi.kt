// Stand-in for the window-insets interface of the merged androidx.core code (obfuscated, no library): WindowInsetsHelper implements it; no member is called.
package ui.insets

interface WindowInsetsApi
