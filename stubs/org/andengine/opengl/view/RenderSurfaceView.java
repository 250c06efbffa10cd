package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the engine's RenderSurfaceView, which no registry serves: a plain View (nothing is
 * rendered) that turns its touches into the engine's touch events. Each pointer's touch is scaled
 * from the view's pixels to the camera (as is while the view has no size) and handed to the
 * engine, which offers it to the HUD and then the scene; a second finger's down or up reads as
 * ACTION_DOWN or ACTION_UP, a move is reported for every pointer.
 */
public class RenderSurfaceView extends View {
	private org.andengine.b.a_2 a;

	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	/** setRenderer */
	public void a(final org.andengine.b.a_2 pEngine, final org.andengine.ui.activity.BaseGameActivity pRendererListener) {
		// The activity is ignored and no renderer is made, unlike AndEngine, which sets up a GL
		// renderer here.
		this.a = pEngine;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent pEvent) {
		if (this.a == null) {
			return false;
		}
		switch (pEvent.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			this.fire(pEvent, pEvent.getActionIndex(), MotionEvent.ACTION_DOWN);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			this.fire(pEvent, pEvent.getActionIndex(), MotionEvent.ACTION_UP);
			break;
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_CANCEL:
			for (int index = 0; index < pEvent.getPointerCount(); index++) {
				this.fire(pEvent, index, pEvent.getActionMasked());
			}
			break;
		default:
			return false;
		}
		return true;
	}

	private void fire(final MotionEvent pEvent, final int pPointerIndex, final int pAction) {
		final org.andengine.b.a.a_2 camera = this.a.getCamera();
		float x = pEvent.getX(pPointerIndex);
		float y = pEvent.getY(pPointerIndex);
		if (camera != null && this.getWidth() > 0 && this.getHeight() > 0) {
			x = camera.getX() + x * camera.getWidth() / this.getWidth();
			y = camera.getY() + y * camera.getHeight() / this.getHeight();
		}
		this.a.onTouchEvent(new org.andengine.input.a.a_2(x, y, pAction, pEvent.getPointerId(pPointerIndex), pEvent));
	}
}
