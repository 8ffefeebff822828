package com.lorvinex.mispulseras;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.lorvinex.mispulseras.adapters.AdaptadorListaMisPulseras;
import com.lorvinex.mispulseras.beans.Pulsera;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Launcher: the saved bracelets in a grid, one row per thumbnail in getExternalFilesDir(null)/thumbs.
 */
public class MisPulserasActivity extends Activity {
	private final List<Pulsera> listaPulseras = new ArrayList<Pulsera>();
	private AdaptadorListaMisPulseras adaptador;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mis_pulseras);
		cargarPulseras();
		adaptador = new AdaptadorListaMisPulseras(this, listaPulseras);
		((GridView) findViewById(R.id.GridPulseras)).setAdapter(adaptador);
	}

	/** Fills the list again from the thumbs folder, in name order; no folder leaves it empty. */
	private void cargarPulseras() {
		listaPulseras.clear();
		File[] thumbs = new File(getExternalFilesDir(null), "thumbs").listFiles();
		if (thumbs != null) {
			Arrays.sort(thumbs);
			for (File thumb : thumbs) {
				listaPulseras.add(new Pulsera(thumb.getName(), thumb.getAbsolutePath()));
			}
		}
	}

	/** The "Tutoriales" button's onClick. */
	public void abrirTutoriales(View v) {
		startActivity(new Intent(this, TutorialesActivity.class));
	}

	/** The "Apps" button's onClick. */
	public void abrirApps(View v) {
		startActivity(new Intent(this, LorvinexActivity.class));
	}

	/** The detail screen returns RESULT_OK when it deleted a bracelet. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			cargarPulseras();
			adaptador.notifyDataSetChanged();
		}
	}
}
