/*
 * List preference whose choice dialog shows a picture beside each entry. The constructor turns a
 * string array of drawable file paths into resource ids in entry order. onPrepareDialogBuilder
 * passes those ids and the entries to ImageArrayAdapter with the stored choice marked.
 */
package com.sytetro.garden;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.preference.ListPreference;
import android.util.AttributeSet;

public class ImageListPreference extends ListPreference
{
	private int[] resourceIds = null; // ids of drawable resources

	public ImageListPreference(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);

		final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ImageListPreference);
		// the last styled attribute holds the drawable file names
		final String[] entries =
				context.getResources().getStringArray(ta.getResourceId(ta.getIndexCount() - 1, -1));
		resourceIds = new int[entries.length]; // new drawable resources array

		// read drawable names
		for (int i = 0; i < entries.length; i++) {
			final String filename = entries[i];
			// For an entry "res/drawable/leaf.png" the text after the first '/' and before the
			// last '.' is "drawable/leaf", which getIdentifier resolves as type/name when no type
			// is given; an unknown name gives 0.
			resourceIds[i] =
					context.getResources().getIdentifier(filename.substring(filename.indexOf('/') + 1,
							filename.lastIndexOf('.')),
							null,
							context.getPackageName());
		}
		ta.recycle();
	}

	@Override
	protected void onPrepareDialogBuilder(final AlertDialog.Builder builder)
	{
		// The stored value defaults to "1" and is mapped to its entry index; a value not in the
		// list gives -1, so no row is checked.
		builder.setAdapter(new ImageArrayAdapter(getContext(), R.layout.listitem, getEntries(), resourceIds,
				findIndexOfValue(getSharedPreferences().getString(getKey(), "1"))), this);
		super.onPrepareDialogBuilder(builder);
	}

}
