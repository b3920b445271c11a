// Stand-in for the Xamarin.Android runtime: makes the managed peer of a Java object.
package mono.android;

public class TypeManager
{
	/**
	 * signature is empty or lists one managed type per argument, colon separated, in the
	 * arguments' order; a list that does not match the arguments is refused.
	 */
	public static void Activate (String typeName, String signature, Object instance, Object[] args)
	{
		String[] types = signature.isEmpty () ? new String [0] : signature.split (":");
		if (types.length != args.length)
			throw new IllegalArgumentException (signature + " does not match " + args.length + " arguments");
		for (int i = 0; i < args.length; i++)
			if (args [i] != null && !javaClass (types [i], instance).isInstance (args [i]))
				throw new IllegalArgumentException (types [i] + " does not match argument " + i);
		Runtime.peers.put (instance, typeName);
		Runtime.calls.add (new Runtime.Call (typeName, "activate", args));
	}

	/** The binding's Java class for a managed type: the namespace lowercased is the package. */
	static Class<?> javaClass (String managedType, Object instance)
	{
		String name = managedType.substring (0, managedType.indexOf (','));
		if (name.equals ("System.Int32"))
			return Integer.class;
		int dot = name.lastIndexOf ('.');
		try {
			return Class.forName (name.substring (0, dot).toLowerCase () + name.substring (dot), false, instance.getClass ().getClassLoader ());
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException (managedType, e);
		}
	}
}
