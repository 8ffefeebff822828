/*
 * Adapts a list of Lorvinex entries to rows built from list_lorvinex. Each row shows the entry's
 * image resource and its title in the asset font, and all rows are styled alike.
 */
package com.lorvinex.mispulseras.adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvinex.mispulseras.R;
import com.lorvinex.mispulseras.beans.Lorvinex;

import java.util.List;

public final class AdaptadorRecomendados extends ArrayAdapter<Lorvinex>{
	private List<Lorvinex> listayuda=null;
	private final int layoutResourceId;
	private final Activity context;
	public AdaptadorRecomendados(Activity context, int layoutResourceId, List<Lorvinex>  listayuda) {
		 super(context, layoutResourceId, listayuda);
		 this.layoutResourceId=  layoutResourceId;
		 this.context= context;
		 this.listayuda=listayuda;
	}
	 @Override
    public int getCount() {
        // Reads the list passed to the constructor, the same one handed to the superclass.
        return listayuda.size();
    }
	 @Override
    public Lorvinex getItem(int position) {
        return listayuda.get(position);
    }
	/**
	 * Each call inflates a new row from list_lorvinex and sets 10 px padding on every side.
	 */
	public View getView(final int position, View convertView, final ViewGroup parent) {		
		View elemento = context.getLayoutInflater().inflate(R.layout.list_lorvinex, null);
		elemento.setPadding(10, 10, 10, 10);			
		// Position indexes the list directly, so it must lie between zero and getCount() minus
		// one.
		Lorvinex objLorvinex = getItem(position);	
		Typeface fontText = Typeface.createFromAsset(context.getAssets(),"wds011402.ttf");
		TextView lblTitulo = (TextView) elemento.findViewById(R.id.LblTitulo);
		ImageView imgApp = (ImageView) elemento.findViewById(R.id.imgApp);	
		// The value from getImage is used directly as a drawable resource id.
		imgApp.setImageResource(objLorvinex.getImage());			
		lblTitulo.setTypeface(fontText);
		lblTitulo.setText(objLorvinex.getTitulo());
		return elemento;
	}
	 
}
