package com.welvodor.guidetobuddhism;

import android.content.Context;
import android.widget.TextView;

/** A TextView; the Punctuation fragments declare a field of it and use no member of it. */
public class TextViewEx extends TextView {
	public TextViewEx(Context context) {
		super(context);
	}
}
