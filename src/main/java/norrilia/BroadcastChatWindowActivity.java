/*
 * Hosts a managed activity in the Android lifecycle that also receives activity results and
 * permission results. Each override forwards its arguments to a private native method, and the
 * static initializer binds these to managed handlers when the class loads. The constructors build
 * the base activity and then activate the managed object only when the instance is exactly this
 * class. refList holds objects the runtime attaches until they are cleared.
 */
package norrilia;

public class BroadcastChatWindowActivity
	extends crc64dcf039a48c5f8fc0.BaseActivity
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// Seven entries, one per override below. In (I[Ljava/lang/String;[I)V the signature reads
		// as an int, a String array and an int array, returning void, which matches
		// onRequestPermissionsResult.
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onResume:()V:GetOnResumeHandler\n" +
			"n_onPause:()V:GetOnPauseHandler\n" +
			"n_onDestroy:()V:GetOnDestroyHandler\n" +
			"n_onOptionsItemSelected:(Landroid/view/MenuItem;)Z:GetOnOptionsItemSelected_Landroid_view_MenuItem_Handler\n" +
			"n_onActivityResult:(IILandroid/content/Intent;)V:GetOnActivityResult_IILandroid_content_Intent_Handler\n" +
			"n_onRequestPermissionsResult:(I[Ljava/lang/String;[I)V:GetOnRequestPermissionsResult_IarrayLjava_lang_String_arrayIHandler\n" +
			"";
		mono.android.Runtime.register ("WoWonder.Activities.Chat.Broadcast.BroadcastChatWindowActivity, WoWonder", BroadcastChatWindowActivity.class, __md_methods);
	}


	public BroadcastChatWindowActivity ()
	{
		super ();
		if (getClass () == BroadcastChatWindowActivity.class)
			mono.android.TypeManager.Activate ("WoWonder.Activities.Chat.Broadcast.BroadcastChatWindowActivity, WoWonder", "", this, new java.lang.Object[] {  });
	}

	public BroadcastChatWindowActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		// The signature string System.Int32, System.Private.CoreLib tells the managed side to pick
		// the constructor that takes one integer, which receives contentLayoutId.
		if (getClass () == BroadcastChatWindowActivity.class)
			mono.android.TypeManager.Activate ("WoWonder.Activities.Chat.Broadcast.BroadcastChatWindowActivity, WoWonder", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { contentLayoutId });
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


	public void onDestroy ()
	{
		n_onDestroy ();
	}

	private native void n_onDestroy ();


	public boolean onOptionsItemSelected (android.view.MenuItem item)
	{
		return n_onOptionsItemSelected (item);
	}

	private native boolean n_onOptionsItemSelected (android.view.MenuItem item);


	/**
	 * The result codes and the Intent, which Android may pass as null, go straight through.
	 * Matching requestCode to the request that started it is left to the managed handler.
	 */
	public void onActivityResult (int requestCode, int resultCode, android.content.Intent data)
	{
		n_onActivityResult (requestCode, resultCode, data);
	}

	private native void n_onActivityResult (int requestCode, int resultCode, android.content.Intent data);


	/**
	 * permissions and grantResults are parallel arrays, so grantResults[i] is the outcome for
	 * permissions[i]. Both reach the managed handler unchanged.
	 */
	public void onRequestPermissionsResult (int requestCode, java.lang.String[] permissions, int[] grantResults)
	{
		n_onRequestPermissionsResult (requestCode, permissions, grantResults);
	}

	private native void n_onRequestPermissionsResult (int requestCode, java.lang.String[] permissions, int[] grantResults);

	/**
	 * Created on first add. The objects it holds stay strongly reachable from this activity until
	 * monodroidClearReferences empties the list.
	 */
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
