/*
 * Bridges the AppLovin MAX rewarded-ad callbacks from Java into a managed .NET listener. Each
 * public callback that the ad SDK calls passes its arguments unchanged to a private native method.
 * The static initializer binds those native methods to managed handlers when the class loads.
 * Either constructor creates the Java object and then, for this exact class, activates the
 * matching managed object; the two-argument form also passes the activity and the rewarded ad. The
 * refList methods let the runtime pin objects to this peer and release them later.
 */
package fenbetro;

public class AdsAppLovin_MyRewardedAdListener
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.applovin.mediation.MaxRewardedAdListener,
		com.applovin.mediation.MaxAdListener
{
	/**
	 * Newline-separated registration table with one line per callback. Each line holds, separated
	 * by colons, the native method name, its JNI signature, the managed handler getter and the
	 * managed declaring type. The table ends with an empty string, so every entry, including the
	 * last, ends in a newline.
	 */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onUserRewarded:(Lcom/applovin/mediation/MaxAd;Lcom/applovin/mediation/MaxReward;)V:GetOnUserRewarded_Lcom_applovin_mediation_MaxAd_Lcom_applovin_mediation_MaxReward_Handler:Com.Applovin.Mediation.IMaxRewardedAdListenerInvoker, Anjo.Android.AppLovin\n" +
			"n_onRewardedVideoCompleted:(Lcom/applovin/mediation/MaxAd;)V:GetOnRewardedVideoCompleted_Lcom_applovin_mediation_MaxAd_Handler:Com.Applovin.Mediation.IMaxRewardedAdListener, Anjo.Android.AppLovin\n" +
			"n_onRewardedVideoStarted:(Lcom/applovin/mediation/MaxAd;)V:GetOnRewardedVideoStarted_Lcom_applovin_mediation_MaxAd_Handler:Com.Applovin.Mediation.IMaxRewardedAdListener, Anjo.Android.AppLovin\n" +
			"n_onAdClicked:(Lcom/applovin/mediation/MaxAd;)V:GetOnAdClicked_Lcom_applovin_mediation_MaxAd_Handler:Com.Applovin.Mediation.IMaxAdListenerInvoker, Anjo.Android.AppLovin\n" +
			"n_onAdDisplayFailed:(Lcom/applovin/mediation/MaxAd;Lcom/applovin/mediation/MaxError;)V:GetOnAdDisplayFailed_Lcom_applovin_mediation_MaxAd_Lcom_applovin_mediation_MaxError_Handler:Com.Applovin.Mediation.IMaxAdListenerInvoker, Anjo.Android.AppLovin\n" +
			"n_onAdDisplayed:(Lcom/applovin/mediation/MaxAd;)V:GetOnAdDisplayed_Lcom_applovin_mediation_MaxAd_Handler:Com.Applovin.Mediation.IMaxAdListenerInvoker, Anjo.Android.AppLovin\n" +
			"n_onAdHidden:(Lcom/applovin/mediation/MaxAd;)V:GetOnAdHidden_Lcom_applovin_mediation_MaxAd_Handler:Com.Applovin.Mediation.IMaxAdListenerInvoker, Anjo.Android.AppLovin\n" +
			"n_onAdLoadFailed:(Ljava/lang/String;Lcom/applovin/mediation/MaxError;)V:GetOnAdLoadFailed_Ljava_lang_String_Lcom_applovin_mediation_MaxError_Handler:Com.Applovin.Mediation.IMaxAdListenerInvoker, Anjo.Android.AppLovin\n" +
			"n_onAdLoaded:(Lcom/applovin/mediation/MaxAd;)V:GetOnAdLoaded_Lcom_applovin_mediation_MaxAd_Handler:Com.Applovin.Mediation.IMaxAdListenerInvoker, Anjo.Android.AppLovin\n" +
			"";
		// Registering inside the static block binds the native methods before any constructor or
		// callback on this class can run.
		mono.android.Runtime.register ("WoWonder.Helpers.Ads.AdsAppLovin+MyRewardedAdListener, WoWonder", AdsAppLovin_MyRewardedAdListener.class, __md_methods);
	}


	public AdsAppLovin_MyRewardedAdListener ()
	{
		super ();
		// Activation runs only when the runtime class is exactly this one, so building a subclass
		// does not also create a managed object of this type here. The empty signature string
		// selects the managed constructor that takes no parameters.
		if (getClass () == AdsAppLovin_MyRewardedAdListener.class)
			mono.android.TypeManager.Activate ("WoWonder.Helpers.Ads.AdsAppLovin+MyRewardedAdListener, WoWonder", "", this, new java.lang.Object[] {  });
	}


	public AdsAppLovin_MyRewardedAdListener (android.app.Activity activity, com.applovin.mediation.ads.MaxRewardedAd rewardedAd)
	{
		super ();
		// The signature string lists the managed parameter types separated by a colon: two entries
		// here, the activity first and the rewarded ad second, in the same order as the Object
		// array.
		if (getClass () == AdsAppLovin_MyRewardedAdListener.class)
			mono.android.TypeManager.Activate ("WoWonder.Helpers.Ads.AdsAppLovin+MyRewardedAdListener, WoWonder", "Android.App.Activity, Mono.Android:Com.Applovin.Mediation.Ads.MaxRewardedAd, Anjo.Android.AppLovin", this, new java.lang.Object[] { activity, rewardedAd });
	}


	/**
	 * Called when the reward is granted. Like every callback in this class, it only forwards to
	 * its native method, so all reward handling happens in the managed handler.
	 */
	public void onUserRewarded (com.applovin.mediation.MaxAd ad, com.applovin.mediation.MaxReward reward)
	{
		n_onUserRewarded (ad, reward);
	}

	private native void n_onUserRewarded (com.applovin.mediation.MaxAd ad, com.applovin.mediation.MaxReward reward);


	public void onRewardedVideoCompleted (com.applovin.mediation.MaxAd ad)
	{
		n_onRewardedVideoCompleted (ad);
	}

	private native void n_onRewardedVideoCompleted (com.applovin.mediation.MaxAd ad);


	public void onRewardedVideoStarted (com.applovin.mediation.MaxAd ad)
	{
		n_onRewardedVideoStarted (ad);
	}

	private native void n_onRewardedVideoStarted (com.applovin.mediation.MaxAd ad);


	public void onAdClicked (com.applovin.mediation.MaxAd ad)
	{
		n_onAdClicked (ad);
	}

	private native void n_onAdClicked (com.applovin.mediation.MaxAd ad);


	public void onAdDisplayFailed (com.applovin.mediation.MaxAd ad, com.applovin.mediation.MaxError error)
	{
		n_onAdDisplayFailed (ad, error);
	}

	private native void n_onAdDisplayFailed (com.applovin.mediation.MaxAd ad, com.applovin.mediation.MaxError error);


	public void onAdDisplayed (com.applovin.mediation.MaxAd ad)
	{
		n_onAdDisplayed (ad);
	}

	private native void n_onAdDisplayed (com.applovin.mediation.MaxAd ad);


	public void onAdHidden (com.applovin.mediation.MaxAd ad)
	{
		n_onAdHidden (ad);
	}

	private native void n_onAdHidden (com.applovin.mediation.MaxAd ad);


	/**
	 * Unlike the other callbacks, this one receives the ad unit id string rather than a MaxAd,
	 * which matches the Ljava/lang/String; entry in the table.
	 */
	public void onAdLoadFailed (java.lang.String adUnitId, com.applovin.mediation.MaxError error)
	{
		n_onAdLoadFailed (adUnitId, error);
	}

	private native void n_onAdLoadFailed (java.lang.String adUnitId, com.applovin.mediation.MaxError error);


	public void onAdLoaded (com.applovin.mediation.MaxAd ad)
	{
		n_onAdLoaded (ad);
	}

	private native void n_onAdLoaded (com.applovin.mediation.MaxAd ad);

	/**
	 * List of strong references, created on first add. Anything added stays reachable for as long
	 * as this object does, or until monodroidClearReferences runs.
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
