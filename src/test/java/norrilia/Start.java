/*
 * Runs each job once and prints what happened rather than asserting it. It walks the four screens
 * from their manifest entries, then a screen built with a layout id, the rewarded ad listener, the
 * link listener, the peer reference list and the badge library's app_name. show collects values
 * into shown, and report prints the runtime's log and those values and then clears both, so every
 * section lists only its own calls. The shared answer table is cleared after each use so that an
 * answer does not leak into the next job.
 */
package norrilia;

import android.app.Activity;
import android.content.*;
import android.widget.TextView;
import com.applovin.impl.mediation.*;
import com.applovin.mediation.*;
import com.applovin.mediation.ads.MaxRewardedAd;
import fenbetro.AdsAppLovin_MyRewardedAdListener;
import mono.android.Runtime;
import mono.org.sufficientlysecure.htmltextview.OnClickATagListenerImplementor;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

/**
 * The start: plays the hosts' part (Android, the ad SDK, HtmlTextView and the runtime's GC
 * bridge) and prints what reached the managed side, call by call, and the answers that came back.
 * Run: mvn -B -q test -Dtest=Start
 */
@RunWith (RobolectricTestRunner.class)
public class Start
{
	Context app = RuntimeEnvironment.getApplication ();

	@Test
	public void start () throws Exception
	{
		Intent launcher = app.getPackageManager ().getLaunchIntentForPackage (app.getPackageName ());
		// The launcher intent comes from the package manager, so the first screen is whichever one
		// the manifest marks as launcher.
		for (Intent intent : new Intent[] { launcher, screen (BroadcastChatWindowActivity.class), screen (CreateBroadcastActivity.class), screen (EditBroadcastActivity.class) }) {
			ActivityController<Activity> screen = Robolectric.buildActivity (activityClass (intent), intent);
			Activity activity = screen.create ().resume ().get ();
			// Only the launcher screen gets a stored answer, so only its onOptionsItemSelected can
			// print the managed true.
			if (activity instanceof BroadcastActivity)
				Runtime.answers.put (Runtime.types.get (BroadcastActivity.class) + " onOptionsItemSelected", true);
			// getDeclaredMethods lists only what the screen class itself declares, so each screen
			// is driven through just the callbacks it overrides, and inherited ones are skipped.
			for (java.lang.reflect.Method m : activity.getClass ().getDeclaredMethods ())
				switch (m.getName ()) {
				case "onOptionsItemSelected": show ("answer", m.invoke (activity, new RoboMenuItem (7))); break;
				// Each activity-result callback runs twice: once with data and RESULT_OK, once
				// cancelled with null data.
				case "onActivityResult": m.invoke (activity, 1, Activity.RESULT_OK, new Intent ("picked")); m.invoke (activity, 2, Activity.RESULT_CANCELED, null); break;
				case "onRequestPermissionsResult": m.invoke (activity, 3, new String[] { "android.permission.CAMERA" }, new int[] { 0 }); break;
				case "onTrimMemory": m.invoke (activity, 20); break;
				case "onLowMemory": m.invoke (activity); break;
				}
			screen.pause ().destroy ();
			Runtime.answers.clear ();
			report (intent.getComponent ().getClassName ());
		}

		CreateBroadcastActivity withLayout = new CreateBroadcastActivity (android.R.layout.simple_list_item_1);
		// of wraps the object built above, so the layout-id constructor is the one in use.
		ActivityController.of (withLayout, screen (CreateBroadcastActivity.class)).create ();
		show ("shows the layout", withLayout.findViewById (android.R.id.text1) != null);
		report ("screen made with a layout id");

		Activity activity = Robolectric.buildActivity (BroadcastActivity.class).create ().get ();
		// Building and creating the activity records its activation and callbacks, and clearing
		// here keeps them out of the listener's section.
		Runtime.calls.clear ();
		MaxRewardedAd rewardedAd = MaxRewardedAd.getInstance ("rewarded-unit", activity);
		AdsAppLovin_MyRewardedAdListener listener = new AdsAppLovin_MyRewardedAdListener (activity, rewardedAd);
		// The listener is set on the ad, but every callback below is invoked directly, as the SDK
		// would invoke it.
		rewardedAd.setListener (listener);
		MaxAd ad = new com.applovin.impl.p3 ("rewarded-unit", MaxAdFormat.REWARDED, "network");
		listener.onAdLoaded (ad);
		listener.onAdLoadFailed ("rewarded-unit", new MaxErrorImpl (204, "no fill"));
		listener.onAdDisplayed (ad);
		listener.onAdDisplayFailed (ad, new MaxErrorImpl (-23, "display failed"));
		listener.onAdClicked (ad);
		listener.onAdHidden (ad);
		listener.onRewardedVideoStarted (ad);
		listener.onRewardedVideoCompleted (ad);
		listener.onUserRewarded (ad, MaxRewardImpl.create (10, "coins"));
		report ("rewarded ad listener");

		OnClickATagListenerImplementor links = new OnClickATagListenerImplementor ();
		TextView view = new TextView (activity);
		// The first click finds a stored true answer, and after clearing, the second finds none.
		Runtime.answers.put (Runtime.types.get (OnClickATagListenerImplementor.class) + " onClick", true);
		show ("answer", links.onClick (view, "profile", "https://example.org/profile"));
		Runtime.answers.clear ();
		show ("answer", links.onClick (view, "terms", "https://example.org/terms"));
		report ("link click listener");

		// Adding the same view twice shows the list keeps duplicates, and after clear the same
		// list prints empty.
		links.monodroidAddReference (view);
		links.monodroidAddReference (view);
		show ("references", refs (links));
		links.monodroidClearReferences ();
		show ("after clear", refs (links));
		report ("peer references");
		show ("app_name", app.getString (q.rorbin.badgeview.R.string.app_name));
		report ("badge library's resource id");
	}

	Intent screen (Class<?> type)
	{
		return new Intent (app, type);
	}

	/** The class that the manifest's entry for this intent names. */
	Class<Activity> activityClass (Intent intent) throws ClassNotFoundException
	{
		return (Class<Activity>) Class.forName (app.getPackageManager ().resolveActivity (intent, 0).activityInfo.name);
	}

	static Object refs (Object peer) throws ReflectiveOperationException
	{
		// setAccessible lets the field be read whatever its declared access.
		java.lang.reflect.Field f = peer.getClass ().getDeclaredField ("refList");
		f.setAccessible (true);
		return f.get (peer);
	}

	StringBuilder shown = new StringBuilder ();

	void report (String job)
	{
		System.out.println ("== " + job);
		for (Runtime.Call call : Runtime.calls)
			System.out.println ("   " + call);
		System.out.print (shown);
		Runtime.calls.clear ();
		shown.setLength (0);
	}

	void show (String what, Object value)
	{
		shown.append ("   " + what + ": " + value + "\n");
	}
}
