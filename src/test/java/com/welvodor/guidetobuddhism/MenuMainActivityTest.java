/*
 * Drives the launcher through its list the way a user would. A tap on a unit is checked through
 * the Intent it starts. A tap on a reading needs the main looper idled so the fragment transaction
 * commits before its views are looked up. The Play and Stop checks read the shared MyAudio player
 * straight off the Application.
 */
package com.welvodor.guidetobuddhism;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuMainActivityTest {

    /**
     * JUnit makes a new instance for each test, so every test starts with a fresh activity and
     * list.
     */
    private final MenuMainActivity activity = Robolectric.setupActivity(MenuMainActivity.class);
    private final ListView list = (ListView) activity.findViewById(R.id.menu_list);

    private LinearLayout openReading(int position) {
        list.performItemClick(null, position, position);
        // Idling the looper runs the pending commit; without it linearLayout1 would not yet be in
        // the view tree.
        shadowOf(Looper.getMainLooper()).idle();
        return (LinearLayout) activity.findViewById(R.id.linearLayout1);
    }

    @Test
    public void listsTheUnitsThenTheReadingsAndAUnitOpensUnit_1WithItsRow() {
        // The 4 shipped tbl_Menu rows plus the 2 readings give 6 items, with the units first.
        assertEquals(6, list.getCount());
        assertEquals("PREFACE", list.getItemAtPosition(0));
        assertEquals("THE FIVE PRECEPTS", list.getItemAtPosition(3));
        assertEquals("Morning Reading", list.getItemAtPosition(4));
        assertEquals("Evening Reading", list.getItemAtPosition(5));

        // Position 3 is below the 4 units, so it starts Unit_1 with the extras of the fourth row.
        list.performItemClick(null, 3, 3);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Unit_1.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("part_no_title"));
        assertEquals("THE FIVE PRECEPTS", started.getStringExtra("unit_eng_desc"));
        assertEquals("1", started.getStringExtra("part_sub_no"));
        assertEquals("1", started.getStringExtra("part_no"));
    }

    @Test
    public void aReadingShowsItsRowsPlaysAndStopsItsSoundAndBackReturnsToTheList() {
        // Gives every data source empty media info so MediaPlayer.create can prepare the sound
        // under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        LinearLayout reading = openReading(4);
        // icon row, description, title, picture, then one row per "name|value" line
        assertEquals(7, reading.getChildCount());
        assertEquals("A morning reading to start the day calmly.", ((TextView) reading.getChildAt(1)).getText().toString());
        assertEquals("Morning Reading", ((TextView) reading.getChildAt(2)).getText().toString());
        LinearLayout row = (LinearLayout) reading.getChildAt(6);
        assertEquals("Rest", ((TextView) row.getChildAt(0)).getText().toString());
        assertEquals("Let the mind settle before you stand.", ((TextView) row.getChildAt(1)).getText().toString());

        LinearLayout icons = (LinearLayout) reading.getChildAt(0);
        MyAudio audio = (MyAudio) activity.getApplication();
        // Child 1 of the icon row is Play and child 2 is Stop; Play must leave a playing player in
        // MyAudio.
        icons.getChildAt(1).performClick();
        MediaPlayer player = audio.mediaPlayer;
        assertTrue(player.isPlaying());
        icons.getChildAt(2).performClick();
        assertNull(audio.mediaPlayer);
        // Stop clears the field, and the END state shows that the player was also released.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // After Back pops the reading, linearLayout1 is gone and the list shows again.
        assertNull(activity.findViewById(R.id.linearLayout1));
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void aReadingWithoutItsSoundSaysSoundMissing() {
        // Position 5 is the Evening Reading; its Play must show a toast and leave no player
        // behind.
        LinearLayout reading = openReading(5);
        ((LinearLayout) reading.getChildAt(0)).getChildAt(1).performClick();
        assertEquals("Sound Missing!", ShadowToast.getTextOfLatestToast());
        assertNull(((MyAudio) activity.getApplication()).mediaPlayer);
    }
}
