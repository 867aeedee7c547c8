// B4A runtime replacement: a view whose place and size live in its AbsoluteLayout params.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Wraps a view: events() adds click and touch listeners only for lower-cased subs the module
 * defines, and position and size go through AbsoluteLayout params with a layout request.
 */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	void events(final BA ba, String eventName) {
		final String e = eventName.toLowerCase(BA.cul);
		if (ba.subExists(e + "_click"))
			getObject().setOnClickListener(v -> ba.raiseEvent(this, e + "_click"));
		if (ba.subExists(e + "_touch"))
			getObject().setOnTouchListener((v, ev) -> {
				ba.raiseEvent(this, e + "_touch", ev.getAction(), ev.getX(), ev.getY());
				return true;
			});
	}

	private AbsoluteLayout.LayoutParams params() {
		return (AbsoluteLayout.LayoutParams) getObject().getLayoutParams();
	}

	public int getLeft() {
		return params().x;
	}

	public void setLeft(int left) {
		params().x = left;
		getObject().requestLayout();
	}

	public int getTop() {
		return params().y;
	}

	public void setTop(int top) {
		params().y = top;
		getObject().requestLayout();
	}

	public int getWidth() {
		return params().width;
	}

	public void setWidth(int width) {
		params().width = width;
		getObject().requestLayout();
	}

	public int getHeight() {
		return params().height;
	}

	public void setHeight(int height) {
		params().height = height;
		getObject().requestLayout();
	}

	public void setBackground(Drawable background) {
		getObject().setBackground(background);
	}

	public Drawable getBackground() {
		return getObject().getBackground();
	}
}
