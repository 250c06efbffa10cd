/*
 * Lets the player drag two control markers around an 800 by 480 landscape scene in a zero-gravity
 * physics world and stores where they end up. b() puts both images in one atlas; c() then builds
 * the world, the walls, the two control bodies at their stored positions and a centered done
 * sprite. Touching a control attaches a mouse joint from a shared anchor body, ACTION_MOVE
 * retargets it, and ACTION_UP or the area handler's g() branch destroys it, the latter also
 * stopping both bodies. Touching done converts both centers back to scene coordinates, stores them
 * and finishes.
 */
package com.altara.traktordigger;

import android.database.Cursor;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;
import com.google.ads.AdView;

import org.andengine.c.c.b_2;
import org.andengine.c.c_2;
import org.andengine.opengl.c.a.a.a_2;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class mySetControls extends SimpleBaseGameActivity implements org.andengine.c.c.c, org.andengine.c.c.d {

	/**
	 * Shared by both control bodies; with zero gravity they move only when dragged or pushed.
	 */
	private static final FixtureDef bodyFixtureDef = org.andengine.d.a.a.d.a(1000, 0, 1000);
	private int counter = 0;
	

	
	/**
	 * Scene coordinates of the two controls, filled by loadSavedPositions before the sprites are
	 * built and overwritten by saveAndFinish before being stored.
	 */
	private float firstX;
	private float firstY;
	private float secondX;
	private float secondY;
	
	//============================
	// Graphic constants
	//============================
	private org.andengine.opengl.c.c.b
	setControlRegion,
	doneRegion
	;
	
	//============================
	// Instance variables
	//============================
	private a_2 textureAtlas;
	private b_2 scene;
	private org.andengine.d.a.a.e physicsWorld;
	/**
	 * Non-null only during a drag; both touch handlers destroy it and reset it to null, and a new
	 * one is made only when it is null, so at most one control is dragged at a time.
	 */
	private MouseJoint mouseJoint;
	/**
	 * Body built from a default BodyDef, which Box2D makes static; createMouseJoint moves it to
	 * the touch point and uses it as the joint's first body.
	 */
	private Body mouseAnchorBody;
	
	// Control instances
	private org.andengine.c.e.c firstSprite;
	private Body firstBody;
	private org.andengine.c.e.c secondSprite;
	private Body secondBody;
	
	private TraktorDatabaseHelper positionStore;
	
	private AdView adView;
	
	//======================================
	// Lifecycle events
	//======================================
	@Override
	public org.andengine.b.c.b a() {
		// The 800 by 480 size matches the constants used for the walls, the done button and the
		// default positions.
		final org.andengine.b.a.a_2 camera = new org.andengine.b.a.a_2(0, 0, 800, 480);
		org.andengine.b.c.b engineOptions = new org.andengine.b.c.b(true, org.andengine.b.c.c.LANDSCAPE_FIXED,
				new org.andengine.b.c.a.b(), camera);
		return engineOptions;
	}

	@Override
	public boolean a(b_2 pScene, org.andengine.input.a.a_2 pEvent) {
		if(this.physicsWorld != null) {
			// Scene coordinates are divided by 32 to reach world coordinates, the inverse of the
			// factor saveAndFinish multiplies by; both cases consume the event even when no joint
			// exists.
			switch(pEvent.e()) {
			case MotionEvent.ACTION_MOVE:
				if(this.mouseJoint != null) {
					final Vector2 target = org.andengine.d.a.a.a.a.a(pEvent.b() / 32f, pEvent.c() / 32f);
					this.mouseJoint.setTarget(target);
					org.andengine.d.a.a.a.a.a(target);
				}
				return true;
			case MotionEvent.ACTION_UP:
				if(this.mouseJoint != null) {
					this.physicsWorld.a(this.mouseJoint);
					this.mouseJoint = null;
				}
				return true;
			}
		}
		return false;
	}
	
	@Override
	public void b() {
		/*place your bitmaps in the assets folder and then initialize like this*/
		org.andengine.opengl.c.a.a.b.a("gfx/");
		
		// setControl.png sits at x 0 and done.png at x 128 in the 290 by 170 atlas, which is
		// loaded only after both regions are set.
		this.textureAtlas	= new a_2(p(), 290, 170, org.andengine.opengl.c.f.b);
		
		this.setControlRegion = org.andengine.opengl.c.a.a.b.a(this.textureAtlas,	this,	"setControl.png",	0,	0);
		this.doneRegion = org.andengine.opengl.c.a.a.b.a(this.textureAtlas,	this,	"done.png",	128,	0);
		
	    this.textureAtlas.f();
	}

	@Override
	public b_2 c() {
		cA.a(new org.andengine.c.g.c());
		
		this.scene = new b_2();
		this.scene.a(new org.andengine.c.c.a.a(0.0f, 0.0f, 0.0f));
		
		this.scene.a((org.andengine.c.c.d)this);
		this.scene.a((org.andengine.c.c.c)this);
		
		// The world must exist before createWalls and createVehicles add bodies to it, and
		// createVehicles needs setControlRegion from b().
		this.physicsWorld = new org.andengine.d.a.a.e(new Vector2(0,0), true);
		
		createWalls();
		createVehicles();
		createDoneButton();
		
		this.scene.a(this.physicsWorld);
		
		return scene;
	}

	@Override
	public void a_() {
		
		
	}
	
	
	@Override
	public void b_() {
		super.b_();
	}

	@Override
	public void c_() {
		super.c_();
	}
	
	//====================================================
	// Create sprites etc methods
	//====================================================
	private void createWalls() {
		/* Make a body to apply the mouse joint to. */
	    this.mouseAnchorBody = this.physicsWorld.a(new BodyDef());
	    
		final org.andengine.opengl.d.e vertexBufferObjectManager = this.o();
		final org.andengine.c.b.d ground = new org.andengine.c.b.d(0, 478, 800, 2, vertexBufferObjectManager);
		final org.andengine.c.b.d roof = new org.andengine.c.b.d(0, 0, 800, 2, vertexBufferObjectManager);
		final org.andengine.c.b.d left = new org.andengine.c.b.d(0, 0, 2, 480, vertexBufferObjectManager);
		// leftCrop is an extra static wall at x 399 that the control bodies collide with, dividing
		// the area into left and right halves.
		final org.andengine.c.b.d leftCrop = new org.andengine.c.b.d(399, 0, 2, 480, vertexBufferObjectManager);
		final org.andengine.c.b.d right = new org.andengine.c.b.d(798, 0, 2, 480, vertexBufferObjectManager);
		
		final FixtureDef boundsFixture = org.andengine.d.a.a.d.a(0.1f, 0, 0);
		org.andengine.d.a.a.d.a(this.physicsWorld, ground, BodyType.StaticBody, boundsFixture);
		org.andengine.d.a.a.d.a(this.physicsWorld, roof, BodyType.StaticBody, boundsFixture);
		org.andengine.d.a.a.d.a(this.physicsWorld, left, BodyType.StaticBody, boundsFixture);
		org.andengine.d.a.a.d.a(this.physicsWorld, leftCrop, BodyType.StaticBody, boundsFixture);
		org.andengine.d.a.a.d.a(this.physicsWorld, right, BodyType.StaticBody, boundsFixture);
		
		
		this.scene.b((c_2)ground);
		this.scene.b((c_2)roof);
		this.scene.b((c_2)left);
		this.scene.b((c_2)leftCrop);
		this.scene.b((c_2)right);
	}
	
	private void createDoneButton() {
	    // Centers the button by halving what is left of 800; with doneRegion.b() of 128 the x is
	    // (800 - 128) / 2 = 336.
	    final float x = (800 - this.doneRegion.b()) / 2;
	    final float y = (480 - this.doneRegion.c()) / 2;
		final org.andengine.c.e.c doneSprite = new org.andengine.c.e.c(x, y, this.doneRegion, this.o());
		// The area touch handler compares x() against this "done" tag to tell the button from the
		// controls.
		doneSprite.a("done");
		this.scene.b((c_2)doneSprite);
		this.scene.a((org.andengine.c.c.e)doneSprite);
	}
	
	private void createVehicles() {
		// Must run first, as both sprites are created at firstX/firstY and secondX/secondY.
		loadSavedPositions();
		
		//First control
		this.firstSprite = new org.andengine.c.e.c(this.firstX, this.firstY, this.setControlRegion, this.o());
		// Each body is passed to its sprite's a(...), and createMouseJoint later casts that
		// sprite's x() back to Body.
		this.firstBody = org.andengine.d.a.a.d.b(physicsWorld, firstSprite, BodyType.DynamicBody, bodyFixtureDef);
		this.firstSprite.a(this.firstBody);
		this.scene.a((org.andengine.c.c.e)this.firstSprite);
		this.scene.b((c_2)this.firstSprite);
		this.physicsWorld.a(new org.andengine.d.a.a.b(this.firstSprite,this.firstBody, true, true));
		
		//Second control
		this.secondSprite = new org.andengine.c.e.c(this.secondX, this.secondY, this.setControlRegion, this.o());
		this.secondBody = org.andengine.d.a.a.d.b(physicsWorld, secondSprite, BodyType.DynamicBody, bodyFixtureDef);
		this.secondSprite.a(this.secondBody);
		this.scene.a((org.andengine.c.c.e)this.secondSprite);
		this.scene.b((c_2)this.secondSprite);
		this.physicsWorld.a(new org.andengine.d.a.a.b(this.secondSprite,this.secondBody, true, true));
	}
	
	private void saveAndFinish() {
		TraktorDatabaseHelper dB = new TraktorDatabaseHelper(this);
		// World centers are shifted by 2.067496 and scaled by 32 back to scene coordinates; a
		// center x of 5 gives (5 - 2.067496) × 32 ≈ 93.84.
		this.firstX = (this.firstBody.getWorldCenter().x - 2.067496f) * 32f;
		this.firstY = (this.firstBody.getWorldCenter().y - 2.067496f) * 32f;
		this.secondX = (this.secondBody.getWorldCenter().x - 2.067496f) * 32f;
		this.secondY = (this.secondBody.getWorldCenter().y - 2.067496f) * 32f;
		System.out.println("@#@# x1:"+firstX+" y1:"+firstY+
				" x2:"+secondX+
				" y2:"+secondY);
		
		dB.updateControls(this.firstX, this.firstY,this.secondX,this.secondY);
		dB.close();
		this.finish();
	}
	
	private void loadSavedPositions() {
		float screenTotalWidth = 800f;
		float screenTotalHeight = 480f;
		
		this.positionStore = new TraktorDatabaseHelper(this);
		
		Cursor positionCursor = this.positionStore.queryControls();
		// Reads the first row only; columns 1 to 4 give firstX, firstY, secondX and secondY, and
		// each is used only when greater than zero.
		positionCursor.moveToPosition(0);
		
		//==========
		// First
		//==========
		//X
		if(positionCursor.getFloat(1)>0){
			this.firstX = positionCursor.getFloat(1);
		}else{
			// A stored 0 or negative value falls back to defaults: the first control at x 0 and
			// 480 minus setControlRegion.c() down, the second at 800 minus setControlRegion.b()
			// across at the same height.
			this.firstX = 0;
		}
		 
		//Y
		if(positionCursor.getFloat(2)>0){
			this.firstY = positionCursor.getFloat(2);
		}else{
			this.firstY = screenTotalHeight - this.setControlRegion.c();
		}
		
		//==========
		// Second
		//==========
		//X
		if(positionCursor.getFloat(3)>0){
			this.secondX = positionCursor.getFloat(3);
		}else{
			this.secondX = screenTotalWidth - this.setControlRegion.b();
		}
		
		//Y
		if(positionCursor.getFloat(4)>0){
			this.secondY = positionCursor.getFloat(4);
		}else{
			this.secondY = screenTotalHeight - this.setControlRegion.c();
		}
		
		
		System.out.println(
				"@#@# x1:"+this.firstX+
				" y1:"+this.firstY+
				" x2:"+this.secondX+
				" y2:"+this.secondY);
		
		//Close the cursor
		positionCursor.close();
		this.positionStore.close();
	}

	//======================================
	// Mouse joint
	//======================================
	public MouseJoint createMouseJoint(final org.andengine.c.d.a pTouchSprite, final float pX, final float pY) {
		final Body body = (Body)pTouchSprite.x();

		final MouseJointDef mouseJointDef = new MouseJointDef();

		// The local touch point is offset by half of e() and d_() and divided by 32; for pX 80
		// with e() 128 the x is (80 - 64) / 32 = 0.5. The anchor body is then moved there.
		final Vector2 localPoint = org.andengine.d.a.a.a.a.a((pX - pTouchSprite.e() * 0.5f) / 32f, (pY - pTouchSprite.d_() * 0.5f) / 32f);
		this.mouseAnchorBody.setTransform(localPoint, 0);
		
		mouseJointDef.bodyA = this.mouseAnchorBody;
		mouseJointDef.bodyB = body;
		mouseJointDef.dampingRatio = 0.95f;
		mouseJointDef.frequencyHz = 30;
		// Scaling by mass gives every control the same pull per unit of mass, 200, however heavy
		// its fixture makes it.
		mouseJointDef.maxForce = (200.0f * body.getMass());
		mouseJointDef.collideConnected = true;

		// The target starts at localPoint converted from the body's local frame to world
		// coordinates.
		mouseJointDef.target.set(body.getWorldPoint(localPoint));
		org.andengine.d.a.a.a.a.a(localPoint);

		return (MouseJoint)this.physicsWorld.a(mouseJointDef);
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent,
        	org.andengine.c.c.e pTouchArea,
         	float pTouchAreaLocalX,
         	float pTouchAreaLocalY){
		final org.andengine.c.d.a touchacedSprite = (org.andengine.c.d.a)pTouchArea;
            
		if (pSceneTouchEvent.f()) {
					
			// The x() value is compared with the "done" tag from createDoneButton and, for
			// controls, cast to Body in createMouseJoint.
			if (touchacedSprite.x() == "done") {
	                saveAndFinish();
	                         
			}else{
				// A touch while a joint already exists starts no second drag.
				if(this.mouseJoint == null) {
					this.mouseJoint = createMouseJoint(touchacedSprite, pTouchAreaLocalX, pTouchAreaLocalY);
				}
			}

		} else if(pSceneTouchEvent.g()) {
			if(this.mouseJoint != null) {
				this.physicsWorld.a(mouseJoint);
	            this.mouseJoint = null;
			}
					 
			// Zeroing both bodies after release stops them where they were dropped instead of
			// letting them drift on in zero gravity.
			this.firstBody.setLinearVelocity(0,0);
			this.firstBody.setAngularVelocity(0);
			this.secondBody.setLinearVelocity(0,0);
			this.secondBody.setAngularVelocity(0);
		}else{
			return false;
		}
         	return true;
		}
	
	
	//==================
	// Ad methods
	//==================
	@Override
	protected void i() {
		
		// The frame layout adds the render view first and the ad view second, so the ad is drawn
		// over the game at the bottom center.
		FrameLayout frameLayout = new FrameLayout(this);
		FrameLayout.LayoutParams frameLayoutLayoutParams = 
				new FrameLayout.LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT,	
						ViewGroup.LayoutParams.FILL_PARENT);
		
		// Create the adView
		adView = new AdView(this, com.google.ads.g.b, "YOUR_AD_UNIT_ID");
		adView.refreshDrawableState();

		// Decide from the stored flags whether the ad is shown
		TraktorDatabaseHelper listDb = new TraktorDatabaseHelper(this);
		listDb.getNavTo();
		String isOnePlayed = listDb.getIsFree();
		String isOnePurchased = listDb.getIsW();
		listDb.close();
		// The ad is hidden when getIsW() returns "true" or getIsFree() returns "false"; any other
		// pair of values shows it.
		if(isOnePurchased.compareTo("true")==0 || isOnePlayed.compareTo("false")==0){
			adView.setVisibility(View.INVISIBLE);
		}else{
			adView.setVisibility(View.VISIBLE);
		}
		
		FrameLayout.LayoutParams adLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, 
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
		
		
		// Initiate a generic request to load it with an ad
		com.google.ads.d requestTop = new com.google.ads.d();
		requestTop.a(com.google.ads.d.a);
		requestTop.a("TEST_DEVICE_ID");
		adView.a(requestTop);
		
		
		this.cB = new RenderSurfaceView(this);
		this.cB.a(this.cA, this);
		
		FrameLayout.LayoutParams surfaceLayout = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) SimpleBaseGameActivity.t());
		frameLayout.addView(this.cB, surfaceLayout);
		
		frameLayout.addView(adView, adLayoutParams);
		this.setContentView(frameLayout, frameLayoutLayoutParams); 
	}

}
