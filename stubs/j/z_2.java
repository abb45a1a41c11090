// Stand-in for AppCompat's AppCompatDelegateImpl (obfuscated j.z_2): M sub-decor, I action-mode popup, x window, J its show runnable, H action-mode view, K its fade, z the AppCompat callback, G the action mode; J() keeps the back callback in step with the action mode.
package j;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class z_2 {
    public ViewGroup M;
    public Object I;
    public Window x;
    public Runnable J;
    public View H;
    public o1.ViewAnimator K;
    public Object z;
    public androidx.appcompat.view.b_2 G;
    public boolean backCallbackEnabled;

    public void J() {
        backCallbackEnabled = G != null;
    }
}
