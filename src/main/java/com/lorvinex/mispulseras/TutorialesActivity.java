/*
 * Downloads a text list of tutorials in an AsyncTask, turns each valid line into a LinkTutoriales,
 * and hands the list to a ListView adapter once the result is back on the main thread.
 */
package com.lorvinex.mispulseras;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;

import com.lorvinex.mispulseras.adapters.AdaptadorListaTutoriales;
import com.lorvinex.mispulseras.beans.LinkTutoriales;
import com.lorvinex.mispulseras.library.HTTPConect;

import java.util.ArrayList;
import java.util.List;

/**
 * The tutorials downloaded from the url_tutoriales setting, one a line: codigo;titulo;url;idioma.
 */
public class TutorialesActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tutoriales);
		// The task starts on every onCreate, so the list is fetched again whenever the activity is
		// recreated.
		new DescargaTutorialesTask().execute(getString(R.string.url_tutoriales));
	}

	private class DescargaTutorialesTask extends AsyncTask<String, Void, List<LinkTutoriales>> {
		@Override
		protected List<LinkTutoriales> doInBackground(String... params) {
			List<LinkTutoriales> tutoriales = new ArrayList<LinkTutoriales>();
			for (String linea : new HTTPConect().DescargarTexto(params[0]).split("\n")) {
				// A line without four fields, such as the " " of a failed download, is passed over.
				String[] campos = linea.trim().split(";");
				// trim drops the carriage return of "\r\n" endings, and split drops trailing empty
				// fields, so "1;a;b;" gives three fields and is skipped while "1;a;b;ES" gives
				// four.
				if (campos.length == 4) {
					tutoriales.add(new LinkTutoriales(campos[0], campos[1], campos[2], campos[3]));
				}
			}
			return tutoriales;
		}

		@Override
		protected void onPostExecute(List<LinkTutoriales> tutoriales) {
			((ListView) findViewById(R.id.ListaTutoriales)).setAdapter(new AdaptadorListaTutoriales(TutorialesActivity.this, tutoriales));
		}
	}
}
