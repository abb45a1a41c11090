// Stand-in for AppCompat's StandardMenuPopup (package-private there; obfuscated name): the tree observer it listens on and its layout listener.
package menus;

import android.view.ViewTreeObserver;

public class SingleMenuPopup {
    public ViewTreeObserver treeObserver;
    public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    public SingleMenuPopup(ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener) {
        this.globalLayoutListener = globalLayoutListener;
    }
}
