/*
 * Builds one list from two sources and maps each tapped position back to its source. onCreate
 * first copies the database asset if needed, then reads every tbl_Menu row into units, then
 * appends one title per name in readings. onItemClick relies on that order: positions below
 * units.size() are units, and the rest are readings offset by units.size(). createDataBase has to
 * run before openDataBase, because the read must see the copied file and not an empty database.
 */
package com.welvodor.guidetobuddhism;

import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: lists the tbl_Menu units in SerialNo order, then the readings named by the
 * "readings" array. A unit opens Unit_1 with its row's extras; a reading shows ReadingFragment
 * over the list, and Back returns to it.
 */
public class MenuMainActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    /**
     * These serve both as the tbl_Menu column names read for each row and as the extra keys passed
     * to Unit_1, so one array keeps the two in step; index 1, unit_eng_desc, is the title shown in
     * the list.
     */
    static final String[] EXTRAS = {"part_no_title", "unit_eng_desc", "part_sub_no", "part_no"};
    /**
     * Holds one String[] per tbl_Menu row, laid out like EXTRAS; the list position of a unit
     * equals its index here.
     */
    List<String[]> units = new ArrayList<String[]>();
    /**
     * Holds the names of array resources; element 1 of each named array is that reading's title.
     */
    String[] readings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_main);

        List<String> titles = new ArrayList<String>();
        DataBaseHelper myDbHelper = new DataBaseHelper(this);
        try {
            // If the copy fails, the Error stops the start, since the list can't be built without
            // the database.
            myDbHelper.createDataBase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        try {
            myDbHelper.openDataBase();
            // Ordering by SerialNo fixes the list order, so with the shipped data PREFACE comes
            // first at position 0.
            Cursor c = myDbHelper.getReadableDatabase().rawQuery("SELECT * FROM tbl_Menu ORDER BY SerialNo", null);
            while (c.moveToNext()) {
                String[] unit = new String[EXTRAS.length];
                for (int k = 0; k < EXTRAS.length; k++) {
                    // A missing column throws IllegalArgumentException, which the
                    // java.sql.SQLException catch below does not take.
                    unit[k] = c.getString(c.getColumnIndexOrThrow(EXTRAS[k]));
                }
                units.add(unit);
                titles.add(unit[1]);
            }
            c.close();
            myDbHelper.close();
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }

        Resources res = getResources();
        readings = res.getStringArray(R.array.readings);
        for (String reading : readings) {
            // getIdentifier turns the reading's name into its array resource id, and index 1 of
            // that array becomes the title.
            titles.add(res.getStringArray(res.getIdentifier(reading, "array", getPackageName()))[1]);
        }

        ListView list = findViewById(R.id.menu_list);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // For example, with 4 units and 2 readings, position 3 opens the last unit, and position 5
        // shows readings[5 - 4], which is readings[1].
        if (position < units.size()) {
            Intent intent = new Intent(this, Unit_1.class);
            for (int k = 0; k < EXTRAS.length; k++) {
                intent.putExtra(EXTRAS[k], units.get(position)[k]);
            }
            startActivity(intent);
        } else {
            ReadingFragment fragment = new ReadingFragment();
            Bundle bundle = new Bundle();
            bundle.putString("reading", readings[position - units.size()]);
            fragment.setArguments(bundle);
            // The reading replaces menu_content and goes on the back stack, so onBackPressed can
            // pop it and bring the list back.
            getFragmentManager().beginTransaction()
                    .replace(R.id.menu_content, fragment)
                    .addToBackStack(null)
                    .commit();
        }
    }

    /** Back leaves a reading for the list; the framework's Back no longer pops fragments. */
    @Override
    public void onBackPressed() {
        // popBackStackImmediate returns false when no reading is on the stack, and only then does
        // Back finish the activity.
        if (!getFragmentManager().popBackStackImmediate()) {
            super.onBackPressed();
        }
    }
}
