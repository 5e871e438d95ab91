/*
 * Rotates, mirrors and saves camera bitmaps. Each transform builds a new bitmap from the source
 * through a Matrix, and saveBitmap writes a bitmap as a quality-70 JPEG to a file path.
 */
package com.callatra.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 촬영 이미지 처리 (회전, 좌우 반전, JPEG 저장).
 */
public class ImageUtil {

    // 저장 JPEG 품질 (카메라 설정과 같은 70)
    private static final int JPEG_QUALITY = 70;

    private ImageUtil() {
    }

    /**
     * 시계 방향 90도 회전.
     */
    public static Bitmap rotate90(Bitmap bitmap) {
        return rotate(bitmap, 90);
    }

    /**
     * 시계 방향으로 degrees 만큼 회전한 새 비트맵. 0 or a null bitmap returns the bitmap as given.
     */
    public static Bitmap rotate(Bitmap bitmap, int degrees) {
        // Any multiple of 360, including -360 and 720, hands back the same object rather than a
        // copy.
        if (bitmap == null || degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Filtering smooths the resampling; for 90 or 270 degrees width and height swap in the
        // result.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 좌우 반전 (전면 카메라 미러 보정).
     */
    public static Bitmap flipHorizontal(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        // preScale(-1, 1) mirrors across the vertical axis, and createBitmap shifts the result
        // back into the visible area.
        matrix.preScale(-1f, 1f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * path 에 JPEG 으로 저장. A failed write throws, so the caller's catch logs it.
     */
    public static void saveBitmap(String path, Bitmap bitmap) throws IOException {
        // try-with-resources closes the file both on success and when the IOException is thrown; a
        // false from compress is turned into that exception so callers handle one failure path.
        try (FileOutputStream out = new FileOutputStream(path)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)) {
                throw new IOException("이미지 저장 실패: " + path);
            }
        }
    }
}
