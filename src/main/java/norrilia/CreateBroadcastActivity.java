/*
 * Hosts a managed activity that handles creation, resume and pause, plus activity and permission
 * results. Each override forwards to a private native method that is bound to a managed handler at
 * class load. The constructors build the base activity and then activate the managed object for
 * this exact class only. refList keeps objects the runtime attaches reachable until they are
 * cleared.
 */
package norrilia;

public class CreateBroadcastActivity
	extends crc64dcf039a48c5f8fc0.BaseActivity
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// Five entries. onDestroy and onOptionsItemSelected are not overridden here, so those
		// calls reach the base activity's versions rather than a handler of this class.
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onResume:()V:GetOnResumeHandler\n" +
			"n_onPause:()V:GetOnPauseHandler\n" +
			"n_onActivityResult:(IILandroid/content/Intent;)V:GetOnActivityResult_IILandroid_content_Intent_Handler\n" +
			"n_onRequestPermissionsResult:(I[Ljava/lang/String;[I)V:GetOnRequestPermissionsResult_IarrayLjava_lang_String_arrayIHandler\n" +
			"";
		mono.android.Runtime.register ("WoWonder.Activities.Chat.Broadcast.CreateBroadcastActivity, WoWonder", CreateBroadcastActivity.class, __md_methods);
	}


	public CreateBroadcastActivity ()
	{
		super ();
		if (getClass () == CreateBroadcastActivity.class)
			mono.android.TypeManager.Activate ("WoWonder.Activities.Chat.Broadcast.CreateBroadcastActivity, WoWonder", "", this, new java.lang.Object[] {  });
	}

	public CreateBroadcastActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		// Activation is skipped for subclasses. For this exact class, the one managed integer
		// parameter receives contentLayoutId.
		if (getClass () == CreateBroadcastActivity.class)
			mono.android.TypeManager.Activate ("WoWonder.Activities.Chat.Broadcast.CreateBroadcastActivity, WoWonder", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { contentLayoutId });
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


	/**
	 * requestCode, resultCode and the possibly null Intent pass through unchanged. The managed
	 * handler decides which earlier request they answer.
	 */
	public void onActivityResult (int requestCode, int resultCode, android.content.Intent data)
	{
		n_onActivityResult (requestCode, resultCode, data);
	}

	private native void n_onActivityResult (int requestCode, int resultCode, android.content.Intent data);


	public void onRequestPermissionsResult (int requestCode, java.lang.String[] permissions, int[] grantResults)
	{
		n_onRequestPermissionsResult (requestCode, permissions, grantResults);
	}

	private native void n_onRequestPermissionsResult (int requestCode, java.lang.String[] permissions, int[] grantResults);

	/**
	 * Holds strong references, so added objects live at least as long as this activity or until
	 * the list is cleared.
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
