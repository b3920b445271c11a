/*
 * Hosts a managed activity in the Android lifecycle. The class extends the shared base activity,
 * and each of its lifecycle, memory-pressure and menu overrides forwards its arguments to a
 * private native method that is bound to a managed handler when the class loads. The constructors
 * build the base activity and then activate the managed object for this exact class. refList keeps
 * the objects the runtime attaches reachable until they are cleared.
 */
package norrilia;

public class BroadcastActivity
	extends crc64dcf039a48c5f8fc0.BaseActivity
	implements
		mono.android.IGCUserPeer
{
	/**
	 * Each newline-terminated line gives a native method name, its JNI signature and the managed
	 * handler getter. No separate declaring type is named. For example, (I)V on onTrimMemory means
	 * one int argument and no return value.
	 */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onResume:()V:GetOnResumeHandler\n" +
			"n_onPause:()V:GetOnPauseHandler\n" +
			"n_onTrimMemory:(I)V:GetOnTrimMemory_IHandler\n" +
			"n_onLowMemory:()V:GetOnLowMemoryHandler\n" +
			"n_onDestroy:()V:GetOnDestroyHandler\n" +
			"n_onOptionsItemSelected:(Landroid/view/MenuItem;)Z:GetOnOptionsItemSelected_Landroid_view_MenuItem_Handler\n" +
			"";
		mono.android.Runtime.register ("WoWonder.Activities.Chat.Broadcast.BroadcastActivity, WoWonder", BroadcastActivity.class, __md_methods);
	}


	public BroadcastActivity ()
	{
		super ();
		if (getClass () == BroadcastActivity.class)
			mono.android.TypeManager.Activate ("WoWonder.Activities.Chat.Broadcast.BroadcastActivity, WoWonder", "", this, new java.lang.Object[] {  });
	}

	public BroadcastActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		// contentLayoutId goes both to the base constructor and, typed as a 32-bit managed
		// integer, to the managed constructor.
		if (getClass () == BroadcastActivity.class)
			mono.android.TypeManager.Activate ("WoWonder.Activities.Chat.Broadcast.BroadcastActivity, WoWonder", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { contentLayoutId });
	}


	public void onCreate (android.os.Bundle savedInstanceState)
	{
		n_onCreate (savedInstanceState);
	}

	private native void n_onCreate (android.os.Bundle savedInstanceState);


	public void onResume ()
	{
		n_onResume ();
	}

	private native void n_onResume ();


	public void onPause ()
	{
		n_onPause ();
	}

	private native void n_onPause ();


	public void onTrimMemory (int level)
	{
		n_onTrimMemory (level);
	}

	private native void n_onTrimMemory (int level);


	public void onLowMemory ()
	{
		n_onLowMemory ();
	}

	private native void n_onLowMemory ();


	public void onDestroy ()
	{
		n_onDestroy ();
	}

	private native void n_onDestroy ();


	/**
	 * The boolean from the managed handler goes back to Android unchanged; true tells Android that
	 * the selection was consumed.
	 */
	public boolean onOptionsItemSelected (android.view.MenuItem item)
	{
		return n_onOptionsItemSelected (item);
	}

	private native boolean n_onOptionsItemSelected (android.view.MenuItem item);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
