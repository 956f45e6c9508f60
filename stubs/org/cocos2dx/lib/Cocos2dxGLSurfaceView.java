package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * Stand-in for the cocos2d-x engine's GL view. No renderer and no GL thread run here, so pause and
 * resume have nothing to stop or start, and queued events run at once, in the order they come.
 */
public class Cocos2dxGLSurfaceView extends GLSurfaceView {
    private static Cocos2dxGLSurfaceView instance;
    private Cocos2dxEditText textField;

    public Cocos2dxGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        instance = this;
    }

    public static Cocos2dxGLSurfaceView getInstance() {
        return instance;
    }

    public void setTextField(Cocos2dxEditText textField) {
        this.textField = textField;
    }

    /**
     * Android's GLSurfaceView runs the event later on its GL thread; this stub runs it on the
     * calling thread.
     */
    @Override
    public void queueEvent(Runnable event) {
        event.run();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }
}
