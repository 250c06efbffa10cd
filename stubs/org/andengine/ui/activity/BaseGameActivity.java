package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.andengine.opengl.view.RenderSurfaceView;

/**
 * Stand-in for the engine's BaseGameActivity, which no registry serves. It runs the game life
 * cycle in the engine's order: onCreate asks for the engine options {@link #a()}, makes the
 * engine from them and sets the content view {@link #i()}; the first onResume (where the engine
 * would have its surface) creates the game: resources {@link #a(org.andengine.ui.b)}, scene
 * {@link #a(org.andengine.ui.c)} (set on the engine), populate
 * {@link #a(org.andengine.c.c.b_2, org.andengine.ui.d)}, then {@link #a_()} and
 * {@link #b_()}, which starts the engine's update loop on the main looper. onPause pauses the
 * game ({@link #c_()} stops the loop), a later onResume resumes it, onDestroy stops it.
 */
public abstract class BaseGameActivity extends Activity {
	protected org.andengine.b.a_2 cA;
	protected RenderSurfaceView cB;
	private boolean a;
	private boolean b = true;

	/** onCreateEngineOptions */
	public abstract org.andengine.b.c.b a();

	/** onCreateResources */
	public abstract void a(org.andengine.ui.b pOnCreateResourcesCallback);

	/** onCreateScene */
	public abstract void a(org.andengine.ui.c pOnCreateSceneCallback);

	/** onPopulateScene */
	public abstract void a(org.andengine.c.c.b_2 pScene, org.andengine.ui.d pOnPopulateSceneCallback);

	/** onGameCreated */
	public void a_() {
		this.a = true;
	}

	/** onResumeGame */
	public void b_() {
		this.cA.start();
		this.b = false;
	}

	/** onPauseGame */
	public void c_() {
		this.b = true;
		this.cA.stop();
	}

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		// Engine options are not applied to the window, unlike AndEngine, which sets orientation,
		// full screen and wake lock here.
		this.cA = new org.andengine.b.a_2(this.a());
		this.i();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!this.a) {
			this.createGame();
		} else if (this.b) {
			this.b_();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (!this.b) {
			this.c_();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// This only stops the loop, unlike AndEngine, which also destroys the engine and the
		// game's resources here.
		this.cA.stop();
	}

	private void createGame() {
		final org.andengine.ui.d onPopulateSceneCallback = new org.andengine.ui.d() {
			@Override
			public void a() {
				BaseGameActivity.this.a_();
				BaseGameActivity.this.b_();
			}
		};
		final org.andengine.ui.c onCreateSceneCallback = new org.andengine.ui.c() {
			@Override
			public void a(final org.andengine.c.c.b_2 pScene) {
				BaseGameActivity.this.cA.a(pScene);
				BaseGameActivity.this.a(pScene, onPopulateSceneCallback);
			}
		};
		this.a(new org.andengine.ui.b() {
			@Override
			public void a() {
				BaseGameActivity.this.a(onCreateSceneCallback);
			}
		});
	}

	/** onSetContentView */
	protected void i() {
		this.cB = new RenderSurfaceView(this);
		this.cB.a(this.cA, this);
		this.setContentView(this.cB, BaseGameActivity.t());
	}

	/** runOnUpdateThread */
	public void a(final Runnable pRunnable) {
		this.cA.runOnUpdateThread(pRunnable);
	}

	/** getVertexBufferObjectManager */
	public org.andengine.opengl.d.e o() {
		return this.cA.getVertexBufferObjectManager();
	}

	/** getTextureManager */
	public org.andengine.opengl.c.e p() {
		return this.cA.getTextureManager();
	}

	/** getFontManager */
	public org.andengine.opengl.a.c q() {
		return this.cA.getFontManager();
	}

	/** createSurfaceViewLayoutParams */
	protected static FrameLayout.LayoutParams t() {
		final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		layoutParams.gravity = Gravity.CENTER;
		return layoutParams;
	}
}
