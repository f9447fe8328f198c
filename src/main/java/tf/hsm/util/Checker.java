/*
 * Static precondition checks. A null reference raises NullPointerException and otherwise comes
 * back, so a call can wrap an assignment.
 */
package tf.hsm.util;

/**
 * 参数检查工具
 */
public final class Checker {
	
	private Checker() {
	}
	
	public static <T> T checkNotNull(T reference) {
		if (reference == null)
			throw new NullPointerException();
		return reference;
	}
	
	public static <T> T checkNotNull(T reference, String message) {
		if (reference == null)
			throw new NullPointerException(message);
		return reference;
	}
	
	public static void checkArgument(boolean expression, String message, Object ... args) {
		// String.format runs only when the check fails, so a passing call does no formatting.
		if (!expression)
			throw new IllegalArgumentException(String.format(message, args));
	}
	
}
