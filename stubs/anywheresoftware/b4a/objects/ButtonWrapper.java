// B4A runtime replacement: a button, whose taps raise <event>_click.
package anywheresoftware.b4a.objects;

import android.widget.Button;

public class ButtonWrapper extends TextViewWrapper<Button> {
}
