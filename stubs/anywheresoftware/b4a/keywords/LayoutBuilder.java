// B4A runtime replacement: what designer scripts use, the scale rate and the views by name.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
	public static double scaleRate;

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}
}
