package com.sytetro.garden;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;

//------------------Класс для отображения для картинок в ListPreference-----------
public class ImageArrayAdapter extends ArrayAdapter<CharSequence>
{
	private int index;
	private int[] resourceIds;

	/**
	 * idx is the position drawn as checked; resourceIdArray must have an entry for every item in
	 * objects.
	 */
	public ImageArrayAdapter(final Context context, final int resource,
			final CharSequence[] objects, final int[] resourceIdArray, final int idx)
	{
		super(context, resource, objects);
		index = idx;
		resourceIds = resourceIdArray;
	}

	@Override
	// Вызывается Андроидом при отображении каждого пункта списка
	public View getView(final int position, final View convertView, final ViewGroup parent)
	{

		// A new row is inflated each call, so convertView is never reused; getContext() must be an
		// Activity for the cast to succeed.
		View v =
				((Activity) getContext()).getLayoutInflater().inflate(R.layout.listitem,
						parent,
						false);

		final ImageView imageView = v.findViewById(R.id.image);

		// считываем правильный файл картинки и иконку
		imageView.setImageResource(resourceIds[position]);

		final CheckedTextView check = v.findViewById(R.id.check);
		check.setText(getItem(position));
		if (position == index) { // здесь подставляется нужное значение из настроечного файла
			check.setChecked(true);
		}
		return v;
	}
}
