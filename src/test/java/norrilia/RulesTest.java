/*
 * Checks the rules the recording runtime and the peers keep. A method-table entry binds a native
 * only when both its name and its signature match. Each peer class registers its managed type in
 * its static initialiser without recording a call. A subclass activates only its own managed type,
 * and each screen constructor hands its layout id to the peer as a boxed int.
 */
package norrilia;

import static org.junit.Assert.*;

import fenbetro.AdsAppLovin_MyRewardedAdListener;
import mono.android.*;
import mono.android.Runtime;
import mono.org.sufficientlysecure.htmltextview.OnClickATagListenerImplementor;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules that the jobs rest on. */
@RunWith (RobolectricTestRunner.class)
public class RulesTest
{
	static final Class<?>[] PEERS = { BroadcastActivity.class, BroadcastChatWindowActivity.class, CreateBroadcastActivity.class,
		EditBroadcastActivity.class, AdsAppLovin_MyRewardedAdListener.class, OnClickATagListenerImplementor.class };

	@Before
	public void clear ()
	{
		Runtime.calls.clear ();
	}

	static class Unmatched
	{
		static {
			// The second entry's signature (J)V takes a long while n_unbound takes an int, so bind
			// finds no match and the native stays without an implementation.
			Runtime.register ("Unmatched", Unmatched.class, "n_bound:(I)V:GetBoundHandler\nn_unbound:(J)V:GetUnboundHandler\n");
		}

		native void n_bound (int value);
		native void n_unbound (int value);
	}

	@Test
	public void anEntryThatMatchesNoDeclarationLeavesItUnbound ()
	{
		new Unmatched ().n_bound (1);
		// The recorded method name drops the n_ prefix.
		assertEquals ("bound", Runtime.calls.get (0).method ());
		assertThrows (UnsatisfiedLinkError.class, () -> new Unmatched ().n_unbound (1));
	}

	/** A new copy of one class, made by a loader of its own, so that the test sees its initialisation. */
	static Class<?> copy (Class<?> peer) throws Exception
	{
		ClassLoader loader = new ClassLoader (peer.getClassLoader ()) {
			protected Class<?> loadClass (String name, boolean resolve) throws ClassNotFoundException
			{
				// Only the peer itself is redefined, and every other class, the runtime included,
				// comes from the parent, so the copy registers into the same shared tables.
				if (!name.equals (peer.getName ()))
					return super.loadClass (name, resolve);
				try {
					byte[] code = getParent ().getResourceAsStream (name.replace ('.', '/') + ".class").readAllBytes ();
					return defineClass (name, code, 0, code.length);
				} catch (java.io.IOException e) {
					throw new ClassNotFoundException (name, e);
				}
			}
		};
		// initialize false keeps the copy's static initialiser from running until the test asks
		// for it.
		return Class.forName (peer.getName (), false, loader);
	}

	@Test
	public void eachClassRegistersWhenItIsInitialised () throws Exception
	{
		for (Class<?> peer : PEERS) {
			Class<?> copy = copy (peer);
			// types is keyed by Class object, so the copy has no entry even though the original
			// already has one.
			assertNull (Runtime.types.get (copy));
			Class.forName (copy.getName (), true, copy.getClassLoader ());
			assertNotNull (Runtime.types.get (copy));
		}
		assertTrue (Runtime.calls.isEmpty ());
	}

	static void own (Object sub)
	{
		// An empty signature matches the empty argument array, so the activation is accepted and
		// recorded under Sub.
		TypeManager.Activate ("Sub", "", sub, new Object [0]);
	}

	@Test
	public void aSubclassGetsOnlyItsOwnPeer ()
	{
		Object[] subs = {
			new BroadcastActivity () {{ own (this); }}, new BroadcastActivity (1) {{ own (this); }},
			new BroadcastChatWindowActivity () {{ own (this); }}, new BroadcastChatWindowActivity (1) {{ own (this); }},
			new CreateBroadcastActivity () {{ own (this); }}, new CreateBroadcastActivity (1) {{ own (this); }},
			new EditBroadcastActivity () {{ own (this); }}, new EditBroadcastActivity (1) {{ own (this); }},
			new AdsAppLovin_MyRewardedAdListener () {{ own (this); }}, new AdsAppLovin_MyRewardedAdListener (null, null) {{ own (this); }},
			new OnClickATagListenerImplementor () {{ own (this); }} };
		// One call per object, each under Sub, shows that the peer constructors added no
		// activation of their own for these subclasses.
		assertEquals (subs.length, Runtime.calls.size ());
		for (Runtime.Call call : Runtime.calls)
			assertEquals ("Sub", call.type ());
	}

	@Test
	public void eachScreenHandsItsLayoutIdToItsPeerAsAnInt ()
	{
		new BroadcastActivity (11);
		new BroadcastChatWindowActivity (12);
		new CreateBroadcastActivity (13);
		new EditBroadcastActivity (14);
		// Index i holds the ith screen's activation, whose one argument must be the Integer 11 +
		// i, for example 13 for CreateBroadcastActivity.
		for (int i = 0; i < 4; i++)
			assertArrayEquals (new Object[] { 11 + i }, Runtime.calls.get (i).args ());
	}
}
