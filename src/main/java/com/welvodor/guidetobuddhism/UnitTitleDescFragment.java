/*
 * Shows a title and a description taken from the tbl_Menu row whose SerialNo is '1'. onCreateView
 * inflates unit_title_desc and loads a font from assets. It has DataBaseHelper create and then
 * open the database, reads columns 2 and 6 of each matching row, and adds two styled TextViews to
 * linearLayout1. The arguments Unit_1 attaches are not read here.
 */
package com.welvodor.guidetobuddhism;

import android.app.Fragment;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class UnitTitleDescFragment extends Fragment {

    private LinearLayout myLInearLayout;
    private LinearLayout FirstLInearLayout;
    private ImageView myImage;
    private ImageView learn_the_voca;
    private TextView MainTitle;
    private TextView MainDes;

    private Button valueB;
    private TextView valueTV;
    static int image_resID;
    static int array_resID;

    public UnitTitleDescFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.unit_title_desc, null);

        // If the font asset cannot be loaded, tf stays null and that null is still passed to both
        // TextViews below.
        Typeface tf = null;
        try {
            tf = Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Holds the title then the description for each matching row, but only indexes 0 and 1 are
        // read. Extra rows are ignored, and with no row get(0) below throws
        // IndexOutOfBoundsException.
        List<String> TitleArr = new ArrayList<String>();

        DataBaseHelper myDbHelper;
        myDbHelper = new DataBaseHelper(getActivity());
        try {
            // createDataBase must run before openDataBase. An IOException here is turned into an
            // Error, so the view is never built.
            myDbHelper.createDataBase();

        } catch (IOException ioe) {

            throw new Error("Unable to create database");

        }

        try {
            myDbHelper.openDataBase();

            SQLiteDatabase db = myDbHelper.getReadableDatabase();

            Cursor c = db
                    .rawQuery(
                            "SELECT * FROM tbl_Menu Where SerialNo = '1'",
                            null);

            // Column indexes 2 (the title) and 6 (the description) depend on the column order that
            // SELECT * returns from tbl_Menu.
            while (c.moveToNext()) {
                TitleArr.add(c.getString(2));
                TitleArr.add(c.getString(6));

            }
            c.close();
            // The helper is closed only after the cursor has been read, because the strings are
            // already copied into TitleArr.
            myDbHelper.close();
        } catch (SQLException sqle) {

            // The Android SQLException is rethrown. A java.sql.SQLException is only printed, which
            // leaves TitleArr empty.
            throw sqle;
        } catch (java.sql.SQLException e) {

            e.printStackTrace();
        }

        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        myLInearLayout = rootView
                .findViewById(R.id.linearLayout1);
        FirstLInearLayout = new LinearLayout(getActivity());
        FirstLInearLayout.setOrientation(LinearLayout.VERTICAL);


        MainTitle = new TextView(getActivity());
        MainTitle.setText(TitleArr.get(0));
        MainTitle.setId(5);
        MainTitle.setLayoutParams(layoutParams1);
        MainTitle.setTextSize(22);
        // Padding is given as left, top, right, bottom in pixels, with the bottom gap going to the
        // description below.
        MainTitle.setPadding(15, 15, 5, 10);
        MainTitle.setTypeface(tf);
        MainTitle.setTextColor(getResources().getColorStateList(
                R.color.title_color));

        MainDes = new TextView(getActivity());
        MainDes.setText(TitleArr.get(1));
        MainDes.setId(5);
        MainDes.setLayoutParams(layoutParams1);
        MainDes.setTextSize(19);
        MainDes.setPadding(15, 0, 5, 15);
        MainDes.setTypeface(tf);

        // Adding the title first and the description second fixes their order inside
        // linearLayout1.
        myLInearLayout.addView(MainTitle);
        myLInearLayout.addView(MainDes);
        return rootView;
    }
}
