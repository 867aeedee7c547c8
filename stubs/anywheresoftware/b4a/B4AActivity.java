// B4A runtime replacement: the type of a B4A activity.
package anywheresoftware.b4a;

public interface B4AActivity {
}
