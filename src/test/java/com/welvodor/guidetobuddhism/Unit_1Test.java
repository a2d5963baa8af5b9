/*
 * Starts Unit_1 with the four extras MenuMainActivity passes and checks what each kind of unit
 * draws. barTitle reads the action bar's custom view as a TextView, and texts flattens a view tree
 * depth-first into its TextView strings in child order. Each test asserts on titles, row counts or
 * the exact text sequence rather than on single views, so a layout change that keeps the content
 * still passes. The last test covers the options menu and the AboutUs screen it opens.
 */
package com.welvodor.guidetobuddhism;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Unit_1Test {

    /** Starts Unit_1 with the extras of a tbl_Menu row, as MenuMainActivity does. */
    private static Unit_1 start(String part_no_title, String unit_eng_desc, String part_sub_no, String part_no) {
        // Extras are put in the same key order as EXTRAS, and setup() runs the activity through
        // create, start and resume before the views are read.
        Intent intent = new Intent(Intent.ACTION_MAIN)
                .putExtra("part_no_title", part_no_title)
                .putExtra("unit_eng_desc", unit_eng_desc)
                .putExtra("part_sub_no", part_sub_no)
                .putExtra("part_no", part_no);
        return Robolectric.buildActivity(Unit_1.class, intent).setup().get();
    }

    private static String barTitle(Unit_1 unit) {
        return ((TextView) unit.getSupportActionBar().getCustomView()).getText().toString();
    }

    /** The texts under view, in the order they are drawn. */
    private static List<String> texts(View view, List<String> into) {
        // Buttons and other TextView subclasses count as text, because the TextView check comes
        // before the ViewGroup check.
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
                texts(((ViewGroup) view).getChildAt(k), into);
            }
        }
        return into;
    }

    @Test
    public void thePrefaceShowsTheRowOneText() {
        // A part_sub_no of "0" and a part_no of "0" select the preface, whose first two texts are
        // its heading and its body.
        Unit_1 unit = start("", "PREFACE", "0", "0");
        assertEquals("Preface", barTitle(unit));
        List<String> shown = texts(unit.findViewById(R.id.layout_id_2), new ArrayList<String>());
        assertEquals("A guide for new readers", shown.get(0));
        assertEquals("This guide gives short notes on the teaching, one unit at a time, for readers new to it.", shown.get(1));
    }

    @Test
    public void theNobleAdviceShowsEachRowWithTheLotus() {
        // The expected 4 children are a first child and then three rows, each of which starts with
        // the lotus image.
        Unit_1 unit = start("", "THE NOBLE ADVICE OF THE BUDDHAS", "1", "0");
        assertEquals("The Noble Advice of the Buddhas", barTitle(unit));
        LinearLayout rows = (LinearLayout) unit.findViewById(R.id.linearLayout1);
        assertEquals(4, rows.getChildCount());
        for (int k = 1; k < 4; k++) {
            ImageView lotus = (ImageView) ((LinearLayout) rows.getChildAt(k)).getChildAt(0);
            assertEquals(R.drawable.lotus, shadowOf(lotus.getDrawable()).getCreatedFromResId());
        }
        assertEquals("Purify the mind", texts(rows.getChildAt(3), new ArrayList<String>()).get(0));
    }

    @Test
    public void anotherUnitShowsItsRowsAndTheLoopGroupOnce() {
        // The expected list is the whole text sequence. Rows "1." and "2." carry numbers, and the
        // last text stands alone.
        Unit_1 unit = start("1", "THE FIVE PRECEPTS", "1", "1");
        assertEquals("Part 1", barTitle(unit));
        List<String> shown = texts(unit.findViewById(R.id.linearLayout1), new ArrayList<String>());
        assertEquals(java.util.Arrays.asList("THE FIVE PRECEPTS",
                "Why precepts", "They are training rules, taken up freely.",
                "The five",
                "1.", "Refrain from taking life.",
                "2.", "Refrain from taking what is not given.",
                "Refrain from false speech."), shown);
    }

    @Test
    public void aPartOrNoUnitShowsItsNumberAndNoFragment() {
        // Here part_sub_no is "0" while part_no is "1", which gives the title "Part 1" and leaves
        // layout_id_2 empty.
        Unit_1 unit = start("1", "PART 1: THE PATH", "0", "1");
        assertEquals("Part 1", barTitle(unit));
        assertEquals(0, ((ViewGroup) unit.findViewById(R.id.layout_id_2)).getChildCount());

        // With no extras the title becomes "Part null", the missing part_no joined in as text, and
        // layout_id_2 still stays empty.
        unit = Robolectric.buildActivity(Unit_1.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        assertEquals("Part null", barTitle(unit));
        assertEquals(0, ((ViewGroup) unit.findViewById(R.id.layout_id_2)).getChildCount());
    }

    @Test
    public void theMenuOpensAboutUsAndToastsAnyOtherItem() {
        Unit_1 unit = start("", "PREFACE", "0", "0");
        // The menu is built by hand and passed in, so the menu resource is inflated without a real
        // action bar.
        RoboMenu menu = new RoboMenu(unit);
        assertTrue(unit.onCreateOptionsMenu(menu));
        MenuItem aboutItem = menu.findItem(R.id.about_us);
        assertEquals("About us", aboutItem.getTitle().toString());
        assertTrue(unit.onOptionsItemSelected(aboutItem));
        Intent about = shadowOf(unit).getNextStartedActivity();
        assertEquals(AboutUs.class.getName(), about.getComponent().getClassName());
        AboutUs aboutUs = Robolectric.buildActivity(AboutUs.class, about).setup().get();
        // The first text in AboutUs's content view must be the about_text string.
        assertEquals(aboutUs.getString(R.string.about_text), texts(aboutUs.findViewById(android.R.id.content), new ArrayList<String>()).get(0));

        // Any item other than about_us is still handled, returning true, and shows its own title
        // as a toast.
        assertTrue(unit.onOptionsItemSelected(new RoboMenuItem(0).setTitle("Share")));
        assertEquals("Share", ShadowToast.getTextOfLatestToast());
    }
}
