package com.lorvinex.mispulseras;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.View;

import com.lorvinex.mispulseras.opengl.GlRenderer;

import java.io.File;

/**
 * Shows the bracelet at the extra "pathImagen" wrapped on a sphere; its delete button removes the
 * image and the thumbnail at "pathThumb" and returns RESULT_OK.
 */
public class DetallePulseraActivity extends Activity {
	private GLSurfaceView vistaPulsera;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detalle_pulsera);
		vistaPulsera = (GLSurfaceView) findViewById(R.id.VistaPulsera);
		vistaPulsera.setRenderer(new GlRenderer(this, getIntent().getStringExtra("pathImagen")));
	}

	@Override
	protected void onPause() {
		super.onPause();
		vistaPulsera.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		vistaPulsera.onResume();
	}

	/** The "Eliminar" button's onClick. */
	public void eliminar(View v) {
		new File(getIntent().getStringExtra("pathImagen")).delete();
		new File(getIntent().getStringExtra("pathThumb")).delete();
		setResult(RESULT_OK);
		finish();
	}
}
