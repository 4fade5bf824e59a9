// Stand-in for the Google+ +1 button, a sign-in/social service that is not rebuilt here: a plain
// button labelled "+1" that keeps what it is given.
package com.google.android.gms.plus;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;

public class PlusOneButton extends Button
{
	public static final int ANNOTATION_INLINE = 2;
	public static final int SIZE_TALL = 3;

	private int annotation;
	private int size;
	private String url;
	private int requestCode;

	public PlusOneButton(Context context) {
		super(context);
		setText("+1");
		setTextColor(Color.WHITE);
		setBackgroundColor(Color.parseColor("#d73d32"));
	}

	public void setAnnotation(int annotation) {
		this.annotation = annotation;
	}

	public void setSize(int size) {
		this.size = size;
	}

	/**
	 * Only keeps its arguments, which nothing reads; the real button uses them to let the user +1
	 * the URL.
	 */
	public void initialize(String url, int requestCode) {
		this.url = url;
		this.requestCode = requestCode;
	}
}
