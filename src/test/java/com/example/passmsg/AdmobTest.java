/*
 * Checks that LOADADMOB loads the interstitial once and keeps it on a second call, and that
 * SHOWADMOB shows it exactly once when loaded and not at all otherwise.
 */
package com.example.passmsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;

public class AdmobTest extends LaunchedTest
{
	@Test
	public void loadAdmobLoadsOnceAndShowAdmobShowsIt() {
		launch();

		MainActivity.LOADADMOB();
		idle();
		assertTrue(Admob.IsInterstitialLoaded);
		InterstitialAd loaded = Admob.interstitial;
		MainActivity.LOADADMOB();
		assertSame(loaded, Admob.interstitial);

		MainActivity.SHOWADMOB();
		idle();
		assertFalse(Admob.IsInterstitialLoaded);
		// Splitting on the text gives one more piece than there are matches, so this asserts a
		// single show.
		assertEquals(1, printed().split("InterstitialAd shown").length - 1);
	}

	@Test
	public void showAdmobWithNoAdLoadedDoesNothing() {
		launch();

		MainActivity.SHOWADMOB();
		idle();
		assertFalse(printed().contains("InterstitialAd shown"));
	}
}
