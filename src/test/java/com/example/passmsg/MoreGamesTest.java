/*
 * Sends game lists to SENDPHPDATA and checks the more-games panel in both its normal and exit
 * forms. For the normal form it covers the grid's cells, taps that open store pages, and toggling
 * and closing. For the exit form it covers the rate, No and YES buttons. It also covers input with
 * no usable data.
 */
package com.example.passmsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;

public class MoreGamesTest extends LaunchedTest
{
	/**
	 * Builds one game's JSON object; the name also forms the image URL and the description "About
	 * name".
	 */
	static String game(String name, String playId, String iconPath) {
		return "{\"gimage\":\"http://example.com/" + name + ".png\",\"gimage_path\":\"" + iconPath
				+ "\",\"gamename\":\"" + name + "\",\"gplayid\":\"" + playId + "\",\"gdesc\":\"About " + name + "\"}";
	}

	/**
	 * Writes a PNG of the given width by 8 pixels into the app's files directory and returns its
	 * path, so tests can tell icons apart by width.
	 */
	private String icon(String name, int width) throws IOException {
		File file = new File(activity.getFilesDir(), name + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(width, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file.getPath();
	}

	private void sendTwoGames() throws IOException {
		// The array is wrapped in other text, which the app must skip to reach the JSON array.
		MainActivity.SENDPHPDATA("games: [" + game("Racer", "com.example.racer", icon("racer", 8)) + ","
				+ game("Jumper", "com.example.jumper", icon("jumper", 12)) + "] end");
	}

	@Test
	public void normalPanelShowsTheGamesAndOpensTheTappedOne() throws IOException {
		launch();
		sendTwoGames();

		MainActivity.SHOWMOREGAMES("normal");
		assertNotNull(withText(MainActivity.PanelV, "Top Free Games"));
		ListAdapter games = MainActivity.gridview.getAdapter();
		assertEquals(2, games.getCount());
		View second = games.getView(1, null, MainActivity.gridview);
		assertNotNull(withText(second, "Jumper"));
		assertNotNull(withText(second, "About Jumper"));
		ImageView icon = (ImageView) ((android.view.ViewGroup) second).getChildAt(0);
		// Width 12 shows that the second cell decoded jumper's icon, not racer's 8-wide one.
		assertEquals(12, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());

		MainActivity.gridview.performItemClick(second, 1, 1);
		assertEquals("market://details?id=com.example.jumper", nextStartedUri());

		// SHOWMOREGAMES toggles: called while the panel shows, it hides it.
		MainActivity.SHOWMOREGAMES("normal");
		assertEquals(View.GONE, MainActivity.PanelV.getVisibility());
		MainActivity.SHOWMOREGAMES("normal");
		assertEquals(View.VISIBLE, MainActivity.PanelV.getVisibility());
		withText(MainActivity.PanelV, "X").performClick();
		assertEquals(View.GONE, MainActivity.PanelV.getVisibility());
		MainActivity.SHOWMOREGAMES("normal");
		assertEquals(View.VISIBLE, MainActivity.PanelV.getVisibility());
	}

	@Test
	public void exitPageAsksToQuitRatesHidesAndFinishes() throws IOException {
		launch();
		sendTwoGames();

		MainActivity.SHOWMOREGAMES("exitpage");
		assertNotNull(withText(MainActivity.PanelV, "Are You Sure You Want To Quit?"));
		assertEquals(2, MainActivity.gridview.getAdapter().getCount());
		// On the exit page "Yes, Rate it!" opens the funnrun store page, unlike the rating panel's
		// freeball3d2.
		withText(MainActivity.PanelV, "Yes, Rate it!").performClick();
		assertEquals("market://details?id=com.examplestudio.funnrun", nextStartedUri());
		withText(MainActivity.PanelV, "No").performClick();
		assertEquals(View.GONE, MainActivity.PanelV.getVisibility());

		MainActivity.SHOWMOREGAMES("exitpage");
		// YES is the quit answer and finishes the activity.
		withText(MainActivity.PanelV, "YES").performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void exitPageWithoutDataFinishesAtOnce() {
		launch();

		MainActivity.SHOWMOREGAMES("exitpage");
		assertTrue(activity.isFinishing());
	}

	@Test
	public void textWithoutJsonArrayLeavesTheGridEmpty() {
		launch();

		// Text with no bracketed array yields an empty list rather than an error.
		MainActivity.SENDPHPDATA("no games today");
		MainActivity.SHOWMOREGAMES("normal");
		assertEquals(0, MainActivity.gridview.getAdapter().getCount());
	}
}
