/*
 * Decodes QR codes and other barcodes with ZXing, either from an image file or from raw luminance
 * bytes. For a file, decodeQrFile loads a reduced copy near 256 by 256, turns its ARGB pixels into
 * NV21 bytes in a shared static buffer, and hands the leading luminance plane to a multi-format
 * reader through a hybrid binarizer. decodeQrBytes skips the image steps and reads only QR codes
 * from bytes the caller already has. Both return null when no code is found.
 */
package io.github.mitalor.qrcodelib.decoder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class QRCodeDecoder {

    /**
     * Shared by every encodeYuv call and returned directly, so each call overwrites the bytes an
     * earlier caller received.
     */
    private static byte[] yuvBuffer;

    /**
     * 返回编码后的yuv数据
     */
    public static byte[] encodeYuv(int width, int height, Bitmap bitmap) {
        int len = width * height;
        int[] argb = new int[len];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        // Rounded up to even sizes so the buffer fits one chroma pair per started 2x2 block; a 3x5
        // image gets a 4x6, 36-byte buffer.
        int evenHeight = height;
        int evenWidth = width;
        if (evenHeight % 2 != 0) {
            evenHeight++;
        }
        if (evenWidth % 2 != 0) {
            evenWidth++;
        }
        len = evenHeight * evenWidth * 3 / 2;
        // A large enough buffer is reused and zeroed, so its length can exceed the data for this
        // image.
        if (yuvBuffer == null || (yuvBuffer != null && yuvBuffer.length < len)) {
            yuvBuffer = new byte[len];
        } else {
            Arrays.fill(yuvBuffer, (byte) 0);
        }

        rgbToYuv(yuvBuffer, argb, width, height);
        // The bitmap is recycled here, so the caller must not use it after this call.
        bitmap.recycle();
        return yuvBuffer;
    }

    /**
     * Convert RGB(ARGB) to YUV420SP(NV21)<br/>
     * 将数据转换成NV21格式
     *
     * @param yuv420sp Output YUV420SP buffer
     * @param argb     Input ARGB buffer
     * @param width    Input width
     * @param height   Input height
     */
    private static void rgbToYuv(byte[] yuv420sp, int[] argb, int width, int height) {
        final int frameSize = width * height;
        int R, G, B, Y, U, V;
        int yIndex = 0;
        int uvIndex = frameSize;

        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                R = (argb[yIndex] & 0xff0000) >> 16;
                G = (argb[yIndex] & 0xff00) >> 8;
                B = (argb[yIndex] & 0xff);

                // Fixed-point conversion with +128 rounding before the shift; pure white
                // (255,255,255) gives Y 235, U 128, V 128.
                Y = ((66 * R + 129 * G + 25 * B + 128) >> 8) + 16;
                U = ((-38 * R - 74 * G + 112 * B + 128) >> 8) + 128;
                V = ((112 * R - 94 * G - 18 * B + 128) >> 8) + 128;

                Y = Math.max(0, Math.min(Y, 255));
                U = Math.max(0, Math.min(U, 255));
                V = Math.max(0, Math.min(V, 255));

                yuv420sp[yIndex++] = (byte) Y;
                // 使用压缩，降低数据量
                if (j % 2 == 0 && i % 2 == 0) {
                    yuv420sp[uvIndex++] = (byte) V;// NV21
                    yuv420sp[uvIndex++] = (byte) U;
                }
            }
        }
    }

    public static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Doubles the factor while both halved sides still exceed the request; 1024x1024 toward
        // 256x256 stops at 2 and decodes 512x512.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    public static Bitmap decodeSampledBitmap(String filename, int reqWidth, int reqHeight) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Bounds-only pass: fills outWidth and outHeight without allocating pixels.
        BitmapFactory.decodeFile(filename, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateSampleSize(options, reqWidth, reqHeight);

        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filename, options);
    }

    public static Result decodeQrBytes(byte[] bytes, int width, int height) {
        //定义解码结果
        Result result = null;
        //进行解码操作
        try {
            //Map，这里面相当于设置一些属性，
            Hashtable<DecodeHintType, Object> hint = new Hashtable<DecodeHintType, Object>();
            hint.put(DecodeHintType.CHARACTER_SET, "utf-8");
            hint.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            hint.put(DecodeHintType.POSSIBLE_FORMATS, BarcodeFormat.QR_CODE);
            // bytes must hold at least width*height row-major luminance values; the final false
            // keeps the image unmirrored.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(bytes, width, height, 0, 0, width, height, false);
            BinaryBitmap bitmap = new BinaryBitmap(new GlobalHistogramBinarizer(source));
            result = new QRCodeReader().decode(bitmap, hint);
        } catch (ReaderException e) {

        }

        // Stays null when the reader throws, for example when no code is found.
        return result;
    }

    public static Result decodeQrFile(String url) {
        Bitmap bitmap = decodeSampledBitmap(url, 256, 256);

        if (null == bitmap) {
            return null;
        }

        // Size is read before encodeYuv recycles the bitmap.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] data = encodeYuv(width, height, bitmap);

        // Only the first width*height bytes, the Y plane, are read as luminance; the chroma bytes
        // are not used.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));

        Map<DecodeHintType, Object> hints = new HashMap<DecodeHintType, Object>();

        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        Result result = null;

        // Without a format hint, the reader tries every format it supports.
        MultiFormatReader reader = new MultiFormatReader();
        //对条形码内容进行校验,若不正确,抛出异常
        try {
            result = reader.decode(bitmap1, hints);
        } catch (NotFoundException e) {

            e.printStackTrace();
        }

        return result;
    }


}
