/*
 * Loads one interstitial ad when constructed and shows it on request. The ad and its state sit in
 * static fields, so every caller shares the last one built. The listener sets IsInterstitialLoaded
 * when the load completes and clears it when the ad closes. displayInterstitial checks that flag
 * before posting the show to the UI thread.
 */
package com.example.passmsg;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Admob
{
	/**
	 * True from the SDK's report that the interstitial has loaded until the shown ad is closed,
	 * so that the next LOADADMOB loads a new one.
	 */
	public static boolean IsInterstitialLoaded = false;
	static Activity activity;
	/**
	 * Replaced by each construction, which also starts a new load.
	 */
	static InterstitialAd interstitial;

	public Admob(Activity activity)
	{
		Admob.activity = activity;
		interstitial = new InterstitialAd(activity);
		interstitial.setAdUnitId(MainActivity.pubID);
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				System.out.println("devlog Admob interstitial loaded..");
				IsInterstitialLoaded = true;
			}

			@Override
			public void onAdClosed() {
				System.out.println("devlog Admob interstitial closed..");
				IsInterstitialLoaded = false;
			}
		});
		interstitial.loadAd(new AdRequest.Builder().build());
	}

	// Shows the ad on the UI thread when one is loaded, and does nothing otherwise
	public static void displayInterstitial()
	{
		if(!IsInterstitialLoaded)
		{
			System.out.println("devlog Admob no interstitial loaded..");
			return;
		}
		activity.runOnUiThread(new Runnable() {
			public void run(){
				if(interstitial.isLoaded())
					interstitial.show();
			}
		});
	}
}
