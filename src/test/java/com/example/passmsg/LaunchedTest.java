/*
 * Resets the game's static fields and tees standard output before each test, then restores the
 * output afterwards. Subclasses call launch first, then use the helpers to drain the main looper
 * and to read printed text, started intents and view trees.
 */
package com.example.passmsg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts MainActivity as the launcher does, lets its two-second timer run, and keeps what the
 * game receives through UnitySendMessage, which prints it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class LaunchedTest
{
	ActivityController<MainActivity> controller;
	MainActivity activity;
	private PrintStream stdout;
	private ByteArrayOutputStream captured;

	@Before
	public void resetGameState() {
		// The game's state is static and lives as long as the test's class loader
		MainActivity.layout = null;
		MainActivity.plusOneButton = null;
		MainActivity.appList = null;
		MainActivity.isMoreGamesShowing = false;
		Admob.IsInterstitialLoaded = false;
		Admob.interstitial = null;
		stdout = System.out;
		captured = new ByteArrayOutputStream();
		// Each byte goes both to the buffer and to the real output, and autoflush pushes out every
		// println.
		System.setOut(new PrintStream(new OutputStream() {
			public void write(int b) {
				captured.write(b);
				stdout.write(b);
			}
		}, true));
	}

	@After
	public void restoreOut() {
		System.setOut(stdout);
	}

	MainActivity launch() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.talretor.funnrun");
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
		activity = controller.get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		return activity;
	}

	void idle() {
		// Runs only tasks already due on the main looper and does not advance its clock.
		shadowOf(Looper.getMainLooper()).idle();
	}

	boolean gameReceived(String message) {
		// Matches the whole printed call to the JavaMsg object's fromJavaCall, so message must be
		// the complete type__value text.
		return printed().contains("UnitySendMessage(JavaMsg, fromJavaCall, " + message + ")");
	}

	String printed() {
		return captured.toString();
	}

	String nextStartedUri() {
		// Removes the oldest started activity from the queue, so each call consumes one, and gives
		// null once none remain.
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return started == null ? null : started.getDataString();
	}

	/**
	 * Depth-first search for the first TextView, Buttons included, whose whole text equals text,
	 * or null if none matches.
	 */
	static TextView withText(View root, String text) {
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString()))
			return (TextView) root;
		if (root instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) root;
			for (int i = 0; i < group.getChildCount(); i++) {
				TextView found = withText(group.getChildAt(i), text);
				if (found != null)
					return found;
			}
		}
		return null;
	}
}
