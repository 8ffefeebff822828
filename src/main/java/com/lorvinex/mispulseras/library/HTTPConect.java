package com.lorvinex.mispulseras.library;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class HTTPConect {

	/**Descarga un texto dada una URL
	 * @param strUrl la URL del texto a descargar
	 * @return el texto
	 */
	public String DescargarTexto(String strUrl){
		// Any connection or read failure returns a single space, while an empty body returns the
		// empty string.
		String texto = "";
		InputStream oIS;
		try {
			final int BUFFER = 500;
			oIS = conexionHttps(strUrl);
			// A status other than 200 gives no stream, which is a failure too.
			if (oIS == null) {
				return " ";
			}
			// Decodes with the platform default charset.
			InputStreamReader oISR = new InputStreamReader(oIS);
			char[] buffer = new char[BUFFER];
			int bytesLeidos;
			try {
				// read returns -1 at end of stream, which ends the loop.
				while((bytesLeidos = oISR.read(buffer)) > 0){
					// Only the first bytesLeidos chars are valid; a final read of 120 chars copies
					// 120 of the 500.
					String strLeido = String.copyValueOf(buffer, 0, bytesLeidos);
					texto += strLeido;
					buffer = new char[BUFFER];
				}
				oIS.close();
			} catch (IOException e) {
				texto = " ";
				oIS.close();
			}
		} catch (IOException e) {
			texto = " ";
		}
		return texto;
	}
	/**Obtiene un objeto InputStrem para el acceso HTTP con SSL
	 * @param strUrl la URL de acceso (http o https)
	 * @return el objeto InputStream de la conexión o null
	 * @throws IOException
	 */
	public  InputStream conexionHttps(String strUrl) throws IOException{
		HttpURLConnection conHttp;
		URLConnection oCon;
		InputStream oIS;
		URL url;

		oIS = null;
		try {
		    url = new URL(strUrl);
			oCon = url.openConnection();

			if  (oCon instanceof HttpURLConnection){
				conHttp = (HttpURLConnection) oCon;
				conHttp.setInstanceFollowRedirects(true);
				conHttp.setRequestMethod("GET");
				conHttp.setAllowUserInteraction(false);
				conHttp.connect();
				// Any status other than 200 returns null instead of a stream.
				if (conHttp.getResponseCode() == HttpURLConnection.HTTP_OK){
					oIS = conHttp.getInputStream();
				}
			} else {
				// Non-HTTP schemes, such as file, are rejected with IOException.
				throw new IOException("No es una conexión HTTP");
			}
		} catch (IOException ex) {
			throw (ex);
		} catch (Exception ex) {
			// Non-IO exceptions are only logged, and null is returned.
			ex.printStackTrace();
		}
		return oIS;
	}
}
