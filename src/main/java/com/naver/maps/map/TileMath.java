package com.naver.maps.map;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.LatLngBounds;

/**
 * 주어진 타일 ID에 대한 좌표 범위를 얻을 수 있도록 기능을 제공하는 유틸리티 클래스입니다.
 */
public class TileMath {

    /**
     * Inverse Mercator: 0.5·(eᵃ − e⁻ᵃ) is sinh(a), with a = π − 2πy/2^z. y = 0 gives about
     * 85.0511°, y = 2^z about −85.0511°. 1 << z overflows int for z ≥ 31.
     */
    private static double tileYToLatitude(int z, int y) {
        return Math.toDegrees(Math.atan(0.5
                * (Math.exp(Math.PI - 2 * y * Math.PI / (1 << z))
                - Math.exp(-(Math.PI - 2 * y * Math.PI / (1 << z))))));
    }

    private static double tileXToLongitude(int z, int x) {
        // Example: z = 1 gives x = 0 → −180, x = 1 → 0, x = 2 → 180.
        return x * 360.0 / (1 << z) - 180.0;
    }

    /**
     * 지정한 줌 레벨과 타일 좌표에 대한 위도와 경도 범위를 반환합니다.
     *
     * @param zoom 줌 레벨
     * @param x    타일의 X 좌표
     * @param y    타일의 Y 좌표
     * @return 위도와 경도 범위
     */
    public static LatLngBounds getTileBounds(int zoom, int x, int y) {
        // Tile y grows southward, so row y + 1 gives the southern edge and row y the northern one.
        return new LatLngBounds(
                new LatLng(tileYToLatitude(zoom, y + 1), tileXToLongitude(zoom, x)),
                new LatLng(tileYToLatitude(zoom, y), tileXToLongitude(zoom, x + 1)));
    }

    /**
     * 타일의 인코딩 값만으로 위도와 경도 범위를 반환합니다.
     *
     * @param encodedTileId 타일의 인코딩된 값
     * @return 위도와 경도 범위 {@link LatLngBounds}
     */
    public static LatLngBounds getTileBoundsFromKey(long encodedTileId) {
        return getTileBounds(decodeTileZoom(encodedTileId),
                decodeTileX(encodedTileId),
                decodeTileY(encodedTileId));
    }

    /**
     * 타일 ID를 인코딩하여 64비트 정수 형태로 반환합니다.
     * <p>
     * <p>상위 8비트는 줌 레벨, 그 아래 28비트(28~55번 비트)는 타일의 X 좌표, 하위 28비트는 타일의 Y 좌표입니다.</p>
     *
     * @param z 줌 레벨
     * @param x 타일의 X 좌표
     * @param y 타일의 Y 좌표
     * @return 타일 ID의 인코딩된 키 값
     * @see #decodeTileX(long)
     * @see #decodeTileY(long)
     * @see #decodeTileZoom(long)
     */
    public static long encodeTileKey(int z, int x, int y) {
        // Inputs are not masked: z must fit 8 bits, and x and y 28 bits each and be non-negative,
        // or fields overlap. Example: z = 1, x = 1, y = 0 gives 2⁵⁶ + 2²⁸.
        return (((long) x << 28) |
                ((long) z << 56) |
                ((long) y));
    }

    /**
     * 타일 ID를 디코딩하여 X 좌표를 반환합니다.
     *
     * @param encodedTileId 인코딩된 타일 ID
     * @return 타일의 X 좌표
     * @see #encodeTileKey(int, int, int)
     */
    public static int decodeTileX(long encodedTileId) {
        // The unsigned shift avoids sign extension from the zoom bits; the mask keeps 28 bits.
        return (int) ((encodedTileId >>> 28) & 0xFFFFFFF);
    }

    /**
     * 타일 ID를 디코딩하여 Y 좌표를 반환합니다.
     *
     * @param encodedTileId 인코딩된 타일 ID
     * @return 타일의 Y 좌표
     * @see #encodeTileKey(int, int, int)
     */
    public static int decodeTileY(long encodedTileId) {
        return (int) (encodedTileId & 0xFFFFFFF);
    }

    /**
     * 타일 ID를 디코딩하여 줌 레벨을 반환합니다.
     *
     * @param encodedTileId 인코딩된 타일 ID
     * @return 줌 레벨
     * @see #encodeTileKey(int, int, int)
     */
    public static int decodeTileZoom(long encodedTileId) {
        // The unsigned shift keeps zoom values up to 255 non-negative.
        return (int) (encodedTileId >>> 56);
    }
}
