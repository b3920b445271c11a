// Stand-in for the Xamarin.Android runtime: binds each class's n_ methods to its managed peer, and
// plays the managed side, which records each activation and call that reaches it.
package mono.android;

import java.util.*;

public class Runtime
{
	/** What reached the managed side: an activation or a call, with its arguments as given. */
	public record Call (String type, String method, Object[] args)
	{
		public String toString ()
		{
			return type + " " + method + " " + Arrays.deepToString (args);
		}
	}

	public static final Map<Class<?>, String> types = new HashMap<> ();
	public static final List<Call> calls = new ArrayList<> ();
	/** A managed method's answer, by "type method"; where none is given, the Java base's answer stands. */
	public static final Map<String, Boolean> answers = new HashMap<> ();
	static final Map<Object, String> peers = new IdentityHashMap<> ();

	public static void register (String managedType, Class<?> javaClass, String methods)
	{
		types.put (javaClass, managedType);
		try {
			// Natives are bound through the one copy of Native that the system class loader holds.
			Class<?> bound = ClassLoader.getSystemClassLoader ().loadClass (Native.class.getName ());
			java.lang.reflect.Method bind = bound.getMethod ("bind", Class.class, String.class, String.class, Class.class);
			for (String entry : methods.split ("\n")) {
				String[] parts = entry.split (":");
				if (parts.length > 1)
					bind.invoke (null, javaClass, parts [0], parts [1], Runtime.class);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException (e);
		}
	}

	/** Called by the native half for each call of a bound n_ method. */
	static Object dispatch (Object self, String method, Object[] args)
	{
		String type = peers.get (self), name = method.substring (2);
		calls.add (new Call (type, name, args));
		return answers.get (type + " " + name);
	}

	/** A JNI library belongs to one class loader, so this class is loaded by the system one alone. */
	public static class Native
	{
		static {
			System.load (java.nio.file.Path.of (java.net.URI.create (Native.class.getResource ("/libmonoruntime.so").toString ())).toString ());
		}

		/** Binds javaClass's native method of exactly this name and signature; false where none matches. */
		public static native boolean bind (Class<?> javaClass, String name, String signature, Class<?> runtime);
	}
}
