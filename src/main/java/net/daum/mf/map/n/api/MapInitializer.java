/*
 * Offers one shared instance whose check rejects any context that is not an Application, null
 * included, with IllegalArgumentException.
 */
package net.daum.mf.map.n.api;

import android.app.Application;
import android.content.Context;

public final class MapInitializer {

    private static final MapInitializer INSTANCE = new MapInitializer();

    public static MapInitializer getInstance() {
        return INSTANCE;
    }

    public void checkApplicationContext(Context context) {            
        if (!(context instanceof Application)) {
        	throw new IllegalArgumentException("Please set Applcation Context.");
        }        
    }
    
}
