/*
 * Turns each game map into a freshly built row: an icon, then a bold name above a description of
 * at most two lines.
 */
package com.example.passmsg;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One cell per game that SENDPHPDATA read: its icon from the file at gimage_path, its name and
 * its description, built in code.
 */
public class CustomAdapter extends BaseAdapter
{
	Activity activity;
	/**
	 * Kept by reference, not copied, so getCount and getView read the caller's list as it stands
	 * at each call.
	 */
	ArrayList<HashMap<String, String>> data;

	public CustomAdapter(Activity activity, ArrayList<HashMap<String, String>> data)
	{
		this.activity = activity;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is the id, so an id names a different game once the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is never reused, so every call builds a new cell. The position must be
		// within 0 to size-1, or get throws.
		HashMap<String, String> game = data.get(position);

		LinearLayout cell = new LinearLayout(activity);
		cell.setOrientation(LinearLayout.HORIZONTAL);
		cell.setGravity(Gravity.CENTER_VERTICAL);
		cell.setPadding(5, 5, 5, 5);
		cell.setBackgroundColor(Color.WHITE);

		ImageView icon = new ImageView(activity);
		icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// decodeFile gives null for a path it cannot read or decode, which leaves the icon empty
		// instead of failing.
		icon.setImageBitmap(BitmapFactory.decodeFile(game.get(MainActivity.TAG_ICON_PATH)));
		// 80 by 80 raw pixels, not scaled for screen density.
		cell.addView(icon, new LinearLayout.LayoutParams(80, 80));

		LinearLayout texts = new LinearLayout(activity);
		texts.setOrientation(LinearLayout.VERTICAL);
		texts.setPadding(10, 0, 0, 0);

		TextView name = new TextView(activity);
		name.setText(game.get(MainActivity.TAG_NAME));
		name.setTextColor(Color.BLACK);
		name.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
		name.setTextSize(14);
		texts.addView(name);

		TextView desc = new TextView(activity);
		desc.setText(game.get(MainActivity.TAG_APPDESC));
		desc.setTextColor(Color.DKGRAY);
		desc.setTextSize(11);
		desc.setMaxLines(2);
		texts.addView(desc);

		// Width 0 with weight 1 gives the text column all the width the icon leaves.
		cell.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
		return cell;
	}
}
