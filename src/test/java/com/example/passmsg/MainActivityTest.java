/*
 * Drives MainActivity's static entry points as the game would, then checks what results. The
 * checks cover the hidden +1 row, the e-mail account sent to the game and the share chooser with
 * its two result messages. They also cover the rating panel, and hiding the more-games panel
 * alongside the list that opens a game. Every test launches first, because the entry points act on
 * the activity and the views the launch created.
 */
package com.example.passmsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.LabeledIntent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.view.View;

import com.google.android.gms.plus.PlusOneButton;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class MainActivityTest extends LaunchedTest
{
	@Test
	public void startAddsTheHiddenPlusOneRowAndSurvivesResume() {
		launch();

		// The row must hang in the activity's own window, so its root is the decor view.
		assertSame(activity.getWindow().getDecorView(), MainActivity.layout.getRootView());
		assertEquals(View.GONE, MainActivity.layout.getVisibility());
		assertTrue(MainActivity.layout.getChildAt(0) instanceof PlusOneButton);
		// Pausing and resuming with the row in place must not throw.
		controller.pause().resume();
	}

	@Test
	public void gplusShowsTheRowOnlyForTrue() {
		launch();

		MainActivity.GPLUS("true");
		assertEquals(View.VISIBLE, MainActivity.layout.getVisibility());
		MainActivity.GPLUS("false");
		assertEquals(View.GONE, MainActivity.layout.getVisibility());
	}

	@Test
	public void getMailIdSendsTheAccountThatIsAnEmailAddress() {
		AccountManager accounts = AccountManager.get(RuntimeEnvironment.getApplication());
		// Only the account whose name is an e-mail address may reach the game; the second account
		// has a plain name.
		shadowOf(accounts).addAccount(new Account("player@example.com", "com.google"));
		shadowOf(accounts).addAccount(new Account("Player One", "com.example.game"));
		launch();

		MainActivity.GETMAILID();
		assertTrue(gameReceived("email__player@example.com"));
	}

	@Test
	public void sendMsgToUnityJoinsTypeAndMessage() {
		launch();

		MainActivity.sendMsgToUnity("120", "score");
		// The second argument is the type and the first the value, joined by two underscores:
		// ("120", "score") gives score__120.
		assertTrue(gameReceived("score__120"));
	}

	@Test
	public void shareAllOpensTheChooserAndReportsItsResult() {
		// Three targets for a generic send. The chooser should put Gmail's in EXTRA_INTENT and the
		// other two, in registration order, among the initial intents.
		Intent send = new Intent(Intent.ACTION_SEND).setType("*/*");
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(send, shareTarget("com.google.android.gm", "Gmail"));
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(send, shareTarget("com.facebook.katana", "Facebook"));
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(send, shareTarget("com.android.mms", "Messaging"));
		launch();

		MainActivity.SHAREALL("Pictures/shot.png");
		ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
		assertEquals("Share Game", chooser.intent.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		// The chooser is started with request code 3, and receiveResult below returns its result
		// under that code.
		assertEquals(3, chooser.requestCode);
		Intent share = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("com.google.android.gm", share.getPackage());
		// The argument is a path relative to external storage, sent as a file Uri both to Gmail
		// and to the labelled targets.
		Uri image = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "Pictures/shot.png"));
		assertEquals(image, share.getParcelableExtra(Intent.EXTRA_STREAM));
		Parcelable[] initial = chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
		assertEquals(2, initial.length);
		assertEquals("com.facebook.katana", ((LabeledIntent) initial[0]).getComponent().getPackageName());
		assertEquals("com.android.mms", ((LabeledIntent) initial[1]).getComponent().getPackageName());
		assertEquals(image, ((LabeledIntent) initial[1]).getParcelableExtra(Intent.EXTRA_STREAM));

		shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, null);
		assertTrue(gameReceived("share__clicked"));
		// A canceled result, here under request code 0, must send share__notsure.. instead.
		activity.onActivityResult(0, Activity.RESULT_CANCELED, null);
		assertTrue(gameReceived("share__notsure.."));
	}

	/**
	 * Builds a share target whose activity is packageName.ShareActivity, labelled label.
	 */
	private static ResolveInfo shareTarget(String packageName, String label) {
		ResolveInfo target = new ResolveInfo();
		target.activityInfo = new ActivityInfo();
		target.activityInfo.packageName = packageName;
		target.activityInfo.name = packageName + ".ShareActivity";
		target.nonLocalizedLabel = label;
		return target;
	}

	@Test
	public void showRatingPanelHidesOnNoAndOpensTheStoreOnYes() {
		launch();

		MainActivity.SHOWRATING();
		assertNotNull(withText(MainActivity.ratePanel, "Love 3D BALL FREE 2 ? Rate it Five star to support free updates."));
		assertNotNull(withText(MainActivity.ratePanel, "Yes, Rate it!"));
		withText(MainActivity.ratePanel, "No").performClick();
		assertEquals(View.GONE, MainActivity.ratePanel.getVisibility());
		assertNull(nextStartedUri());

		// The panel can be shown again after No; the answer that opens the store is the button
		// labelled YES.
		MainActivity.SHOWRATING();
		withText(MainActivity.ratePanel, "YES").performClick();
		assertEquals(View.GONE, MainActivity.ratePanel.getVisibility());
		// The rating panel opens a different store id from the one the exit page opens.
		assertEquals("market://details?id=com.examplestudio.freeball3d2", nextStartedUri());
	}

	@Test
	public void hideAllMoreGamesHidesThePanelAndTheListOpensAGame() {
		launch();
		// Two games without icon files, so their cells build with empty icons.
		MainActivity.SENDPHPDATA("[" + MoreGamesTest.game("A", "com.example.a", "") + ","
				+ MoreGamesTest.game("B", "com.example.b", "") + "]");
		MainActivity.SHOWMOREGAMES("normal");
		// Kept so the hide is checked on this panel even if the next SHOWMOREGAMES sets PanelV to
		// another.
		View firstPanel = MainActivity.PanelV;

		MainActivity.hideallmoregames();
		assertEquals(View.GONE, firstPanel.getVisibility());
		MainActivity.SHOWMOREGAMES("normal");
		assertEquals(View.VISIBLE, MainActivity.PanelV.getVisibility());

		MainActivity.fillListViewMoreAppsData();
		assertEquals(2, MainActivity.listview.getAdapter().getCount());
		// A click at position 0 with no view must open the first game's store page.
		MainActivity.listview.performItemClick(null, 0, 0);
		assertEquals("market://details?id=com.example.a", nextStartedUri());
	}
}
