// B4A runtime replacement: holds PhoneVibrate, the device's vibrator.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.os.Vibrator;

import anywheresoftware.b4a.BA;

public class Phone {
	public static class PhoneVibrate {
		public void Vibrate(BA ba, long milliseconds) {
			((Vibrator) ba.context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(milliseconds);
		}
	}
}
