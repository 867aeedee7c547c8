// B4A runtime replacement: message boxes (the project opens none, so there is none to dismiss).
package anywheresoftware.b4a;

public class Msgbox {
	public static boolean isDismissing;

	public static void dismiss(boolean onlyIfNotDismissing) {
	}
}
