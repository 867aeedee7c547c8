// B4A runtime replacement: what labels and buttons share, their text, colour and font.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.TextView;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
	public void setText(CharSequence text) {
		getObject().setText(text);
	}

	public void setTextColor(int color) {
		getObject().setTextColor(color);
	}

	public void setTypeface(Typeface typeface) {
		getObject().setTypeface(typeface);
	}
}
