/*
 * Builds a reading page from a string-array resource whose name arrives in the "reading" argument.
 * The page has a header strip with a picture and play and stop buttons, then a description, a
 * title, a picture and a list of name/value rows. Array items are used by position: 0 is the
 * description, 1 the title, 2 a drawable name, 3 a raw sound name, and each item from 4 on is
 * "name|value". The play and stop buttons both hand the audio work to the application object cast
 * to MyAudio, so start and stop go through the same object. Most text uses the Zawgyi font loaded
 * from assets.
 */
package com.welvodor.guidetobuddhism;

import android.app.Fragment;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class ReadingFragment  extends Fragment {
    /**
     * Static, so every instance of this fragment overwrites the same two ids each time it builds
     * its view.
     */
    static int reading_resID, pic_resID;	
	private LinearLayout myLInearLayout;
	private LinearLayout FirstLInearLayout;	
	private TextView MainTitle,ReadingTitle,ReadingDes;
	private TextView firstValue,MainDes,secondValue,TV_Name;	
	private Button valueB;
	private ImageView myImage;
	private ImageView ReadingImage,ReadingImage2,PlayImage;	
	private LinearLayout LanguageHelpLInearLayout;
	MediaPlayer mediaPlayer = null;
	/**
	 * Not reset in onCreateView, so if the same fragment builds its view again, the alternation
	 * continues from the last row's state.
	 */
	private boolean spacing_condition = false;	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {		
		String reading = getArguments().getString( "reading");
		// getIdentifier returns 0 when no array has this name, and getStringArray below then
		// throws, so the argument must name an existing array.
		reading_resID = getActivity().getApplicationContext().getResources().getIdentifier(reading, "array",getActivity().getApplicationContext().getPackageName());		
		Typeface zawgyi = null;		
		View view= inflater.inflate(R.layout.reading, null); 
		try {
			// If the asset fails to load, zawgyi stays null and setTypeface(null) leaves the views
			// in the default typeface.
			zawgyi = Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");			
		} catch (Exception e) {
			e.printStackTrace();
		}		
		// Final so the click listeners can read it; items 0 to 2 are read while building and item
		// 3 on each play click, so the array needs at least four items.
		final String[] UnitArray = getActivity().getApplicationContext().getResources().getStringArray(reading_resID);
		pic_resID = getActivity().getApplicationContext().getResources().getIdentifier(UnitArray[2], "drawable",getActivity().getApplicationContext().getPackageName());		
		
		LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);		
					
		myLInearLayout= view.findViewById(R.id.linearLayout1);
		
		FirstLInearLayout = new LinearLayout(getActivity()); 
		FirstLInearLayout.setId(6);
		FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL); 		 	
		
		myLInearLayout= view.findViewById(R.id.linearLayout1);
		myLInearLayout.setOrientation(LinearLayout.VERTICAL);			

			
		ReadingImage = new ImageView(getActivity().getApplicationContext());
		ReadingImage2 = new ImageView(getActivity().getApplicationContext());		
			
		
		LinearLayout.LayoutParams layoutparams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		ReadingImage.setLayoutParams(layoutparams3);
		ReadingImage.setId(7);
		ReadingImage.setPadding(15,0,15,15);				
		ReadingImage.setLeft(3);
		// The header image is picked by substring, testing "reading_a" first; a name containing
		// neither leaves the image empty.
		if (reading.contains("reading_a")) {
			ReadingImage.setImageResource(R.drawable.reading_a);
		}
		else if (reading.contains("reading_b")) {			
			ReadingImage.setImageResource(R.drawable.reading_b);
		}
		
		LinearLayout ll1 = new LinearLayout(getActivity()); 
		ll1.setId(6);
		ll1.setOrientation(LinearLayout.HORIZONTAL); 		
		
		PlayImage = new ImageView(getActivity().getApplicationContext());
		LinearLayout.LayoutParams layoutparamPlayIm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		PlayImage.setLayoutParams(layoutparamPlayIm);
		PlayImage.setId(7);
		PlayImage.setPadding(15,0,15,0);				
		PlayImage.setLeft(3);
		PlayImage.setBackgroundResource(R.drawable.speak_btn_pressed);
		PlayImage.setImageResource(R.drawable.speak);
		PlayImage.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {				
				// The sound id is looked up on every click, and a name with no raw resource gives
				// 0, which shows the toast instead of starting playback.
				int soundResID = getResources().getIdentifier(UnitArray[3], "raw", getActivity().getPackageName());
				if (soundResID == 0 ) {
					Toast.makeText(v.getContext(), "Sound Missing!", Toast.LENGTH_LONG).show();
				}
				else {
					
					try {
						Toast.makeText(v.getContext(), "Please wait!", Toast.LENGTH_SHORT).show();
						// The Application must be a MyAudio; otherwise the cast throws
						// ClassCastException, which the generic catch below reports as "Error!".
						MyAudio appState = ((MyAudio)getActivity().getApplication());
						appState.methodStartingPlayback(soundResID);											
					}
					catch (IllegalStateException e)
					{
						e.printStackTrace();
						Toast.makeText(v.getContext(), "Error!", Toast.LENGTH_LONG).show();
					}
					catch (Exception e)
					{
						e.printStackTrace();
						Toast.makeText(v.getContext(), "Error!", Toast.LENGTH_LONG).show();
					}
					
					
					
				}
			   
			}
		});

		ImageView StopIm = new ImageView(getActivity().getApplicationContext());
		LinearLayout.LayoutParams layoutparamStopIm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		StopIm.setLayoutParams(layoutparamStopIm);
		StopIm.setId(7);
		StopIm.setPadding(15,0,15,0);				
		StopIm.setLeft(3);
		StopIm.setBackgroundResource(R.drawable.stop_btn_pressed);
		
		StopIm.setImageResource(R.drawable.stop);
		StopIm.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				try
				{
					// Any exception while stopping is printed and swallowed, so a failed stop
					// shows nothing to the user.
					MyAudio appState = ((MyAudio)getActivity().getApplication());
       	 			appState.StopMyAudio();	
				}
				catch (IllegalStateException e)
				{ 	mediaPlayer = null;
					e.printStackTrace();
						
				}
				catch (Exception e)
				{
					mediaPlayer = null;
					e.printStackTrace();
				}
			}
		});

		LinearLayout.LayoutParams ReadingTitlelayoutparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);				
		ReadingTitle = new TextView(getActivity());
		ReadingTitle.setText(UnitArray[1]);
		ReadingTitle.setId(5);
		ReadingTitle.setGravity(Gravity.CENTER);
		ReadingTitle.setTextSize(22);						
		ReadingTitle.setPadding(0, 0, 0, 30);	
		ReadingTitle.setTypeface(zawgyi);
		ReadingTitle.setLayoutParams(ReadingTitlelayoutparams); 			
		
				
		LinearLayout.LayoutParams ReadingImageparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);		
		ReadingImage2.setId(7);
		ReadingImage2.setPadding(15,0,15,15);				
		ReadingImage2.setImageResource(pic_resID);
		ReadingImage2.setLayoutParams(ReadingImageparams); 				
				
		
		
		ReadingDes = new TextView(getActivity());
		ReadingDes.setText(UnitArray[0]);
		ReadingDes.setId(5);
		ReadingDes.setLayoutParams(layoutparams3); 
		ReadingDes.setTextSize(18);						
		ReadingDes.setPadding(25, 0, 10, 30);	
		ReadingDes.setTypeface(zawgyi);
		
						
		// The strip is filled left to right with header image, play and stop. The page then shows
		// the strip, the description (item 0), the title (item 1) and the picture, in that order.
		ll1.addView(ReadingImage);
		ll1.addView(PlayImage);
		ll1.addView(StopIm);
		
		myLInearLayout.addView(ll1);			
		
		myLInearLayout.addView(ReadingDes);
		myLInearLayout.addView(ReadingTitle);		
		myLInearLayout.addView(ReadingImage2);
	
		
		// Rows start at item 4 because items 0 to 3 hold the description, title, picture and
		// sound, so an array of exactly four items yields no rows.
		for(int i=4;i<UnitArray.length;i++){	
			FirstLInearLayout = new LinearLayout(getActivity()); 
			FirstLInearLayout.setId(6);
			FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL); 
						
			
			myLInearLayout= view.findViewById(R.id.linearLayout1);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			myLInearLayout.setOrientation(LinearLayout.VERTICAL);			
				
			
			
			
				myImage = new ImageView(getActivity().getApplicationContext());
				 LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);			

				myImage.setLayoutParams(params1);
				myImage.getLayoutParams().height = 40;
				myImage.getLayoutParams().width = 40;
				
				
				myImage.setImageResource(R.drawable.starflower);
				myImage.setId(7);
				myImage.setPadding(15, 5, 5, 5);
				
				
				// The pipe is escaped because split takes a regex in which a bare | means
				// alternation. "A|B" gives ["A", "B"], while an item with no pipe gives one part,
				// so items[1] below throws.
				String[] items = UnitArray[i].split("\\|");			
			
				
				LinearLayout.LayoutParams Di_layoutparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);				
				TV_Name = new TextView(getActivity());
				TV_Name.setText(Html.fromHtml(items[0]));
				TV_Name.setId(3);
				TV_Name.setTextSize(18);											
				TV_Name.setTypeface(zawgyi);
				TV_Name.setLayoutParams(Di_layoutparams); 				
				
				
				// The name column is fixed at 180 px wide and centered, leaving the rest of the
				// row to the value.
				TV_Name.getLayoutParams().width = 180;
				TV_Name.setGravity(Gravity.CENTER);
				
				
				firstValue = new TextView(getActivity());
				firstValue.setText(Html.fromHtml(items[1]));
				firstValue.setId(5);
				firstValue.setLayoutParams(params);
				firstValue.setTextSize(18);											
				firstValue.setPadding(15, 0, 15, 5);
				firstValue.setTypeface(zawgyi);						
				
											
				LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				params2.bottomMargin=30;
				// every second row gets a bottom margin
				if (spacing_condition == false)
					spacing_condition = true;
				else
				{
					// Traced: the row from item 4 gets no margin, item 5 a 30 px bottom margin,
					// item 6 none, item 7 30 px, and so on.
					FirstLInearLayout.setLayoutParams(params2);
					spacing_condition = false;
				}						
				
				// Name first, so in the horizontal row the fixed-width name sits left of its HTML
				// value.
				FirstLInearLayout.addView(TV_Name);
				FirstLInearLayout.addView(firstValue);
				myLInearLayout.addView(FirstLInearLayout);	
		}
				
		return view;	
		
	}

}
