// B4A runtime replacement: holds BitmapWrapper, a bitmap read from the assets.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;

public class CanvasWrapper {
	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public void Initialize(String dir, String fileName) throws IOException {
			// Ignores dir and always reads assets, unlike B4A's Bitmap.
			try (InputStream in = BA.applicationContext.getAssets().open(fileName)) {
				setObject(BitmapFactory.decodeStream(in));
			}
		}
	}
}
