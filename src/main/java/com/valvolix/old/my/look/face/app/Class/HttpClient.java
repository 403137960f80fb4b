/*
 * Opens a GET connection, reads the whole body into memory and decodes it as UTF-8.
 */
package com.valvolix.old.my.look.face.app.Class;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reads a feed over HTTP GET. Returns null when the request fails or the reply is not 200.
 */
public class HttpClient {

    public String fetch(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            // Any status other than 200 gives null without reading the body.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                return null;
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies 4 KB at a time until read returns -1 at the end of the stream.
            for (int read; (read = in.read(buffer)) != -1; )
                out.write(buffer, 0, read);
            in.close();
            return out.toString("UTF-8");
        } catch (Exception e) {
            // Bad addresses, I/O errors and decoding failures also give null, so a caller gets the
            // same null for every kind of failure.
            return null;
        }
    }

    public String fetchData(String url) {
        return fetch(url);
    }
}
