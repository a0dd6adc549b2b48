/*
 * Preference row with a title and a picture that opens a link when tapped. The target comes from
 * the custom "link" attribute and the picture from "pict", which defaults to main_icon.
 * onCreateView inflates the row, fills it and registers the preference as its own click listener.
 * onPreferenceClick then hands the link to whatever activity handles ACTION_VIEW for it.
 */
package com.sytetro.garden;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ImageLink extends Preference implements Preference.OnPreferenceClickListener
{
	private static final String PREFERENCE_NS = "com.sytetro.garden";
	private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

	private final String mText;
	private final String mLink;
	private Drawable mImageRes;

	private ImageView mImageView;
	private TextView mTextMain;

	Context con;

	public ImageLink(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);

		con = context;
		// The link is read as raw text and is not resolved as a resource reference, unlike the
		// title.
		mLink = attrs.getAttributeValue(PREFERENCE_NS, "link");
		mText = getAttributeStringValue(attrs, ANDROID_NS, "title");
		mImageRes =
				context.getResources().getDrawable(attrs.getAttributeResourceValue(PREFERENCE_NS,
						"pict",
						R.drawable.main_icon)); // R.drawable.main_icon заменить на нормальную
												// картинку
	}


	private String getAttributeStringValue(final AttributeSet attrs, final String namespace, final String name)
	{
		String value;
		try {
			value = con.getResources().getString(attrs.getAttributeResourceValue(namespace, name, 0));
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
		RelativeLayout layout = null;
		try {
			layout = (RelativeLayout) ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					 .inflate(R.layout.image_link, parent, false);

			mTextMain = layout.findViewById(R.id.text_image_link);

			mImageView = layout.findViewById(R.id.im_image_link);

			mTextMain.setText(mText);
			mImageView.setImageDrawable(mImageRes);

			setOnPreferenceClickListener(this);

		} catch(final Exception e) {
		}
		return layout;
	}


	@Override
	public void onBindView(final View view)
	{
		super.onBindView(view);
	}


	@Override
	public boolean onPreferenceClick(final Preference preference)
	{
		try {
			final Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(mLink));

			getContext().startActivity(browse);
			// Returns true only when an activity was started. When nothing handles the URI,
			// ActivityNotFoundException is caught and false is returned.
			return true;
		} catch(final ActivityNotFoundException e) {
		}
		return false;
	}
}
