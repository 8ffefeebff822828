/*
 * Robolectric tests of the apps screen, opened through the launcher's Apps button. Each checks
 * that one list shows two rows whose titles match their items, that only the first row of the
 * own-apps list is blue, and that tapping a row starts ACTION_VIEW with that row's url.
 */
package com.lorvinex.mispulseras;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvinex.mispulseras.beans.Lorvinex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LorvinexActivityTest {

	/** Opens the screen from the launcher's "Apps" button, checks the list's two rows and taps one. */
	private void compruebaLista(int idLista, boolean primeroAzul, int fila, String url) {
		MisPulserasActivity launcher = MisPulserasActivityTest.abrir();
		launcher.findViewById(R.id.BtnApps).performClick();
		// The intent the button started is used to build the screen.
		Intent intent = shadowOf(launcher).getNextStartedActivity();
		LorvinexActivity actividad = Robolectric.buildActivity(LorvinexActivity.class, intent).setup().get();
		ListView lista = actividad.findViewById(idLista);
		// Two children means both rows were laid out by setup.
		assertEquals(2, lista.getChildCount());
		for (int i = 0; i < 2; i++) {
			TextView titulo = lista.getChildAt(i).findViewById(R.id.LblTitulo);
			assertEquals(((Lorvinex) lista.getItemAtPosition(i)).getTitulo(), titulo.getText().toString());
			// Rows other than the first, and every row when primeroAzul is false, must not be
			// blue.
			assertEquals(primeroAzul && i == 0, titulo.getCurrentTextColor() == Color.BLUE);
		}
		// The simulated tap runs the list's OnItemClickListener.
		shadowOf(lista).performItemClick(fila);
		Intent abierta = shadowOf(actividad).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, abierta.getAction());
		assertEquals(url, abierta.getDataString());
	}

	@Test
	public void appsDeLorvinexConLaPrimeraEnAzul() {
		// Row 1 of the own-apps list is the search url.
		compruebaLista(R.id.ListaLorvinex, true, 1, "market://search?q=pub:Lorvinex");
	}

	@Test
	public void appsRecomendadasSinAzul() {
		// Row 0 of the recommended list is the details url.
		compruebaLista(R.id.ListaRecomendados, false, 0, "market://details?id=com.lorvinex.mispulseras");
	}
}
