/*
 * A settings row that shows a slider for a whole-number value between a minimum and a maximum read
 * from XML attributes, adding an optional suffix to every number it displays. The constructors
 * read the attributes once. onCreateView builds the row from the stored value, and the slider
 * listener updates the label while the user drags. The value is stored only when the touch ends,
 * and then the preference reports the change. The slider works in offsets from the minimum, so
 * positions 0 to max-min map to values min to max.
 */
package com.sytetro.garden;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

public class SeekPreference extends Preference implements 
	SeekBar.OnSeekBarChangeListener {
	private static final String ANDROID_NS = 
		"http://schemas.android.com/apk/res/android";
	private static final String PREFERENCE_NS = 
		"com.sytetro.garden";
	private SeekBar mSeekBar;
	private TextView mValueText;
	private int mMinValue, mMaxValue, mCurrentValue, mDefaultValue;	
	private String mSimvol = "";
	private String mTitle = "";
    Context context;
	
	public SeekPreference(Context context, AttributeSet attrs) {
		super(context,attrs); 
        this.context = context;
		initPreference(attrs);		
	}
	
	public SeekPreference(Context context, AttributeSet attrs, int defStyle){
		super(context,attrs,defStyle);
        this.context = context;
		initPreference(attrs);	
	}
	
	/**
	 * When an attribute is absent, the defaults are a range of 0 to 100 starting at 50. The range
	 * bounds and the suffix come from the app's own namespace, while the default value and the
	 * title come from the Android one.
	 */
	private void initPreference(AttributeSet attrs) {
		mMinValue = attrs.getAttributeIntValue(PREFERENCE_NS, 
			"minValue", 0);
		mMaxValue = attrs.getAttributeIntValue(PREFERENCE_NS, 
			"maxValue", 100);
		mDefaultValue = attrs.getAttributeIntValue(ANDROID_NS, 
			"defaultValue", 50);
		mSimvol = getAttributeStringValue(attrs, 
			PREFERENCE_NS, "simvol","");
		mTitle = getAttributeStringValue(attrs,
			ANDROID_NS,"title","");
	}
	
	/**
	 * Tries the attribute as a string resource reference first. A missing reference yields id 0,
	 * whose lookup throws, so the raw attribute text is used instead, and the given default is
	 * used when that text is null too.
	 */
	private String getAttributeStringValue(AttributeSet attrs, 
		String namespace, String name, String defaultValue) {
		String value = null;
		
		try {
			value = context.getResources().getString(attrs.
				getAttributeResourceValue(namespace,name,0));
		}
		catch(Exception e) {
			value = attrs.getAttributeValue(namespace, name);
		}
		
		if(value == null)
			value = defaultValue;		
		
		return value;
	}
	
	@Override 
	public CharSequence getSummary() {
		// The summary text is used as a format pattern for the stored value. For example, "%d ms"
		// with 30 gives "30 ms". A preference without a summary has none.
		if(super.getSummary() == null)
			return null;
		String summary = super.getSummary().toString();
		int value = getPersistedInt(mDefaultValue);
		return String.format(summary, value);
	}	
	
	@Override 
	protected View onCreateView(ViewGroup parent){	
		super.onCreateView(parent);
		
		// The stored value seeds the slider, or the XML default when nothing has been stored yet.
		mCurrentValue = getPersistedInt(mDefaultValue);

	    	LayoutInflater li = (LayoutInflater) getContext().
	    		getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	    	View view = li.inflate(R.layout.seek_preference, null);    	
    	    	
		((TextView)view.findViewById(R.id.seek_title))
			.setText(mTitle);
		
		((TextView)view.findViewById(R.id.min_value))
			.setText(Integer.toString(mMinValue) + mSimvol);
		
		((TextView)view.findViewById(R.id.max_value))
			.setText(Integer.toString(mMaxValue) + mSimvol);

		mSeekBar = view.findViewById(R.id.seek_bar);
			mSeekBar.setProgressDrawable(context.getApplicationContext()
				.getResources().getDrawable(R.xml.seekbar_shep));

			// Example: min 10, max 60 and stored 25 give a bar of length 50 at position 15.
			mSeekBar.setMax(mMaxValue - mMinValue);
			mSeekBar.setProgress(mCurrentValue - mMinValue);
			mSeekBar.setOnSeekBarChangeListener(this);

			mValueText = view.findViewById(R.id.current_value);
			mValueText.setText(Integer.toString(mCurrentValue) + mSimvol);
    	    	return view;
	  }
	
	@Override
		public void onBindView(View view) {
			super.onBindView(view);		
	 }
	 
	 @Override
	 public void setEnabled(boolean enabled) {
		 super.setEnabled(enabled);		 
		 // Before the view exists, onBindView gives the bar this state.
		 if(mSeekBar != null)
			 mSeekBar.setEnabled(enabled);	 
	  }	
	  
	@Override
	public void onProgressChanged(SeekBar seek, int value, boolean fromTouch) {
		// Converts the bar position back to a value: position 15 with min 10 gives 25. The label
		// follows each change, but nothing is stored here.
		mCurrentValue = mMinValue + value;
		mValueText.setText(Integer.toString(mCurrentValue) + mSimvol);
	 }
	
	@Override
	public void onStartTrackingTouch(SeekBar seek) {	
	}

	@Override
	public void onStopTrackingTouch(SeekBar seek) {
		// The value is stored once per drag, when the finger lifts, not on every step.
		// notifyChanged then lets the summary be reformatted with the new value.
		if(shouldPersist())
			persistInt(mCurrentValue);
		
		notifyChanged();
	}
}
