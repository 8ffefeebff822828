/*
 * Binds a list of Pulsera entries to rows that show a cleaned-up name and a bitmap decoded from
 * the entry's file path, reusing row views through a ViewHolder stored as the view tag. Tapping a
 * row's image plays the rotate animation. When the animation ends, it opens DetallePulseraActivity
 * for a result, passing the thumbnail path and a full-image path derived from it. The context
 * given to the constructor must be an Activity, because the click handler casts it in order to
 * start the activity for a result.
 */
package com.lorvinex.mispulseras.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvinex.mispulseras.DetallePulseraActivity;
import com.lorvinex.mispulseras.R;
import com.lorvinex.mispulseras.beans.Pulsera;

import java.util.List;

public class AdaptadorListaMisPulseras extends BaseAdapter {
	/**
	 * Request code passed to startActivityForResult, so the hosting Activity can tell which result
	 * is coming back from the detail screen.
	 */
	static final int PULSERA_ELIMINADA_REQUEST = 0;
	private Context mContext;
    private LayoutInflater mInflater;
    private List<Pulsera> listImages = null;
    
    public AdaptadorListaMisPulseras(Context contexto, List<Pulsera> listimagenes) { 
    	mContext = contexto;
    	listImages = listimagenes;
	}  
	public int getCount() {
		return listImages.size();
	}
	public Pulsera getItem(int position) {
		return listImages.get(position);
	}
	public long getItemId(int position) {
		return position;
	}
	public View getView(int position, View convertView, ViewGroup parent) { 		
	 	Typeface fontText = Typeface.createFromAsset(mContext.getAssets(),"wds011402.ttf");	    
		ViewHolder holder;
	    if (convertView == null) {
            mInflater = LayoutInflater.from(mContext);
	    	convertView = mInflater.inflate(R.layout.list_mispulseras, parent,false);
            holder = new ViewHolder();
            holder.text = (TextView) convertView.findViewById(R.id.LblTitulo);
	    	holder.icon = (ImageView) convertView.findViewById(R.id.ImgPulsera);
			convertView.setTag(holder);
        } else {
           holder = (ViewHolder) convertView.getTag();
        }
	    final Pulsera objPulsera = getItem(position);
	    holder.text.setTypeface(fontText);
	    // String.replace removes every occurrence, so a name such as thumb_azul.png is shown as
	    // azul.
	    String nombreAux = objPulsera.getNombre().replace("thumb_", "").replace(".png", "");
	    holder.text.setText(nombreAux);
	    // Decoded on every bind. decodeFile returns null when the file can't be decoded, which
	    // leaves the ImageView empty.
	    Bitmap myBitmap = BitmapFactory.decodeFile(objPulsera.getPath());
	    holder.icon.setImageBitmap(myBitmap);
	    holder.icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
	    holder.icon.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				 Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.rotate);
			     animation.setStartOffset(0);			     
			     animation.setAnimationListener(new Animation.AnimationListener() {
					public void onAnimationStart(Animation animation) {		
					}
					public void onAnimationRepeat(Animation animation) {		
					}
					// The activity is started only after the animation finishes, so the rotation
					// is seen before the screen changes.
					public void onAnimationEnd(Animation animation) {	
						Intent detalle = new Intent(mContext, DetallePulseraActivity.class);
						// Full image path derived from the thumbnail path, for example
						// .../thumbs/thumb_azul.png becomes .../azul.png.
						String ruta=objPulsera.getPath().replace("thumbs/", "").replace("thumb_", "");
						detalle.putExtra("pathImagen",ruta);
						detalle.putExtra("pathThumb",objPulsera.getPath());
						detalle.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); //cerramos las actividades que haya encima
						((Activity) mContext).startActivityForResult(detalle, PULSERA_ELIMINADA_REQUEST);
					}
				});	
			     v.startAnimation(animation);		
			}
		});
	    return convertView;
	}
	class ViewHolder {
	    TextView text;
	    ImageView icon;
	} 
	
}
