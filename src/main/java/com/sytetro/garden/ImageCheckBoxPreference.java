/*
 * Checkbox preference whose row shows a title, a picture and a checkbox from a custom layout. The
 * constructor reads the title, the boolean default and a picture from the custom "pict" attribute,
 * which falls back to main_icon. Each time the row view is built, the stored boolean is read and
 * shown. A click on the row flips that stored value, persists it and calls notifyChanged so the
 * row is rebuilt with the new state.
 */
package com.sytetro.garden;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ImageCheckBoxPreference extends CheckBoxPreference implements Preference.OnPreferenceClickListener
{
	private static final String PREFERENCE_NS = "com.sytetro.garden";
	private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

	private final String mText;
	private boolean mState;
	private Drawable mImageRes;

	private boolean mDefaultValue;

	private CheckBox mCheckBox;
	private ImageView mImageView;
	private TextView mTextMain;

	Context con;

	public ImageCheckBoxPreference(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);

		// con must be set before getAttributeStringValue runs, because that method resolves
		// strings through it.
		con = context;
		mText = getAttributeStringValue(attrs, ANDROID_NS, "title");
		mDefaultValue = attrs.getAttributeBooleanValue(ANDROID_NS, "defaultValue", false);
		mImageRes =
				context.getResources().getDrawable(attrs.getAttributeResourceValue(PREFERENCE_NS,
						"pict",
						R.drawable.main_icon)); // R.drawable.main_icon заменить на нормальную
												// картинку
	}


	/**
	 * A title given as a resource reference is looked up by its id. For a literal title the id
	 * lookup falls back to 0, getString(0) throws, and the raw text is used instead. An absent
	 * attribute yields an empty string, never null.
	 */
	private String getAttributeStringValue(final AttributeSet attrs, final String namespace, final String name)
	{
		String value;
		try {
			value =
					con.getResources().getString(attrs.getAttributeResourceValue(namespace, name, 0));
		} catch(final Exception e) {
			value = attrs.getAttributeValue(namespace, name);
		}
		if (value == null) {
			value = "";
		}
		return value;
	}


	@Override
	protected View onCreateView(final ViewGroup parent)
	{
		mState = getPersistedBoolean(mDefaultValue);

		RelativeLayout layout = null;
		try {

			layout = (RelativeLayout) ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					 .inflate(R.layout.image_checkbox_preference,
					 parent,
					 false);

			mTextMain = layout.findViewById(R.id.text_image_checkbox);

			mImageView = layout.findViewById(R.id.im_image_checkbox);

			mCheckBox = layout.findViewById(R.id.check_image_checkbox);

			mTextMain.setText(mText);

			mImageView.setImageDrawable(mImageRes);

			mCheckBox.setChecked(mState);

			setOnPreferenceClickListener(this);

		} catch(final Exception e) {
			e.printStackTrace();
		}
		return layout;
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
	}


	@Override
	public boolean onPreferenceClick(final Preference preference)
	{
		// check if checkbox is null because the method can be called before onCreateView
		if (mCheckBox == null) {
			return false;
		}

		// The new state is the opposite of what the checkbox shows. For example, a checked box
		// gives false, which is persisted and then shown unchecked once notifyChanged rebuilds the
		// row.
		if (mCheckBox.isChecked()) {
			mState = false;
		} else {
			mState = true;
		}
		if (shouldPersist()) {
			persistBoolean(mState);
		}
		notifyChanged();

		return true;
	}

}
