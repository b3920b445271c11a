/*
 * Drives the app's Java peers under Robolectric the way Android, the ad SDK and HtmlTextView
 * would. It then checks, through the recording runtime, which calls reached the managed side, in
 * what order and with which argument objects. Each test clears the runtime's shared static log and
 * answer table first, so call indices start at zero, and in every test here entry 0 is the peer's
 * activation. Screens are resolved through the manifest rather than named, so the launcher test
 * also checks the manifest's launcher entry. seen turns the log into one line per call and fails
 * if any call carries another managed type.
 */
package norrilia;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.*;
import android.os.Bundle;
import android.view.View;
import com.applovin.impl.mediation.*;
import com.applovin.mediation.*;
import com.applovin.mediation.ads.MaxRewardedAd;
import fenbetro.AdsAppLovin_MyRewardedAdListener;
import java.util.*;
import mono.android.*;
import mono.android.Runtime;
import mono.org.sufficientlysecure.htmltextview.OnClickATagListenerImplementor;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

/** One test a job: each drives the app's classes as the hosts do. */
@RunWith (RobolectricTestRunner.class)
public class JobsTest
{
	Context app = RuntimeEnvironment.getApplication ();

	@Before
	public void clear ()
	{
		// The log and answers live in static collections shared by all tests; without clearing,
		// indices such as get (3) would point at an earlier test's calls.
		Runtime.calls.clear ();
		Runtime.answers.clear ();
	}

	/** What reached the managed side, a line a call, all from the managed type of peer. */
	static String seen (Object peer)
	{
		StringBuilder s = new StringBuilder ();
		for (Runtime.Call call : Runtime.calls) {
			// Every recorded call must carry the managed type registered for peer's class, so a
			// call from another peer, such as an activity built alongside, fails here.
			assertEquals (Runtime.types.get (peer.getClass ()), call.type ());
			// deepToString prints nested arrays by content, so permission names and grants appear
			// as [android.permission.CAMERA] and [-1] rather than as array identities.
			s.append (call.method ()).append (' ').append (Arrays.deepToString (call.args ())).append ('\n');
		}
		return s.toString ();
	}

	/** Starts the screen that the manifest names for intent. */
	ActivityController<Activity> start (Intent intent) throws Exception
	{
		// resolveActivity reads the manifest's entry for the intent, and its class name is loaded
		// so that the screen is built as the manifest declares it.
		Class<?> type = Class.forName (app.getPackageManager ().resolveActivity (intent, 0).activityInfo.name);
		return Robolectric.buildActivity ((Class<Activity>) type, intent);
	}

	@Test
	public void broadcastListIsTheLauncherAndHandsOnItsCallbacks () throws Exception
	{
		ActivityController<Activity> screen = start (app.getPackageManager ().getLaunchIntentForPackage (app.getPackageName ()));
		Activity list = screen.create ().resume ().get ();
		assertTrue (list instanceof BroadcastActivity);
		// The key has the "managed-type method" form that dispatch builds, and with true stored,
		// onOptionsItemSelected returns the managed answer.
		Runtime.answers.put (Runtime.types.get (BroadcastActivity.class) + " onOptionsItemSelected", true);
		RoboMenuItem item = new RoboMenuItem (7);
		assertTrue (list.onOptionsItemSelected (item));
		list.onTrimMemory (40);
		list.onLowMemory ();
		screen.pause ().destroy ();
		// Index 3 follows activate, onCreate and onResume, and assertSame requires the very menu
		// item object to be handed on.
		assertSame (item, Runtime.calls.get (3).args () [0]);
		assertEquals ("activate []\nonCreate [null]\nonResume []\nonOptionsItemSelected [" + item + "]\n"
			+ "onTrimMemory [40]\nonLowMemory []\nonPause []\nonDestroy []\n", seen (list));
	}

	@Test
	public void chatWindowHandsOnItsCallbacks () throws Exception
	{
		ActivityController<Activity> screen = start (new Intent (app, BroadcastChatWindowActivity.class));
		BroadcastChatWindowActivity chat = (BroadcastChatWindowActivity) screen.create ().resume ().get ();
		// No answer is stored for this screen, so the call is still recorded but the result is
		// false.
		assertFalse (chat.onOptionsItemSelected (new RoboMenuItem (7)));
		Intent data = new Intent ("picked");
		chat.onActivityResult (1, Activity.RESULT_OK, data);
		// A cancelled result with null data is handed on too, recorded as code 0 and null.
		chat.onActivityResult (1, Activity.RESULT_CANCELED, null);
		String[] names = { "android.permission.CAMERA" };
		int[] grants = { -1 };
		chat.onRequestPermissionsResult (2, names, grants);
		screen.pause ().destroy ();
		// Index 4 is the first onActivityResult and index 6 the permission result, and all three
		// checked arguments must arrive as the same objects.
		assertSame (data, Runtime.calls.get (4).args () [2]);
		assertSame (names, Runtime.calls.get (6).args () [1]);
		assertSame (grants, Runtime.calls.get (6).args () [2]);
		assertEquals ("activate []\nonCreate [null]\nonResume []\nonOptionsItemSelected [" + Runtime.calls.get (3).args () [0] + "]\n"
			+ "onActivityResult [1, -1, " + data + "]\nonActivityResult [1, 0, null]\nonRequestPermissionsResult [2, [android.permission.CAMERA], [-1]]\n"
			+ "onPause []\nonDestroy []\n", seen (chat));
	}

	/** Create, resume, an activity result with data, a permission result and pause: the editor screens' five. */
	void editorHandsOnItsCallbacks (Class<?> type) throws Exception
	{
		ActivityController<Activity> screen = start (new Intent (app, type));
		Activity editor = screen.create ().resume ().get ();
		assertSame (type, editor.getClass ());
		Intent data = new Intent ("picked");
		// getMethod finds only public methods, and Activity declares onActivityResult protected,
		// so this call also requires the editor class to make it public.
		type.getMethod ("onActivityResult", int.class, int.class, Intent.class).invoke (editor, 3, Activity.RESULT_OK, data);
		editor.onRequestPermissionsResult (4, new String[0], new int[0]);
		// Only pause is driven, so unlike the other screens no onDestroy appears in the expected
		// log.
		screen.pause ();
		assertSame (data, Runtime.calls.get (3).args () [2]);
		assertEquals ("activate []\nonCreate [null]\nonResume []\nonActivityResult [3, -1, " + data + "]\n"
			+ "onRequestPermissionsResult [4, [], []]\nonPause []\n", seen (editor));
	}

	@Test
	public void createBroadcastHandsOnItsCallbacks () throws Exception
	{
		editorHandsOnItsCallbacks (CreateBroadcastActivity.class);
	}

	@Test
	public void editBroadcastHandsOnItsCallbacks () throws Exception
	{
		editorHandsOnItsCallbacks (EditBroadcastActivity.class);
	}

	@Test
	public void screenMadeWithALayoutIdShowsIt ()
	{
		// simple_list_item_1 holds a TextView with id text1, so finding text1 proves that the id
		// given here became the content view.
		EditBroadcastActivity editor = new EditBroadcastActivity (android.R.layout.simple_list_item_1);
		Bundle saved = new Bundle ();
		// of wraps this existing object, and create (saved) hands that bundle to onCreate.
		ActivityController.of (editor, new Intent (app, EditBroadcastActivity.class)).create (saved);
		assertNotNull (editor.findViewById (android.R.id.text1));
		// Index 1 is onCreate, after the activation, and the empty bundle must arrive as the same
		// object, printing as Bundle[{}].
		assertSame (saved, Runtime.calls.get (1).args () [0]);
		assertEquals ("activate [" + android.R.layout.simple_list_item_1 + "]\nonCreate [Bundle[{}]]\n", seen (editor));
	}

	@Test
	public void rewardedAdListenerHandsOnTheSdkCallbacks ()
	{
		// Building without create still constructs the activity and so activates its peer;
		// clearing next leaves the listener's activation at index 0.
		Activity activity = Robolectric.buildActivity (BroadcastActivity.class).get ();
		Runtime.calls.clear ();
		MaxRewardedAd rewardedAd = MaxRewardedAd.getInstance ("unit", activity);
		AdsAppLovin_MyRewardedAdListener listener = new AdsAppLovin_MyRewardedAdListener (activity, rewardedAd);
		MaxAd ad = new com.applovin.impl.p3 ("unit", MaxAdFormat.REWARDED, "network");
		MaxError error = new MaxErrorImpl (204, "no fill");
		MaxReward reward = MaxRewardImpl.create (5, "coins");
		listener.onAdLoaded (ad);
		listener.onAdLoadFailed ("unit", error);
		listener.onAdDisplayed (ad);
		listener.onAdDisplayFailed (ad, error);
		listener.onAdClicked (ad);
		listener.onAdHidden (ad);
		listener.onRewardedVideoStarted (ad);
		listener.onRewardedVideoCompleted (ad);
		listener.onUserRewarded (ad, reward);
		assertArrayEquals (new Object[] { activity, rewardedAd }, Runtime.calls.get (0).args ());
		// Index 9 is onUserRewarded, after the activation and eight earlier callbacks, and the
		// reward is its argument 1.
		assertSame (reward, Runtime.calls.get (9).args () [1]);
		assertEquals ("activate [" + activity + ", " + rewardedAd + "]\nonAdLoaded [" + ad + "]\nonAdLoadFailed [unit, " + error + "]\n"
			+ "onAdDisplayed [" + ad + "]\nonAdDisplayFailed [" + ad + ", " + error + "]\nonAdClicked [" + ad + "]\n"
			+ "onAdHidden [" + ad + "]\nonRewardedVideoStarted [" + ad + "]\nonRewardedVideoCompleted [" + ad + "]\n"
			+ "onUserRewarded [" + ad + ", " + reward + "]\n", seen (listener));
	}

	@Test
	public void linkClickReachesTheImplementorAndItsAnswerComesBack ()
	{
		OnClickATagListenerImplementor links = new OnClickATagListenerImplementor ();
		View view = new View (app);
		Runtime.answers.put (Runtime.types.get (OnClickATagListenerImplementor.class) + " onClick", true);
		assertTrue (links.onClick (view, "terms", "https://example.org/terms"));
		Runtime.answers.clear ();
		// With the answers cleared there is no managed answer, and onClick gives false.
		assertFalse (links.onClick (view, "help", "/help"));
		assertSame (view, Runtime.calls.get (1).args () [0]);
		assertEquals ("activate []\nonClick [" + view + ", terms, https://example.org/terms]\nonClick [" + view + ", help, /help]\n", seen (links));
	}

	@Test
	public void everyPeerKeepsAndClearsItsReferences () throws Exception
	{
		IGCUserPeer[] peers = { new BroadcastActivity (), new BroadcastChatWindowActivity (), new CreateBroadcastActivity (),
			new EditBroadcastActivity (), new AdsAppLovin_MyRewardedAdListener (), new OnClickATagListenerImplementor () };
		for (IGCUserPeer peer : peers) {
			java.lang.reflect.Field field = peer.getClass ().getDeclaredField ("refList");
			field.setAccessible (true);
			// Clearing before any add leaves the field null, so the list is only made by the first
			// add.
			peer.monodroidClearReferences ();
			assertNull (field.get (peer));
			Object o = new Object ();
			peer.monodroidAddReference (o);
			peer.monodroidAddReference (o);
			List<?> refs = (List<?>) field.get (peer);
			// The same object added twice is kept twice, in order.
			assertEquals (Arrays.asList (o, o), refs);
			peer.monodroidClearReferences ();
			// Clearing empties the existing list in place rather than replacing it.
			assertSame (refs, field.get (peer));
			assertTrue (refs.isEmpty ());
		}
	}

	@Test
	public void badgeAppNameIsTheAppsName ()
	{
		// The badge library's R class must resolve app_name to the same text as the application's
		// label.
		assertEquals (app.getApplicationInfo ().loadLabel (app.getPackageManager ()), app.getString (q.rorbin.badgeview.R.string.app_name));
	}
}
