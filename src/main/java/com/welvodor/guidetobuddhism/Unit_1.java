/*
 * Displays one unit screen chosen by the intent's string extras. onCreate reads four extras and
 * puts a custom action bar view in place of the default title, with wording taken from
 * unit_eng_desc. It then picks at most one fragment for layout_id_2 and passes all four extras on
 * as its arguments. The options menu opens AboutUs or shows the chosen item's title.
 */
package com.welvodor.guidetobuddhism;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public class Unit_1 extends AppCompatActivity {
    String[] unittitles;
    TypedArray menuIcons;
    String[] menutitles;
    private CharSequence mTitle;
    private CharSequence mDrawerTitle;
    private ListView mDrawerList;
    private CustomAdapter2 adapter;
    private List<RowItem2> rowItems;
    MediaPlayer mediaPlayer = null;
    ScrollView scrollView = null;
    public static int scrollX =0, scrollY =0;

    int arr_resID = 0;

    String[] UnitArray2 = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.unit_layout_default);

        scrollView = findViewById(R.id.myScroll);

        // Any extra missing from the intent comes back null. TextUtils.equals treats null as
        // unequal to each literal, so null falls through to the else branches.
        String part_no_title = getIntent().getStringExtra("part_no_title");
        String unit_eng_desc = getIntent().getStringExtra("unit_eng_desc");
        String part_sub_no = getIntent().getStringExtra("part_sub_no");
        String part_no = getIntent().getStringExtra("part_no");




        // The view is inflated without a parent, so its size and left gravity come from
        // AcLayoutParam when setCustomView is called.
        LayoutInflater inflator = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View ActionBarView = inflator.inflate(R.layout.action_bar, null);
        ActionBar.LayoutParams AcLayoutParam = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT,
                Gravity.LEFT);

        // Worked example: "PREFACE" gives "Preface". Any other value, say part_no_title "3", gives
        // "Part 3", and a null part_no_title gives "Part null" through string concatenation.
        if(TextUtils.equals(unit_eng_desc,"PREFACE"))
        {
            ((TextView) ActionBarView.findViewById(R.id.title)).setText("Preface");

        }

        else if(TextUtils.equals(unit_eng_desc,"THE NOBLE ADVICE OF THE BUDDHAS"))
        {
            ((TextView) ActionBarView.findViewById(R.id.title)).setText("The Noble Advice of the Buddhas");

        }
        else {
            ((TextView) ActionBarView.findViewById(R.id.title)).setText("Part " + part_no_title);
        }
        ((TextView) ActionBarView.findViewById(R.id.title)).setTextColor(Color.BLACK);
        // getSupportActionBar returns null if the activity's theme has no action bar, and each of
        // these three calls would then throw.
        getSupportActionBar().setCustomView(ActionBarView, AcLayoutParam);
        // The default title is hidden so that only the custom view's title shows.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);


        // The two exact matches are checked first. Any other description that starts with "PART",
        // or none, adds no fragment, so layout_id_2 keeps what unit_layout_default defines.
        if(TextUtils.equals(unit_eng_desc,"THE NOBLE ADVICE OF THE BUDDHAS"))
        {
            // The platform FragmentManager is used because these fragments extend
            // android.app.Fragment rather than the androidx class.
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager
                    .beginTransaction();
            PunctuationFragment2 fragment = new PunctuationFragment2();

            Bundle bundle = new Bundle();
            bundle.putString("part_no_title", part_no_title);
            bundle.putString("unit_eng_desc", unit_eng_desc);
            bundle.putString("part_sub_no", part_sub_no);
            bundle.putString("part_no", part_no);
            fragment.setArguments(bundle);

            // replace removes any fragment already in layout_id_2 before adding this one. commit
            // is asynchronous, so the fragment appears after onCreate returns.
            fragmentTransaction.replace(R.id.layout_id_2, fragment);
            fragmentTransaction.commit();

        }
        else if(TextUtils.equals(unit_eng_desc,"PREFACE"))
        {
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager
                    .beginTransaction();
            UnitTitleDescFragment fragment = new UnitTitleDescFragment();

            Bundle bundle = new Bundle();
            bundle.putString("part_no_title", part_no_title);
            bundle.putString("unit_eng_desc", unit_eng_desc);
            bundle.putString("part_sub_no", part_sub_no);
            bundle.putString("part_no", part_no);
            fragment.setArguments(bundle);

            fragmentTransaction.replace(R.id.layout_id_2, fragment);
            fragmentTransaction.commit();

        }
        else if(unit_eng_desc != null && !unit_eng_desc.startsWith("PART"))
        {
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager
                    .beginTransaction();
            PunctuationFragment fragment = new PunctuationFragment();

            Bundle bundle = new Bundle();
            bundle.putString("part_no_title", part_no_title);
            bundle.putString("unit_eng_desc", unit_eng_desc);
            bundle.putString("part_sub_no", part_sub_no);
            bundle.putString("part_no", part_no);
            fragment.setArguments(bundle);

            fragmentTransaction.replace(R.id.layout_id_2, fragment);
            fragmentTransaction.commit();

        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated unit_menu items appear.
        getMenuInflater().inflate(R.menu.unit_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The about_us item opens AboutUs through an explicit intent.
        if (item.getItemId() == R.id.about_us) {

            Intent intent = new Intent();
            intent.setClass(Unit_1.this, AboutUs.class);

            startActivity(intent);


            return true;
        }

        else if (item.hasSubMenu()) {

            // Returning false for an item with a submenu leaves it to the normal menu handling.
            return false;
        } else {

            // Any other item only shows its title as a short toast and is reported as handled.
            Toast.makeText(this, item.getTitle(), Toast.LENGTH_SHORT)
                    .show();

            return true;
        }



    }
}
