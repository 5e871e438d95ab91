/*
 * Holds a camera-fit request for MapController.addResult: callers fill the points list through
 * getItems, and the four pixel insets, 0 by default, go to fitBounds unchanged.
 */
package map.view.core.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 카메라 맞춤 (MapController.addResult): 모두 보여야 할 지점들과 화면 가장자리 여백(px).
 */
public class MapPadding {

    /**
     * Never null and has no setter, so callers add points to the returned list.
     */
    private final List<PointData> items = new ArrayList<>();
    private int left;
    private int top;
    private int right;
    private int bottom;

    public List<PointData> getItems() {
        return items;
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getRight() {
        return right;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public int getBottom() {
        return bottom;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }
}
