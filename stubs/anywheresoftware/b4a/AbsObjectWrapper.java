// B4A runtime replacement: a wrapper around one Android object.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
	private T object;

	public void setObject(T object) {
		this.object = object;
	}

	public T getObject() {
		return object;
	}
}
