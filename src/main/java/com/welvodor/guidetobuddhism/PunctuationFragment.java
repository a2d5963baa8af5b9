/*
 * Builds a scrolling list of headings and bodies for one part and subpart, read from table
 * tbl_Main through DataBaseHelper, under a title taken from the fragment arguments. onCreateView
 * first loads columns 3, 4 and 5 of every matching row into three parallel lists. It then walks
 * those lists and adds one horizontal row per entry to the layout's linearLayout1. A row whose
 * body is the marker "LOOP" starts a second query on the field db for all rows with the same Flag,
 * and those rows are drawn in place of the entries that follow it.
 */
package com.welvodor.guidetobuddhism;

import android.app.Fragment;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

public class PunctuationFragment  extends Fragment {
    static int unit_section_resID;	
	private LinearLayout myLInearLayout;
	private LinearLayout FirstLInearLayout,QuestionTagLInearLayout,AnswerLInearLayout;	
	private TextView MainTitle,QuestionTitle_1,QuestionTitle_2,QuestionTitle_3;
	private TextViewEx firstValueEx;
	private TextView firstValue,BlockDes,secondValue,QuestionTag,AnswerTextView_1;	
	private Button valueB;
	private ImageView myImage;
	
	private LinearLayout LanguageHelpLInearLayout;	
	private ImageView LanguageImage;
	String BeginStr = "<![CDATA[";
	/**
	 * Shared between the first row query and the per-Flag queries that run inside the rendering
	 * loop, so it must still be open while views are built.
	 */
	SQLiteDatabase db;
	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container,
        Bundle savedInstanceState) {
		
		getActivity().getSharedPreferences( MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);		
		
		// Filled row by row from one cursor, so index i in each list refers to the same tbl_Main
		// row; flags supplies the Flag value used for the LOOP lookup.
		ArrayList <String> headings = new ArrayList<String>();
		ArrayList <String> flags = new ArrayList<String>();
		ArrayList <String> bodies = new ArrayList<String>();
		final DataBaseHelper dbHelper = new DataBaseHelper(getActivity());   
		
		String unit_eng_desc = getArguments().getString( "unit_eng_desc");		
		String part_sub_no = getArguments().getString( "part_sub_no");		
		String part_no = getArguments().getString( "part_no");
		
		try { 
			dbHelper.createDataBase(); 
		} catch (IOException ioe) { 
			// An IOException while preparing the database is rethrown as an unchecked Error, so
			// onCreateView returns no view in that case.
			throw new Error("Unable to create database"); 
		} 
		try {  
			dbHelper.openDataBase(); 
			 
			db = dbHelper.getReadableDatabase();			

            String selectQuerychk = "SELECT * FROM tbl_Main Where Part_No = ? And SubPart_No = ?";
			
			// A missing argument is passed by String.valueOf as the text "null" rather than as SQL
			// NULL.
			Cursor crs = db.rawQuery(selectQuerychk, new String[] { String.valueOf(part_no), String.valueOf(part_sub_no) });        
	        while(crs.moveToNext()) {         
	           // Columns are read by position: 3 is the heading, 4 the body or the marker "LOOP",
	           // and 5 the Flag, so a change in column order changes what is shown.
	           headings.add(crs.getString(3));
	           bodies.add(crs.getString(4));
	           flags.add(crs.getString(5));
	         	                                      
	        }
	        crs.close();
		}
		 catch (java.sql.SQLException sqle){ 
			 // Only printed; rendering carries on with whatever rows were read before the
			 // exception, possibly none, in which case only the title appears.
			 sqle.printStackTrace();
		 }
	    catch (SQLException sqle){ 
	    	throw sqle; 
		} 
		View view= inflater.inflate(R.layout.automatic_control, null); 
		
		try {
			Typeface.createFromAsset(getActivity().getAssets(), "WININNWA.TTF");
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		LinearLayout.LayoutParams	QuestionTagLayoutParams = null;
		LinearLayout.LayoutParams TITLE_Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);		
		
		
		TITLE_Params.leftMargin=20;
		TITLE_Params.topMargin=0;
		TITLE_Params.bottomMargin=5;		
		
		// Every row below is appended to this container in order, after the title block.
		myLInearLayout= view.findViewById(R.id.linearLayout1);
		myLInearLayout.setOrientation(LinearLayout.VERTICAL);
		
		QuestionTagLInearLayout = new LinearLayout(getActivity()); 
		QuestionTagLInearLayout.setId(61);
		QuestionTagLInearLayout.setOrientation(LinearLayout.VERTICAL); 

		
		QuestionTagLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT); 
		 
		QuestionTagLInearLayout.setLayoutParams(QuestionTagLayoutParams); 		
		
		
		QuestionTitle_1 = new TextView(getActivity());
		// The title is plain text with no HTML parsing, unlike the row headings.
		QuestionTitle_1.setText(unit_eng_desc);		
		QuestionTitle_1.setId(2345);
		QuestionTitle_1.setLayoutParams(TITLE_Params); 
		QuestionTitle_1.setTextSize(19);											
		QuestionTitle_1.setPadding(5,10,5,00);		
		QuestionTitle_1.setTextColor(getResources().getColorStateList(R.color.title_color));	
		
		QuestionTagLInearLayout.addView(QuestionTitle_1);		
		myLInearLayout.addView(QuestionTagLInearLayout);
		
		
		LinearLayout.LayoutParams layoutparams = null;
		
		// QuestionTagNo counts rendered outer rows from 1, not table rows, and IntQuestionTag =
		// QuestionTagNo + 1000 becomes the row layout's id and tag. If table row 1 is LOOP with a
		// three-row Flag group, i jumps to 3, and table row 4 is drawn as the third outer row with
		// id 1003.
		int IntQuestionTag=0,QuestionTagNo=1;
		
		for(int i=0;i<headings.size();i++){	
			IntQuestionTag=QuestionTagNo+1000;	
			FirstLInearLayout = new LinearLayout(getActivity()); 
			FirstLInearLayout.setId(IntQuestionTag);
			FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL); 
			
			 
			 layoutparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			 
			
			 FirstLInearLayout.setLayoutParams(layoutparams); 
			 FirstLInearLayout.setTag(IntQuestionTag);
			
			
			myLInearLayout= view.findViewById(R.id.linearLayout1);
			 LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);// Default Params
			 myLInearLayout.setOrientation(LinearLayout.VERTICAL);
			 
			AnswerLInearLayout = new LinearLayout(getActivity()); 
			AnswerLInearLayout.setOrientation(LinearLayout.VERTICAL); 
			 
		
				myImage = new ImageView(getActivity()
		                .getApplicationContext());
				 LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);// Default Params

				 params1.topMargin=10;
				myImage.setLayoutParams(params1);
				int ImageTag=IntQuestionTag+300;	
				myImage.setImageResource(R.drawable.lotus);
				myImage.setId(ImageTag);
				myImage.setPadding(35, 50, 0, 0);
				myImage.setTag(ImageTag);
				
				firstValue = new TextView(getActivity());
				// Headings are parsed as HTML and drawn bold; the tag carries the row's
				// QuestionTagNo.
				firstValue.setText(Html.fromHtml(headings.get(i)), TextView.BufferType.SPANNABLE);
				firstValue.setId(234235);
				firstValue.setLayoutParams(params); 
				firstValue.setTextSize(18);
				firstValue.setTypeface(null, Typeface.BOLD);
				firstValue.setPadding(15, 20, 15, 10);
				firstValue.setTag(QuestionTagNo);
				
				AnswerLInearLayout.addView(firstValue);				
				
				
				// A "LOOP" row is followed by the rows sharing its Flag; they are consumed here
				if(TextUtils.equals(bodies.get(i), "LOOP")) {
					FirstLInearLayout.addView(AnswerLInearLayout);					
					myLInearLayout.addView(FirstLInearLayout);
					ArrayList <String> groupHeadings = new ArrayList<String>();
					ArrayList <String> groupBodies = new ArrayList<String>();
					String selectQuerychkInsi = "SELECT * FROM tbl_Main Where Part_No = ? And SubPart_No = ? And Flag = ?";					
							
					// The LOOP row matches its own Flag, so it is among these results. r starts at
					// 1, so whichever row the query returns first is not drawn below.
					Cursor crsIns = db.rawQuery(selectQuerychkInsi, new String[] { String.valueOf(part_no), String.valueOf(part_sub_no), String.valueOf(flags.get(i)) });        
			        while(crsIns.moveToNext()) {         
			           groupHeadings.add(crsIns.getString(3));
			           groupBodies.add(crsIns.getString(4));
			         	                                      
			        }
			        crsIns.close();
			        // Each drawn group row advances i, so the outer loop skips that many following
			        // entries. A group of 3 draws results 1 and 2 and moves i forward by 2, and a
			        // group of 1 draws nothing here.
			        for(int r =1;r<groupHeadings.size();r++) {
			        	i++;
				        FirstLInearLayout = new LinearLayout(getActivity()); 
						// Group rows reuse the LOOP row's id and its layoutparams object, and they
						// get no tag.
						FirstLInearLayout.setId(IntQuestionTag);
						FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL); 
						
						 FirstLInearLayout.setLayoutParams(layoutparams); 
				        AnswerLInearLayout = new LinearLayout(getActivity()); 
						// This answer layout is horizontal, so a non-empty heading sits to the
						// left of the body rather than above it.
						AnswerLInearLayout.setOrientation(LinearLayout.HORIZONTAL); 	
			    		
			    			
					    	 secondValue = new TextView(getActivity());
					    	 secondValue.setText(Html.fromHtml(groupBodies.get(r)), TextView.BufferType.SPANNABLE);					    	
							secondValue.setId(234325);							
							secondValue.setTextSize(18);							
					    	// TextUtils.equals treats null as different from "", so a null heading
					    	// takes the else branch and adds an empty heading view.
					    	if(TextUtils.equals(groupHeadings.get(r), "")) { 
					    		// Without a heading, the body carries the 60px left indent itself;
					    		// with one, the indent moves to the heading view.
					    		secondValue.setPadding(60, 10, 5, 30); 
					    	} 
					    	else {
					    		TextView sec = new TextView(getActivity());								
					    		sec.setText(groupHeadings.get(r));
					    		sec.setId(234325);
					    		sec.setLayoutParams(params); 
					    		sec.setTextSize(18);											
					    		sec.setPadding(60, 0, 15, 30);	
					    		AnswerLInearLayout.addView(sec);						    
												    	
					    	}
					    	
					    	AnswerLInearLayout.addView(secondValue);
					    	
					    	FirstLInearLayout.addView(AnswerLInearLayout);					    	
					    	myLInearLayout.addView(FirstLInearLayout);
			        }
				}
				else {												 
					 // Ordinary rows place the HTML body under the heading in the vertical answer
					 // layout.
					 secondValue = new TextView(getActivity());
					secondValue.setText(Html.fromHtml(bodies.get(i)), TextView.BufferType.SPANNABLE);
					secondValue.setId(234325);
					secondValue.setLayoutParams(params); 
					secondValue.setTextSize(18);											
					secondValue.setPadding(20, 0, 5, 30);																
					AnswerLInearLayout.addView(secondValue);	
					FirstLInearLayout.addView(AnswerLInearLayout);					
					myLInearLayout.addView(FirstLInearLayout);
				}
					
				QuestionTagNo++;
		}
				
				
	        
		// Closed only here, after the loop, so db stays usable for every LOOP lookup above.
		dbHelper.close();
		return view;
		
	}

}
