/*
 * Shows every tbl_Main row for the part and subpart named in the fragment arguments as a lotus
 * image beside a heading and its body, under a title from unit_eng_desc. onCreateView reads
 * columns 3 and 4 into two lists through DataBaseHelper and closes the cursor. It then builds one
 * horizontal row per list entry inside the layout's linearLayout1. Unlike PunctuationFragment, it
 * has no Flag column and no "LOOP" grouping, so every row is drawn the same way.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

public class PunctuationFragment2  extends Fragment {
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
	
	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container,
        Bundle savedInstanceState) {
		
		getActivity().getSharedPreferences( MenuMainActivity.class.getSimpleName(), Context.MODE_PRIVATE);		
		ArrayList <String> headings = new ArrayList<String>();
		ArrayList <String> bodies = new ArrayList<String>();
		final DataBaseHelper dbHelper = new DataBaseHelper(getActivity());   
		
		String unit_eng_desc = getArguments().getString( "unit_eng_desc");		
		String part_sub_no = getArguments().getString( "part_sub_no");		
		String part_no = getArguments().getString( "part_no");
		
		try { 
			dbHelper.createDataBase(); 
		} catch (IOException ioe) { 
			// An IOException from createDataBase is rethrown as an unchecked Error, so no view is
			// returned.
			throw new Error("Unable to create database"); 
		} 
		try {  
			dbHelper.openDataBase(); 
			 // A local is enough here because all reading finishes before any view is built.
			 SQLiteDatabase db = dbHelper.getReadableDatabase();			
			String selectQuerychk = "SELECT * FROM tbl_Main Where Part_No = ? And SubPart_No = ?";
			
			// A missing argument is bound as the text "null" by String.valueOf, not as SQL NULL.
			Cursor crs = db.rawQuery(selectQuerychk, new String[] { String.valueOf(part_no), String.valueOf(part_sub_no) });        
	        // Column 3 goes to headings and column 4 to bodies. The lists stay parallel, so index j
	        // in each one refers to the same row.
	        while(crs.moveToNext()) {         
	           headings.add(crs.getString(3));
	           bodies.add(crs.getString(4));
	         	                                      
	        }
	        crs.close();
		}
		 catch (java.sql.SQLException sqle){ 
			 // Only printed; rows read before the exception stay in the lists and are still drawn,
			 // and with none only the title shows.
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
		
		myLInearLayout= view.findViewById(R.id.linearLayout1);
		myLInearLayout.setOrientation(LinearLayout.VERTICAL);
		
		QuestionTagLInearLayout = new LinearLayout(getActivity()); 
		QuestionTagLInearLayout.setId(61);
		QuestionTagLInearLayout.setOrientation(LinearLayout.VERTICAL); 

		
		QuestionTagLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT); 
		 
		QuestionTagLInearLayout.setLayoutParams(QuestionTagLayoutParams); 		
		
		
		QuestionTitle_1 = new TextView(getActivity());
		// The title is plain text; only the row headings below are parsed as HTML.
		QuestionTitle_1.setText(unit_eng_desc);		
		QuestionTitle_1.setId(2345);
		QuestionTitle_1.setLayoutParams(TITLE_Params); 
		QuestionTitle_1.setTextSize(19);											
		QuestionTitle_1.setPadding(5,10,5,00);		
		QuestionTitle_1.setTextColor(getResources().getColorStateList(R.color.title_color));	
		
		QuestionTagLInearLayout.addView(QuestionTitle_1);		
		myLInearLayout.addView(QuestionTagLInearLayout);
		
		
		LinearLayout.LayoutParams layoutparams = null;
		
		// i is not a list index: it holds the row layout's id, QuestionTagNo + 1000, and is later
		// raised by 300 for the image id. For table row j = 1, the layout gets 1002 and the image
		// 1302.
		int i=0,QuestionTagNo=1;
		
		for(int j=0;j<headings.size();j++){	
			i=QuestionTagNo+1000;
			FirstLInearLayout = new LinearLayout(getActivity()); 
			FirstLInearLayout.setId(i);
			FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL); 
			
			 
			 layoutparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			 
			
			 FirstLInearLayout.setLayoutParams(layoutparams); 
			 FirstLInearLayout.setTag(i);
			
			
			myLInearLayout= view.findViewById(R.id.linearLayout1);
			 LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);// Default Params
			 myLInearLayout.setOrientation(LinearLayout.VERTICAL);
			 
			 
		
			
				
				firstValue = new TextView(getActivity());
				// Headings are parsed as HTML, and the tag carries the row's QuestionTagNo.
				firstValue.setText(Html.fromHtml(headings.get(j)), TextView.BufferType.SPANNABLE);
				firstValue.setId(234235);
				firstValue.setLayoutParams(params); 
				firstValue.setTextSize(18);
				firstValue.setPadding(15, 0, 15, 10);
				firstValue.setTag(QuestionTagNo);
				
				
				
				
				 secondValue = new TextView(getActivity());
				// The body is set as plain text, so any HTML markup in column 4 shows literally,
				// unlike the heading above it.
				secondValue.setText(bodies.get(j));
				secondValue.setId(234325);
				secondValue.setLayoutParams(params); 
				secondValue.setTextSize(18);											
				secondValue.setPadding(20, 0, 5, 30);			
				
				
				AnswerLInearLayout = new LinearLayout(getActivity()); 
				AnswerLInearLayout.setOrientation(LinearLayout.VERTICAL); 
				
				myImage = new ImageView(getActivity()
		                .getApplicationContext());
				 LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);// Default Params

				 params1.topMargin=10;
				myImage.setLayoutParams(params1);
				// Reuses i after it has served as the layout id, so the image id is always the
				// layout id plus 300.
				i=i+300;	
				myImage.setImageResource(R.drawable.lotus);
				myImage.setId(i);
				myImage.setPadding(35, 0, 0, 0);
				myImage.setTag(i);
				
				// Added first so the image sits at the left of the horizontal row, with the
				// vertical heading-and-body block to its right.
				FirstLInearLayout.addView(myImage);
				
				
				AnswerLInearLayout.addView(firstValue);					
				AnswerLInearLayout.addView(secondValue);												
				FirstLInearLayout.addView(AnswerLInearLayout);					
				myLInearLayout.addView(FirstLInearLayout);				
				// Rises once per table row, so after this line it equals j + 2.
				QuestionTagNo++;
		}
				
				
	        
		// Every list is already filled and every view built, so nothing after this reads the
		// database.
		dbHelper.close();
		return view;
		
	}

}
