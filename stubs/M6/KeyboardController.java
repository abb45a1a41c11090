// Stand-in for the Iterate SDK's keyboard controller (alias M6.KeyboardController): the view whose input method it drives.
package M6;

import android.view.View;

public final class KeyboardController {
    public final View view;

    public KeyboardController(View view) {
        this.view = view;
    }
}
