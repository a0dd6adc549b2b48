/*
 * Preference row with a title, a picture, a seek bar and a label showing the current number. The
 * bounds come from the custom "imagmin" and "imagmax" attributes (default 0 and 100), the start
 * value from android:defaultValue (default 50) and the picture from "sekpict". The bar itself runs
 * from 0 to max minus min, so values are shifted by the minimum when set and when read back.
 * Dragging updates the label and mCurrentValue live. The value is persisted and listeners notified
 * only when the touch ends.
 */
package com.sytetro.garden;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

public class ImageSeekPreference extends Preference implements SeekBar.OnSeekBarChangeListener
{
	private static final String PREFERENCE_NS = "com.sytetro.garden";
	private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

	private TextView mTextTitle;
	private TextView mValueText;
	private ImageView mImageView;
	private SeekBar mSeekBar;

	private String mText;

	private int mMinValue;
	private int mMaxValue;
	private int mDefaultValue;
	private int mCurrentValue;

	private Drawable mImageRes;

	Context context;

	public ImageSeekPreference(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
		initPreference(attrs);
	}


	public ImageSeekPreference(final Context context, final AttributeSet attrs, final int defStyle)
	{
		super(context, attrs, defStyle);
		this.context = context;
		initPreference(attrs);
	}


	private void initPreference(final AttributeSet attrs)
	{
		mText = getAttributeStringValue(attrs, ANDROID_NS, "title");
		mMinValue = attrs.getAttributeIntValue(PREFERENCE_NS, "imagmin", 0);
		mMaxValue = attrs.getAttributeIntValue(PREFERENCE_NS, "imagmax", 100);

		mDefaultValue = attrs.getAttributeIntValue(ANDROID_NS, "defaultValue", 50);

		mImageRes =
				context.getResources().getDrawable(attrs.getAttributeResourceValue(PREFERENCE_NS,
						"sekpict",
						R.drawable.main_icon)); // R.drawable.main_icon заменить на нормальную
												// картинку
	}


	private String getAttributeStringValue(final AttributeSet attrs, final String namespace, final String name)
	{
		String value;
		try {
			value = context.getResources().getString(attrs.getAttributeResourceValue(namespace, name, 0));
		} catch(final Exception e) {
			value = attrs.getAttributeValue(namespace, name);
		}
		if (value == null) {
			value = "";
		}
		return value;
	}


	@Override
	public CharSequence getSummary()
	{
		final CharSequence summary = super.getSummary();
		final int value = getPersistedInt(mDefaultValue);
		// The summary must contain a format spec such as %d; a preference without a summary has
		// none.
		if (summary == null) {
			return null;
		}
		// For a summary "Volume: %d" and a stored 30, this returns "Volume: 30".
		return String.format(summary.toString(), value);
	}


	@Override
	protected View onCreateView(final ViewGroup parent)
	{
		// The stored value is re-read on every build, so the bar starts from whatever was last
		// persisted.
		mCurrentValue = getPersistedInt(mDefaultValue);

		final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View view = inflater.inflate(R.layout.image_seek_preference, null);

		mSeekBar = view.findViewById(R.id.seekbar_image);
		mSeekBar.setProgressDrawable(context.getApplicationContext()
				.getResources()
				.getDrawable(R.xml.seekbar_shep));

		// Example: min 10, max 60 and a stored 30 give a bar max of 50 and a progress of 20;
		// onProgressChanged adds the 10 back and reports 30.
		mSeekBar.setMax(mMaxValue - mMinValue);
		mSeekBar.setProgress(mCurrentValue - mMinValue);
		mSeekBar.setOnSeekBarChangeListener(this);

		mTextTitle = view.findViewById(R.id.seektext_title);
		// An empty title hides the title view instead of leaving a blank line.
		if (mText.length() > 0) {
			mTextTitle.setText(mText);
		} else {
			mTextTitle.setVisibility(View.GONE);
		}

		mImageView = view.findViewById(R.id.image_seek);
		mImageView.setImageDrawable(mImageRes);

		mValueText = view.findViewById(R.id.text_image_sek);
		mValueText.setText(Integer.toString(mCurrentValue));

		return view;
	}


	@Override
	public void onBindView(final View view)
	{
		super.onBindView(view);
	}


	@Override
	public void setEnabled(final boolean enabled)
	{
		super.setEnabled(enabled);
		// mSeekBar is null until the view is created; onBindView then gives the bar this state.
		if (mSeekBar != null) {
			mSeekBar.setEnabled(enabled);
		}

	}


	@Override
	public void onProgressChanged(final SeekBar seekBar, int newValue, final boolean fromTouch)
	{
		// Converts the bar position back to the preference range; only the field and the label
		// change here, and nothing is stored.
		newValue = mMinValue + newValue;
		mCurrentValue = newValue;
		mValueText.setText(Integer.toString(newValue));

	}


	@Override
	public void onStartTrackingTouch(final SeekBar seekBar)
	{}


	@Override
	public void onStopTrackingTouch(final SeekBar seekBar)
	{
		if (shouldPersist()) {
			// Persisting only on release means one write per drag rather than one per step.
			persistInt(mCurrentValue);
		}
		notifyChanged();
	}


}
