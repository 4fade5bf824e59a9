/*
 * Replays the script's calls by reflection after launching, draining the looper after each, then
 * renders the decor view to a PNG.
 */
package com.example.passmsg;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The game's side of the bridge, run on its own: starts MainActivity as the launcher does, then
 * makes the calls of the file named by -Dcalls, one "METHOD [argument]" a line, as the game's
 * scripts do. It prints each activity the app starts and saves the window in target/screen.png.
 */
public class StartExample extends LaunchedTest
{
	@Test
	public void run() throws Exception {
		launch();
		// Paths.get throws a NullPointerException when -Dcalls is not given.
		for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
			line = line.trim();
			if (line.isEmpty())
				continue;
			// Splits at the first space only, so the argument may contain spaces: "SHOWMOREGAMES
			// normal" calls SHOWMOREGAMES("normal").
			String[] call = line.split(" ", 2);
			System.out.println("game calls " + line);
			// getMethod finds only public methods with exactly this signature, and invoke(null)
			// needs them static; an unknown name throws and ends the run.
			if (call.length == 1)
				MainActivity.class.getMethod(call[0]).invoke(null);
			else
				MainActivity.class.getMethod(call[0], String.class).invoke(null, call[1]);
			idle();
			Intent started;
			// Drains every queued start, so each one is printed once.
			while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
				System.out.println("app starts " + started + " " + started.getExtras());
		}

		View window = activity.getWindow().getDecorView();
		// createBitmap throws if the window has zero width or height.
		Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(picture));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("window saved in target/screen.png");
	}
}
