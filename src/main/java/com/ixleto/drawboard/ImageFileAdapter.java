/*
 * Lists the PNG files in the drawboard directory, newest first, as file Uris and shows each one as
 * a square thumbnail in a grid. loadImages fills the uris list that getCount, getItem and getView
 * all read, and getView hands each item to Glide through a recycled row holding a SquareImageView.
 */
package com.ixleto.drawboard;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.bumptech.glide.Glide;

import app.util.AppHelper;
import app.util.PreferenceStore;
import app.util.StorageUtils;

public class ImageFileAdapter extends BaseAdapter {
	/**
	 * Built once and cleared in place on each reload, so anyone holding this list sees the new
	 * contents.
	 */
	public List<Uri> uris;
	private Activity activity;
	private LayoutInflater inflater;

	public ImageFileAdapter(Activity activity, ExpandableHeightGridView gridview) {
		super();
		this.activity = activity;
		loadImages(activity);

		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public Uri getItem(int position) {
		return uris.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * 加载文件
	 **/
	public void loadImages(Context context) {
		if (uris == null) {
			uris = new ArrayList<Uri>();
		} else {
			uris.clear();
		}

		// listFiles returns null if the directory is missing or cannot be read, which leaves the
		// list empty.
		File[] listFile = StorageUtils.getDrawboardDir(context).listFiles();
		if (listFile != null) {
			List<File> files = Arrays.asList(listFile);
			if (files.size() > 0) {
				Collections.sort(files, new NewestFirstComparator());
				for (int i = 0; i < files.size(); i++) {
					AppHelper.log(i + "---" + files.get(i).getName());
					// The suffix test is case-sensitive and has no dot, so image.png passes while
					// IMAGE.PNG is skipped.
					if (files.get(i).getName().endsWith("png")) {
						uris.add(Uri.fromFile(files.get(i)));
					}
				}
			}
		}
	}

	public static final class NewestFirstComparator implements Comparator<File> {
		@Override
		public int compare(File f1, File f2) {
			// Comparing f2 to f1 sorts by modification time, newest first: for f1 at 100 and f2 at
			// 200 the result is positive, so the 200 file comes first.
			return Long.compare(f2.lastModified(), f1.lastModified());
		}
	}

	public class ViewHolder {
		SquareImageView image;
	}

	/** getView 中注意开启 View 回收 item，类似 ListView 操作*/
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;

		ViewHolder viewHolder;
		Uri uri = uris.get(position);
		if (convertView == null) {
			view = inflater.inflate(R.layout.item_grid_image, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.image = (SquareImageView) view.findViewById(R.id.item_grid_imageview);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Glide loads the Uri that PreferenceStore.getResourceUri returns for this file, not the
		// listed Uri itself.
		Uri resUri = PreferenceStore.getResourceUri(activity, uri);
		Glide.with(activity.getApplicationContext()).load(resUri).centerCrop().into(viewHolder.image);

		return view;
	}

	@Override
	public int getCount() {
		return uris.size();
	}
}
