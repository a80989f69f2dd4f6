/*
 * Sends one bitmap as a JPEG in a hand-built multipart POST to uploadBatchPhoto.jsp under
 * UrlConfig.baseUrl, with type and id in the query string. run works on whatever thread executes
 * this Runnable and reports back only through the handler. On status 200 it posts what 1001 with
 * the decoded reply as obj, and on any other status or any exception it posts what 1002. Both
 * messages carry requestId in arg1. The connection is disconnected on every path.
 */
package com.talbetix.faith.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 照片上传任务（通过ID）
 */
class PhotoUploadByIdTask implements Runnable {
    private final Bitmap bitmap;
    private final Handler handler;
    /**
     * Appended through append(Object), so a null id reaches the query as the text "null".
     */
    private final Integer id;
    private final int requestId;
    private final String type;

    PhotoUploadByIdTask(String type, Integer id, Bitmap bitmap, int requestId, Handler handler) {
        this.type = type;
        this.id = id;
        this.bitmap = bitmap;
        this.requestId = requestId;
        this.handler = handler;
    }

    @Override
    public void run() {
        StringBuilder urlBuilder = new StringBuilder(String.valueOf(UrlConfig.baseUrl));
        // Values go in as they are, without URL encoding, so they must already be query-safe.
        String uploadUrl = urlBuilder.append("/uploadBatchPhoto.jsp").append("?type=").append(this.type)
                .append("&id=").append(this.id).toString();
        HttpURLConnection connection = null;
        try {
            URL url = new URL(uploadUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Connection", "Keep-Alive");
            connection.setRequestProperty("Charset", "UTF-8");
            // The boundary "****" declared here must match the delimiter lines written into the
            // body below.
            connection.setRequestProperty("Content-Type", new StringBuilder("multipart/form-data;boundary=").append("****").toString());
            DataOutputStream outputStream = new DataOutputStream(connection.getOutputStream());
            String twoHyphens = "--";
            outputStream.writeBytes(new StringBuilder(String.valueOf(twoHyphens)).append("****").append("\r\n").toString());
            // The part is named file1, and its filename is the current time in milliseconds plus
            // .jpg; no per-part Content-Type is sent.
            outputStream.writeBytes("Content-Disposition: form-data; name=\"file1\";filename=\"" + System.currentTimeMillis() + ".jpg" + "\"" + "\r\n");
            // The empty line ends the part headers, and the JPEG bytes follow directly.
            outputStream.writeBytes("\r\n");
            ByteArrayOutputStream jpegStream = new ByteArrayOutputStream();
            Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
            // Quality 100; the whole JPEG is held in memory before any of it is copied out.
            this.bitmap.compress(format, 100, jpegStream);
            ByteArrayInputStream jpegInput = new ByteArrayInputStream(jpegStream.toByteArray());
            byte[] buffer = new byte[4096];
            for (int i = jpegInput.read(buffer); ; i = jpegInput.read(buffer)) {
                if (i == -1) {
                    break;
                }
                outputStream.write(buffer, 0, i);
                System.out.println();
            }
            String closingHyphens;
            // CRLF ends the file data, and the closing delimiter then adds the trailing "--".
            outputStream.writeBytes("\r\n");
            closingHyphens = "--";
            outputStream.writeBytes(new StringBuilder(String.valueOf(closingHyphens)).append("****").append("--").append("\r\n").toString());
            jpegInput.close();
            outputStream.flush();
            outputStream.close();
            // Reading the status sends the request; only 200 counts as success.
            if (connection.getResponseCode() == 200) {
                connection.getContentLength();
                InputStream responseStream = connection.getInputStream();
                // The reply bytes are collected first and then decoded as UTF-8 in one piece.
                ByteArrayOutputStream response = new ByteArrayOutputStream();
                for (int k = responseStream.read(); k != -1; k = responseStream.read()) {
                    response.write(k);
                }
                responseStream.close();
                Message successMessage = new Message();
                successMessage.what = 1001;
                successMessage.arg1 = this.requestId;
                successMessage.obj = response.toString("UTF-8");
                this.handler.sendMessage(successMessage);
            } else {
                Message failureMessage = new Message();
                failureMessage.what = 1002;
                failureMessage.arg1 = this.requestId;
                this.handler.sendMessage(failureMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Message errorMessage = new Message();
            // Uses the same code as a non-200 reply, so the handler receives 1002 both for a
            // network error and for a rejected upload.
            errorMessage.what = 1002;
            errorMessage.arg1 = this.requestId;
            this.handler.sendMessage(errorMessage);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
