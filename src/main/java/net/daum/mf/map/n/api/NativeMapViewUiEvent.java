/*
 * Copies an Android touch event into x/y arrays sized to the pointer count, filling only the first
 * two pointers. Its time and a reduced action code are passed to the onEventTime and onAction
 * hooks, which do nothing here. Subclasses that override the hooks receive these values while the
 * constructor is still running.
 */
package net.daum.mf.map.n.api;

import android.view.MotionEvent;

import mapsdk.map.ui.input.touch.PointerReader;
import mapsdk.map.ui.input.touch.UiEventBase;

public class NativeMapViewUiEvent extends UiEventBase {

	protected int pointerCount;	
    protected float[] xs;
    protected float[] ys;

    static {
        NativeLibraryLoader.load();
    }

    public NativeMapViewUiEvent(MotionEvent motionEvent) {
        super();
        PointerReader reader = new PointerReader(motionEvent);
        int count = reader.getPointerCount();
        pointerCount = count; 
        xs = new float[count];
        ys = new float[count];   
        
        // Pointers past the second keep 0.0 in the arrays.
        setX(motionEvent.getX());
        setY(motionEvent.getY());        
        if (this.pointerCount > 1) {
            setXAt(reader.getX(1), 1);
            setYAt(reader.getY(1), 1);
        }
         
        onEventTime(motionEvent.getEventTime());
        // the raw action (pointer index included) is mapped to 1 = down, 2 = up, 3 = move
        switch (motionEvent.getAction()) {
        
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_POINTER_DOWN:
        // The action value also carries the pointer index, so a third-finger press arrives as
        // ACTION_POINTER_3_DOWN. A fourth or later pointer, and ACTION_CANCEL, match no case, so
        // onAction is not called.
        case MotionEvent.ACTION_POINTER_2_DOWN:
        case MotionEvent.ACTION_POINTER_3_DOWN:
        	onAction(1);        
        	break;
        case MotionEvent.ACTION_UP:
        	onAction(2);
            break;
        case MotionEvent.ACTION_POINTER_UP:
        case MotionEvent.ACTION_POINTER_2_UP:
        case MotionEvent.ACTION_POINTER_3_UP:
            onAction(2);
            break;
        case MotionEvent.ACTION_MOVE:
                onAction(3);
            break;        
        }
    }

    public void onAction(int action) {}
    
    public void setXAt(float value, int index) {
		xs[index] = value;
	}

    public void setX(float value) {
		xs[0] = value;
	}

    public void setY(float value) {
		ys[0] = value;
	}

	public void setYAt(float value, int index) {
		ys[index] = value;
	}

    public void onEventTime(long eventTime) {}

}
