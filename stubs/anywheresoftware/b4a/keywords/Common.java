// B4A runtime replacement: the keywords that modules call (sizes, random numbers, colours, activities).
package anywheresoftware.b4a.keywords;

import android.content.Intent;
import android.graphics.Color;

import anywheresoftware.b4a.BA;

import java.util.Random;

/**
 * Static keywords for modules: pixel sizes from Density or the view group's size, random integers,
 * a colour constant and activity starts.
 */
public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static float Density;
	private static final Random random = new Random();

	public static class File {
		public static String getDirAssets() {
			return "AssetsDir";
		}
	}

	public static class Colors {
		public static final int Red = Color.RED;
	}

	public static int DipToCurrent(int length) {
		return (int) (Density * length);
	}

	public static int PerXToCurrent(float percentage, BA ba) {
		return (int) (percentage * ba.vg.getWidth() / 100);
	}

	public static int PerYToCurrent(float percentage, BA ba) {
		return (int) (percentage * ba.vg.getHeight() / 100);
	}

	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static void StartActivity(BA ba, Object activity) {
		ba.context.startActivity(new Intent(ba.context, (Class<?>) activity));
	}
}
