// Stand-in for the Xamarin.Android runtime: the GC bridge's hold on a Java peer's references.
package mono.android;

public interface IGCUserPeer
{
	void monodroidAddReference (Object obj);
	void monodroidClearReferences ();
}
