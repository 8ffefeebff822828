/*
 * Shows tutorial links as rows with a title, a flag chosen from the tutorial's language code, and
 * a thumbnail downloaded from its URL in the background. Each bind first shows the nothumbnail
 * placeholder, then starts an ImageDownloaderTask and stores it on the ImageView under the
 * R.id.imgAppTutor tag key. When a row view is recycled, the task stored there is cancelled before
 * a new one starts, so a slow download for an earlier row does not paint over the new row. The
 * task holds the ImageView only weakly and falls back to the placeholder when loading fails.
 */
package com.lorvinex.mispulseras.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvinex.mispulseras.R;
import com.lorvinex.mispulseras.beans.LinkTutoriales;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class AdaptadorListaTutoriales extends BaseAdapter {
	private List<LinkTutoriales> items = new ArrayList<LinkTutoriales>();
	private LayoutInflater mInflater;
	private Context mContext;
	
	public AdaptadorListaTutoriales(Context context, List<LinkTutoriales> datos) {
		mInflater = LayoutInflater.from(context);
		mContext=context;
		items = datos;
	}
	public int getCount() {				
		return items.size();
	}
	public LinkTutoriales getItem(int position) {
		return items.get(position);
	}
	public long getItemId(int position) {
		return position;
	}
	public View getView(int position, View convertView, ViewGroup parent) {
		LinkTutoriales objTutorial= items.get(position);	
		Typeface fontText = Typeface.createFromAsset(mContext.getAssets(),"wds011402.ttf");
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(	R.layout.list_tutoriales, parent, false);
			holder = new ViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.LblTitulo);
			holder.image=(ImageView) convertView.findViewById(R.id.imgAppTutor);
			holder.imgIdioma=(ImageView) convertView.findViewById(R.id.imgIdioma);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();			 
			// Task left by this view's previous binding. Cancelling it with interruption keeps its
			// result from reaching the view now bound to another row.
			ImageDownloaderTask tareaAnterior = (ImageDownloaderTask) holder.image.getTag(R.id.imgAppTutor);
			if (tareaAnterior != null) {
				tareaAnterior.cancel(true);
			}
		}
		// Placeholder is set at once so a recycled view does not keep showing the previous row's
		// thumbnail while the new one downloads.
		holder.image.setImageDrawable(holder.image.getContext().getResources().getDrawable(R.drawable.nothumbnail));		
		holder.name.setTypeface(fontText);
		holder.name.setText(objTutorial.getTitulo());	
		// Language codes are compared case-sensitively. IN shows the UK flag, and any other code,
		// including null, falls through to the German flag.
		if("ES".equals(objTutorial.getIdioma())){
			holder.imgIdioma.setImageResource(R.drawable.bandera_es);
		}else if ("IN".equals(objTutorial.getIdioma())){
			holder.imgIdioma.setImageResource(R.drawable.bandera_uk);
		}else if ("FR".equals(objTutorial.getIdioma())){
			holder.imgIdioma.setImageResource(R.drawable.bandera_fr);
		}else if ("BR".equals(objTutorial.getIdioma())){
			holder.imgIdioma.setImageResource(R.drawable.bandera_br);
		}else if ("IT".equals(objTutorial.getIdioma())){
			holder.imgIdioma.setImageResource(R.drawable.bandera_it);
		}else if ("RU".equals(objTutorial.getIdioma())){
			holder.imgIdioma.setImageResource(R.drawable.bandera_ru);
		}else{
			holder.imgIdioma.setImageResource(R.drawable.bandera_de);
		}
		if (holder.image != null) {
			ImageDownloaderTask tarea = new ImageDownloaderTask(holder.image);
			tarea.execute(objTutorial.getUrl());
			holder.image.setTag(R.id.imgAppTutor, tarea);
		}
		return convertView;
	}
    /**
     * Runs on the background thread. Any failure, including a stream that doesn't decode to a
     * BitmapDrawable, is caught and yields null. A successful image is always scaled to 90 by 70
     * pixels with filtering, whatever its source size.
     */
    public static Bitmap LoadImageFromWebOperations(String url) {
        try {
           InputStream is = (InputStream) new URL(url).getContent();
           Drawable d = Drawable.createFromStream(is, "image");
           is.close();
           Bitmap bm=((BitmapDrawable)d).getBitmap();
           return Bitmap.createScaledBitmap(bm, 90, 70, true); 
         }catch (Exception e) {			
                return null;
         } 
    }
	static class ViewHolder {
	    TextView name;
	    ImageView image;
	    ImageView imgIdioma;
	} 
	
	private class ImageDownloaderTask extends AsyncTask<String, Void,Bitmap>{
		/**
		 * Weak reference, so a pending download does not keep the row's ImageView reachable after
		 * the view is discarded.
		 */
		private final WeakReference<ImageView> imageViewReference;
		public ImageDownloaderTask(ImageView imageView) {
			imageViewReference = new WeakReference<ImageView>(imageView);
		}
		@Override
		protected Bitmap doInBackground(String... params) {	
			return LoadImageFromWebOperations(params[0]);
		}
		@Override
		protected void onPostExecute(Bitmap bitmap) {	
			
			// A cancelled result is treated like a failed download, so the view gets the
			// placeholder instead of the bitmap.
			if (isCancelled()){
				bitmap = null;
			}
			if (imageViewReference != null) {
				ImageView imageView = imageViewReference.get();
				if (imageView != null) {
					if (bitmap != null) {
                        imageView.setImageBitmap(bitmap);
					} else {
                        imageView.setImageDrawable(imageView.getContext().getResources().getDrawable(R.drawable.nothumbnail));
					}
				}
			}
		}
	}
			
}
