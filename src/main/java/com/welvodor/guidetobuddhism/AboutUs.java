package com.welvodor.guidetobuddhism;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Shows the about text; Unit_1's about_us menu item opens it. */
public class AboutUs extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us);
    }
}
