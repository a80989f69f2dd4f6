/*
 * Uploads one bitmap as a JPEG in a hand-built multipart POST to uploadBatchPhoto.jsp under
 * UrlConfig.baseUrl, with type fixed at 1 and the caller's fileName as the part's filename. On
 * status 200 the handler receives what 1001 with the UTF-8 reply as obj; on other statuses and on
 * exceptions it receives what 1002. Neither message sets arg1, so it stays 0 and carries no
 * request id. The connection is released in the finally block whatever happens.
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
 * 照片上传任务（通过文件名）
 */
class PhotoUploadByNameTask implements Runnable {
    private final Bitmap bitmap;
    /**
     * Must not contain a quote or CR/LF, since it is written unescaped into the quoted filename of
     * the part header.
     */
    private final String fileName;
    private final Handler handler;

    PhotoUploadByNameTask(String fileName, Bitmap bitmap, Handler handler) {
        this.fileName = fileName;
        this.bitmap = bitmap;
        this.handler = handler;
    }

    @Override
    public void run() {
        StringBuilder urlBuilder = new StringBuilder(String.valueOf(UrlConfig.baseUrl));
        // Only type=1 is sent; no user or id parameter is added to the query.
        String uploadUrl = urlBuilder.append("/uploadBatchPhoto.jsp").append("?type=1").toString();
        HttpURLConnection connection = null;
        try {
            URL url = new URL(uploadUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            // Output must be enabled before getOutputStream is called for the POST body.
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Connection", "Keep-Alive");
            connection.setRequestProperty("Charset", "UTF-8");
            connection.setRequestProperty("Content-Type", new StringBuilder("multipart/form-data;boundary=").append("****").toString());
            DataOutputStream outputStream = new DataOutputStream(connection.getOutputStream());
            String twoHyphens = "--";
            // The opening delimiter is "--" plus the "****" boundary from the Content-Type header,
            // then CRLF.
            outputStream.writeBytes(new StringBuilder(String.valueOf(twoHyphens)).append("****").append("\r\n").toString());
            outputStream.writeBytes("Content-Disposition: form-data; name=\"file1\";filename=\"" + fileName + "\"" + "\r\n");
            outputStream.writeBytes("\r\n");
            ByteArrayOutputStream jpegStream = new ByteArrayOutputStream();
            Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
            // A full-quality JPEG is built in memory, then copied out in 4096-byte chunks until
            // read returns -1.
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
            outputStream.writeBytes("\r\n");
            closingHyphens = "--";
            // The closing delimiter "--****--" marks the end of the multipart body.
            outputStream.writeBytes(new StringBuilder(String.valueOf(closingHyphens)).append("****").append("--").append("\r\n").toString());
            jpegInput.close();
            outputStream.flush();
            // Closing the stream completes the request body before the status is read.
            outputStream.close();
            if (connection.getResponseCode() == 200) {
                connection.getContentLength();
                InputStream responseStream = connection.getInputStream();
                // The reply bytes are collected first and then decoded as UTF-8.
                ByteArrayOutputStream response = new ByteArrayOutputStream();
                for (int k = responseStream.read(); k != -1; k = responseStream.read()) {
                    response.write(k);
                }
                responseStream.close();
                Message successMessage = new Message();
                successMessage.what = 1001;
                // The reply text is the only payload; arg1 is left at 0.
                successMessage.obj = response.toString("UTF-8");
                this.handler.sendMessage(successMessage);
            } else {
                Message failureMessage = new Message();
                failureMessage.what = 1002;
                this.handler.sendMessage(failureMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Message errorMessage = new Message();
            // An exception ends up with the same code as a non-200 status.
            errorMessage.what = 1002;
            this.handler.sendMessage(errorMessage);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
