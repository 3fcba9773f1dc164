// Stand-in for SwipeBackLayout: keeps the edge size and the gesture switch a screen sets.
package me.imid.swipebacklayout.lib;

/**
 * Not a View here, unlike the library's FrameLayout; the stored values affect nothing.
 */
public class SwipeBackLayout {

    private int edgeSize;

    private boolean enableGesture = true;

    public void setEdgeSize(int size) {
        edgeSize = size;
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }
}
