// B4A runtime replacement: a panel, a view group that holds views at absolute positions.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
	public void Initialize(BA ba, String eventName) {
		setObject(new BALayout(ba.context));
		events(ba, eventName);
	}

	public void SetBackgroundImage(Bitmap bitmap) {
		setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
	}
}
