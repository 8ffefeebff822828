/*
 * Shows two groups of links, the app's own entries and the recommended ones, each in its own
 * ListView with its own adapter. Both lists share one click handler that opens the tapped entry's
 * url with an ACTION_VIEW intent.
 */
package com.lorvinex.mispulseras;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.lorvinex.mispulseras.adapters.AdaptadorLorvinex;
import com.lorvinex.mispulseras.adapters.AdaptadorRecomendados;
import com.lorvinex.mispulseras.beans.Lorvinex;

import java.util.Arrays;
import java.util.List;

/**
 * Lorvinex's apps and the recommended apps; a tap on a row opens its url.
 */
public class LorvinexActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lorvinex);
		// The ids count from 1 within each list, and both lists point at the same two market urls
		// under different titles.
		List<Lorvinex> apps = Arrays.asList(
				new Lorvinex(1, "Mis Pulseras", "market://details?id=com.lorvinex.mispulseras", R.drawable.icono_mispulseras),
				new Lorvinex(2, "Más apps de Lorvinex", "market://search?q=pub:Lorvinex", R.drawable.icono_lorvinex));
		List<Lorvinex> recomendadas = Arrays.asList(
				new Lorvinex(1, "Valora Mis Pulseras", "market://details?id=com.lorvinex.mispulseras", R.drawable.icono_mispulseras),
				new Lorvinex(2, "Todas las apps de Lorvinex", "market://search?q=pub:Lorvinex", R.drawable.icono_lorvinex));
		mostrar(R.id.ListaLorvinex, new AdaptadorLorvinex(this, R.layout.list_lorvinex, apps));
		mostrar(R.id.ListaRecomendados, new AdaptadorRecomendados(this, R.layout.list_lorvinex, recomendadas));
	}

	/**
	 * Binds adaptador to the ListView idLista and makes a tap open that row's url; the adapter's
	 * items must be Lorvinex objects, because the click casts whatever getItemAtPosition returns.
	 */
	private void mostrar(int idLista, ListAdapter adaptador) {
		ListView lista = (ListView) findViewById(idLista);
		lista.setAdapter(adaptador);
		lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The item is read back through parent, so one handler serves whichever list was
				// tapped.
				Lorvinex app = (Lorvinex) parent.getItemAtPosition(position);
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getUrl())));
			}
		});
	}
}
