// Stand-in for AppCompat's CascadingMenuPopup (package-private there; obfuscated name): the tree observer it listens on and its layout listener.
package menus;

import android.view.ViewTreeObserver;

public class NestedMenuPopup {
    public ViewTreeObserver treeObserver;
    public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    public NestedMenuPopup(ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener) {
        this.globalLayoutListener = globalLayoutListener;
    }
}
