/*
 * Builds one level by creating sprites, static and dynamic Box2D bodies, and a pulley joint, and
 * storing them in the shared collections and fields of the myGameController passed to the
 * constructor. The only way to run it is build(), which calls the private helpers in a fixed
 * order. Later helpers read fields that earlier ones assign: the platform and basket fields set in
 * addWallsAndPlatforms are read by addTargetSprites and addBasketSprites. Results are handed back
 * by writing game fields such as primaryBody1, secondaryBody1, basketSprite, primaryScene and the
 * digger bodies, and by adding to game.rectangles, game.sprites, game.pulleySprites, game.joints,
 * game.scene and game.physicsWorld.
 */
package com.altara.traktordigger;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.joints.PulleyJointDef;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state between builds apart from the level objects it assigned last, so calling build()
 * a second time would create a second full set of objects in the same game collections.
 */
public class TraktorLevelBuilder {

	
	// Level Components	
	private org.andengine.c.d.a basketSlantRight;
	/**
	 * These level objects are assigned in addWallsAndPlatforms. They stay null until it runs, and
	 * addTargetSprites and addBasketSprites dereference several of them.
	 */
	private org.andengine.c.d.a yellowBasket;
	private org.andengine.c.d.a basketHook;
	private org.andengine.c.d.a smallLedge1;
	private org.andengine.c.d.a smallLedge2;
	private org.andengine.c.d.a platformLeft;
	private org.andengine.c.d.a platformSmall;
	private org.andengine.c.d.a platformTop;
	private org.andengine.c.d.a slantA;
	private org.andengine.c.d.a slantB;
	private org.andengine.c.d.a slantC;
	private org.andengine.c.d.a slantD;
	private org.andengine.c.d.a slantE;
	private org.andengine.c.d.a slantF;
	private org.andengine.c.d.a slantG;
	private org.andengine.c.d.a slantH;
	private org.andengine.c.d.a slantI;
	private org.andengine.c.d.a slantJ;
	private org.andengine.c.d.a chute;
	private org.andengine.c.d.a topRail;
	private org.andengine.c.d.a rail2;
	private org.andengine.c.d.a diagonal;
	private org.andengine.c.d.a floorLeft;
	private org.andengine.c.d.a funnelLeft;
	private org.andengine.c.d.a funnelRight;
	private org.andengine.c.d.a floorRight;
	private org.andengine.c.d.a divider;
	
	/**
	 * Used only by initTextures, which initializes it with the game before asking it for the
	 * digger bodies.
	 */
	private DiggerBodyFactory textures = new DiggerBodyFactory();
	
	private BlockFactory levelConfig = new BlockFactory();
	

	/**
	 * Every helper dereferences this reference, so a null game makes build() throw a
	 * NullPointerException on its first step.
	 */
	private myGameController game;	// reference to the calling game instance
	
	/** Default height of the screen in world units. */
	private float screenHeight=  480;

	/** Default width of the screen in world units. */
	private float screenWidth = 800;

	// x,y position of the blue sensor
	private int blueSensorX=  540;
	/**
	 * Read only by addSensors, which places the blue sensor sprite here and its label 30 to the
	 * left and 14 above.
	 */
	private int blueSensorY = 155;

	// x,y position of the purple sensor
	private int pulleyX = 360;
	/**
	 * Despite the comment above, these also place secondaryBody1 at (pulleyX-10, pulleyY). The
	 * purple sensor sits 56 above that point, at 360,570, and its label sits at 330,556.
	 */
	private int pulleyY = 626;
	
	
	/**
	 * Set a reference to the calling game activity.
	 * @param gamepassed
	 */
	public TraktorLevelBuilder(myGameController gamepassed){
		// Only stores the reference; nothing is created until build() is called.
		this.game = gamepassed;
	}
	
	
	/**
	 * Helper function to create a map which contains important
	 * attributes of a physics object. These data are stored in the User Data section of the
	 * physics body.
	 * @param description A short description such as "babysphere".
	 * @param some_sprite Reference to the sprite associated with this physics object.
	 */
	private JSONObject createUserData( String description, org.andengine.c.e.c some_sprite ){
		// Each baby sphere body gets one of these objects, so code holding only the body can reach
		// both a text tag and the sprite drawn for it.
		JSONObject myUserData = new JSONObject(); 
		
		try {
			myUserData.put( "myDescription", description );
			// If either put throws a JSONException, the exception is dropped and the object is
			// returned with whatever keys were already stored.
			myUserData.put( "mySprite", some_sprite );
		} catch (JSONException e) {
		}
		
		
		return myUserData;
	}

	
	

	
	/**
	 * Add the curved ramps/surfaces to the level.
	 */
	private void addRamps(){
		//
		// Main ramp across the level (x and y coordinates in separate arrays)
		//
		float BigOrangeRampVerticies[] = {
				0f, 260f, 260f, 286f, 230f, 320f, 320f, 381f, 381f, 398f, 415f, 415f,
				490f, 490f, 664f, 688f, screenWidth-0f, screenWidth-0f, 0f };
		// x values sit in the array above and y values in this one, matched by index; both arrays
		// hold 19 values. Here screenHeight - 1 - 2*57.5 is 480 - 1 - 115 = 364, and the last two
		// entries are 365.
		float mainRampBottomVerticies[] = {
				85f, 85f, 125f, 155f, 215f, 303f, screenHeight - 1 - 2*57.5f, screenHeight - 1 - 2*57.5f, 293f,
				281f, 293f, screenHeight - 1 - 2*57.5f, screenHeight - 1 - 2*57.5f, 85f, 85f, 105f, 105f, screenHeight - 2*57.5f,
				screenHeight - 2*57.5f };
		
		// The ramp pieces in this method are only added to game.scene; no physics body is created
		// for them here.
		org.andengine.c.b.k BigOrangeRampBottom =  new org.andengine.c.b.k( 0, 115f, BigOrangeRampVerticies, mainRampBottomVerticies, game.rampTextureRegion, game.getVertexBufferObjectManager() );
		game.scene.b(BigOrangeRampBottom);
		
	
		
		//
		// Second ramp piece
		//
		float BigOrangeRampVerticies2[] = { 280f, 300f, 300f, 346f, 310f, 280f };
		// Six x values pair with these six y values. The third piece below uses five of each, and
		// the pairing must keep equal lengths.
		float mainRampBottomVerticies2[] = { 85, 85, 125, 155, 155, 125};
		org.andengine.c.b.k BigOrangeRampBottom2 =  new org.andengine.c.b.k(0 , 115f, BigOrangeRampVerticies2, mainRampBottomVerticies2, game.rampTextureRegion, game.getVertexBufferObjectManager() );
		game.scene.b(BigOrangeRampBottom2);
				
		
		//
		// Third ramp piece
		//
		float BigPartOrangeRampVerticies3[] = { 320f, 413f, 413f, 360f, 320f };
		float mainRampBottomVerticies3[] = { 85, 85, 125, 141, 119};
		org.andengine.c.b.k BigOrangeRampBottom3 =  new org.andengine.c.b.k( 0, 115f, BigPartOrangeRampVerticies3, mainRampBottomVerticies3, game.rampTextureRegion, game.getVertexBufferObjectManager() );
		game.scene.b(BigOrangeRampBottom3);		

		
	}


	
	/**
	 * Add the walls and platforms of the background.
	 */
	private void addWallsAndPlatforms(){
		// The four borders are each 2 units thick along the edges of the screenWidth by
		// screenHeight area, for example bottom spans y 478 to 480. Only top, leftWall and
		// rightWall receive bodies at the end of this method.
		org.andengine.c.b.d bottom = new org.andengine.c.b.d( 0, (float) (screenHeight - 2), (float)screenWidth, (float)2.0, game.getVertexBufferObjectManager() );
		game.rectangles.add(bottom);
		org.andengine.c.b.d top = new org.andengine.c.b.d( 0, 0, (float)screenWidth, (float)2.0, game.getVertexBufferObjectManager() );
		game.rectangles.add(top);
		org.andengine.c.b.d leftWall = new org.andengine.c.b.d( 0, 0, (float)2.0, (float)screenHeight, game.getVertexBufferObjectManager() );
		game.rectangles.add(leftWall);
		org.andengine.c.b.d rightWall = new org.andengine.c.b.d( (float)(screenWidth-2), 0, (float)2.0, (float)screenHeight, game.getVertexBufferObjectManager() );
		game.rectangles.add(rightWall);

	
		// Left-most small platform
		platformLeft = new org.andengine.c.b.d( 0, 200, 260, 2.0f, game.getVertexBufferObjectManager() );
		// Each object is constructed and added to game.rectangles first. Its physics body is made
		// only at the end of the method, after all the b(...) calls below, so each body is built
		// from the object as it stands after those calls.
		game.rectangles.add(platformLeft);
		
		// Four small slants below small left-most platform
		slantA = new org.andengine.c.b.d( 240, 220, 40, 2.0f, game.getVertexBufferObjectManager() );		
		game.rectangles.add(slantA);
		// The slants use b(...) values of 90, 45, 30 and -45. Because each body comes from the
		// object's state at creation time, a b(...) call moved below the body-creation block would
		// affect only the visible object.
		slantA.b(90.0f);
		slantB = new org.andengine.c.b.d( (float)252.0, (float)252.0, 40, 2.0f, game.getVertexBufferObjectManager() );		
		game.rectangles.add(slantB);
		slantB.b(45.0f);
		slantC = new org.andengine.c.b.d( 262, 218, 36, 2.0f, game.getVertexBufferObjectManager() );
		game.rectangles.add(slantC);
		slantC.b(90.0f);
		slantD = new org.andengine.c.b.d( 272, 248, 40, 2.0f, game.getVertexBufferObjectManager() );
		game.rectangles.add(slantD);
		slantD.b(45.0f);
	
		// Platform above pit
		platformSmall = new org.andengine.c.b.d( 280, 200, (float) 20.0, (float)2.0, game.getVertexBufferObjectManager() );
		game.rectangles.add(platformSmall);

		// Slants below pit (Phase I)
		slantE = new org.andengine.c.b.d(280, 220, 40, 2.0f, game.getVertexBufferObjectManager() );
		game.rectangles.add(slantE);
		slantE.b(90.0f);

		// Second slant in Phase I
		slantF = new org.andengine.c.b.d(296, 252, 52, 2.0f, game.getVertexBufferObjectManager() );
		game.rectangles.add(slantF);
		slantF.b(30.0f);
		
		// Phase I, vertical segment
		slantG = new org.andengine.c.b.d(305, 215, 30, 2.0f, game.getVertexBufferObjectManager() );
		game.rectangles.add(slantG);
		slantG.b(90.0f);

		// Phase I, Slant B
		slantH = new org.andengine.c.b.d(316, 240, 40, 2.0f, game.getVertexBufferObjectManager() );
		game.rectangles.add(slantH);
		slantH.b(30.0f);
		
		// Platform at top right
		platformTop = new org.andengine.c.b.d( 320, 200, 93, 2.0f, game.getVertexBufferObjectManager() );
		game.rectangles.add(platformTop);
		
		// Phase II, vertical segment
		slantI = new org.andengine.c.b.d(395, 220, 40, 2.0f, game.getVertexBufferObjectManager() );
		game.rectangles.add(slantI);
		slantI.b(90.0f);

		// Phase II, Slant B
		slantJ = new org.andengine.c.b.d(381, 254, 40, 2.0f, game.getVertexBufferObjectManager() );
		game.rectangles.add(slantJ);
		slantJ.b(-45.0f);
	
		
		// Tilted path between blue ramp exit and yellow bucket
		chute = new org.andengine.c.b.d( 355, 335, 270, 2.0f,  game.getVertexBufferObjectManager() );
		game.rectangles.add(chute);
		chute.b(90.0f);
		

		
		// top rail
		topRail = new org.andengine.c.b.d( 492, 200, 174, 2.0f,  game.getVertexBufferObjectManager() );
		game.rectangles.add(topRail);
		// chute and rail 2
		basketSlantRight = new org.andengine.c.b.d( 676, 196, 2.0f, 30, game.getVertexBufferObjectManager() );
		game.rectangles.add(basketSlantRight);
		basketSlantRight.b(-45.0f);
		

		// yellow bucket below
		yellowBasket = new org.andengine.c.b.d( 688, 220, 30, 2.0f, game.getVertexBufferObjectManager() );
		game.rectangles.add(yellowBasket);



		// basket stop
		basketHook = new org.andengine.c.b.d( 722, 200, 2.0f, 22, game.getVertexBufferObjectManager() );		
		game.rectangles.add(basketHook);
		basketHook.b(30.0f);

		// rail 2 mostly
		rail2 = new org.andengine.c.b.d( 730, 200, 68, 2.0f, game.getVertexBufferObjectManager() );
		game.rectangles.add(rail2);
		
		// Diagonal platform
		diagonal = new org.andengine.c.b.d( 268, 398, 60, 2.0f, game.getVertexBufferObjectManager() );
		game.rectangles.add(diagonal);
		diagonal.b(45.0f);
		
		// long platform turned 90 deg
		floorLeft = new org.andengine.c.b.d( -179, 918, 1000, 2.0f, game.getVertexBufferObjectManager() );
		game.rectangles.add(floorLeft);
		floorLeft.b(90.0f);
		
		// small ledge
		smallLedge1 = new org.andengine.c.b.d( 320, 420, 6, 2.0f, game.getVertexBufferObjectManager() );
		game.rectangles.add(smallLedge1);

		// small ledge on rail 1
		smallLedge2 = new org.andengine.c.b.d( 484, 200, 6, 2.0f, game.getVertexBufferObjectManager() );
		game.rectangles.add(smallLedge2);

		
		// Left funnel
		funnelLeft = new org.andengine.c.b.d( 378, 398, 24, 2.0f, game.getVertexBufferObjectManager() );
		game.rectangles.add(funnelLeft);
		funnelLeft.b(-45.0f);

		// Right funnel
		funnelRight = new org.andengine.c.b.d( 394, 398, 24, 2.0f, game.getVertexBufferObjectManager() );
		game.rectangles.add(funnelRight);
		funnelRight.b(45.0f);

				
		// Platform under right funnel
		floorRight = new org.andengine.c.b.d( -119, 908, 1000, 2.0f, game.getVertexBufferObjectManager() );
		game.rectangles.add(floorRight);
		floorRight.b(90.0f);
		
		// Vertical divider below the funnels
		divider = new org.andengine.c.b.d( 365, 458, 100, 2.0f, game.getVertexBufferObjectManager() );
		game.rectangles.add(divider);
		divider.b(90.0f);
		
		
		// Add the platform to the physics world as a static physics object.
		FixtureDef PLATFORM_FIXTURE_DEF = org.andengine.d.a.a.d.a( 0.0f, 0.0f, 0.5f);
		// The paddle is created at 0,0 and only moved into place by setTransform afterwards. The
		// angle is Math.toRadians(0), which is 0.
		game.primaryBody1X = 452;
		game.primaryBody1Y = 244;
		game.primaryBody1Angle = (float) Math.toRadians(0.0f);	
		game.paddleTextureRegion.a(74f);
		org.andengine.c.e.a myRotatingPaddle = new org.andengine.c.e.a( 0, 0, game.paddleTextureRegion, game.getVertexBufferObjectManager() );
		game.primaryBody1 = org.andengine.d.a.a.d.a(game.physicsWorld, myRotatingPaddle, BodyType.StaticBody, PLATFORM_FIXTURE_DEF);
		myRotatingPaddle.b(0.0f);
		myRotatingPaddle.a(100L);
		game.scene.b(myRotatingPaddle);
		// The sprite and its body are paired and registered with the physics world before
		// setTransform, so the pairing exists when the body is moved.
		game.physicsWorld.a(new org.andengine.d.a.a.b(myRotatingPaddle, game.primaryBody1, true, false));
		// The stored position is divided by 32 to get body coordinates. The x value 452 matches
		// the counterweight body in addPulleyCrane, whose x of 14.125 times 32 is 452.
		game.primaryBody1.setTransform(game.primaryBody1X / 32, game.primaryBody1Y / 32, game.primaryBody1Angle);
						
		// The platform's body x becomes (360 - 10) / 32.0 = 10.9375, the same x the first pulley
		// body gets in addPulleyCrane, and its y becomes 626 / 32.0 = 19.5625.
		game.secondaryBody1X = pulleyX-10;
		game.secondaryBody1Y = pulleyY;
		game.secondaryBody1Angle = (float) Math.toRadians(0.0f);	
		// Add the pulley platform to the physics world as a static physics object.
		game.pulleyPlatformTextureRegion.a(50f);
		org.andengine.c.e.a myPulleyPlatform = new org.andengine.c.e.a( 0, 0, game.pulleyPlatformTextureRegion, game.getVertexBufferObjectManager() );
		game.secondaryBody1 = org.andengine.d.a.a.d.a(game.physicsWorld, myPulleyPlatform, BodyType.StaticBody, PLATFORM_FIXTURE_DEF);
		myPulleyPlatform.b(0.0f);
		myPulleyPlatform.a(100L);
		game.scene.b(myPulleyPlatform);
		game.physicsWorld.a(new org.andengine.d.a.a.b(myPulleyPlatform, game.secondaryBody1, true, false));
		// Dividing by 32.0f forces float division, so 10.9375 and 19.5625 keep their fractions.
		game.secondaryBody1.setTransform(game.secondaryBody1X / 32.0f, game.secondaryBody1Y / 32.0f, game.secondaryBody1Angle);
				
		// Background sprite on the lowest layer
		org.andengine.c.e.c p;
		// The background sprite is added with game.scene.a(p, 0), unlike most sprites here, which
		// use game.scene.b(p).
		p = new org.andengine.c.e.c( 00f, 00.0f, game.backgroundTextureRegion, game.getVertexBufferObjectManager() );
		game.sprites.add(p);
		game.scene.a(p,0);

		// Every border, platform, slant, rail and ledge body below uses this one fixture
		// definition, and all of them are static bodies.
		FixtureDef TZ = org.andengine.d.a.a.d.a(0.0f, 0.0f, 0.5f);

		// The bottom object created above is never given a body here; top is, but without user
		// data.
		org.andengine.d.a.a.d.a(game.physicsWorld, top, BodyType.StaticBody, TZ);

		// These three bodies are tagged with plain strings. Baby spheres instead carry a
		// JSONObject, so code that reads user data sees both types.
		org.andengine.d.a.a.d.a(game.physicsWorld, leftWall, BodyType.StaticBody, TZ).setUserData("leftwall");
		org.andengine.d.a.a.d.a(game.physicsWorld, rightWall, BodyType.StaticBody, TZ).setUserData("rightwall");
		org.andengine.d.a.a.d.a(game.physicsWorld, yellowBasket, BodyType.StaticBody, TZ).setUserData("yellowbasket");
		org.andengine.d.a.a.d.a(game.physicsWorld, platformLeft, BodyType.StaticBody, TZ);

		org.andengine.d.a.a.d.a(game.physicsWorld, platformSmall, BodyType.StaticBody, TZ);
		org.andengine.d.a.a.d.a(game.physicsWorld, platformTop, BodyType.StaticBody, TZ);
		org.andengine.d.a.a.d.a(game.physicsWorld, slantA, BodyType.StaticBody, TZ);
		org.andengine.d.a.a.d.a(game.physicsWorld, slantB, BodyType.StaticBody, TZ);
		org.andengine.d.a.a.d.a(game.physicsWorld, slantC, BodyType.StaticBody, TZ);
		org.andengine.d.a.a.d.a(game.physicsWorld, slantD, BodyType.StaticBody, TZ);
		org.andengine.d.a.a.d.a(game.physicsWorld, slantE, BodyType.StaticBody, TZ);
		org.andengine.d.a.a.d.a(game.physicsWorld, slantF, BodyType.StaticBody, TZ);
		org.andengine.d.a.a.d.a(game.physicsWorld, slantG, BodyType.StaticBody, TZ);
		org.andengine.d.a.a.d.a(game.physicsWorld, slantH, BodyType.StaticBody, TZ);
		org.andengine.d.a.a.d.a(game.physicsWorld, slantI, BodyType.StaticBody, TZ);
		org.andengine.d.a.a.d.a(game.physicsWorld, slantJ, BodyType.StaticBody, TZ);
		org.andengine.d.a.a.d.a(game.physicsWorld, chute, BodyType.StaticBody, TZ);
		org.andengine.d.a.a.d.a(game.physicsWorld, diagonal, BodyType.StaticBody, TZ);
		org.andengine.d.a.a.d.a(game.physicsWorld, floorLeft, BodyType.StaticBody, TZ);
		org.andengine.d.a.a.d.a(game.physicsWorld, funnelLeft, BodyType.StaticBody, TZ);
		org.andengine.d.a.a.d.a(game.physicsWorld, funnelRight, BodyType.StaticBody, TZ);
		org.andengine.d.a.a.d.a(game.physicsWorld, floorRight, BodyType.StaticBody, TZ);
		org.andengine.d.a.a.d.a(game.physicsWorld, divider, BodyType.StaticBody, TZ);
		org.andengine.d.a.a.d.a(game.physicsWorld, basketHook, BodyType.StaticBody, TZ); 
		org.andengine.d.a.a.d.a(game.physicsWorld, basketSlantRight, BodyType.StaticBody, TZ); 
		org.andengine.d.a.a.d.a(game.physicsWorld, topRail, BodyType.StaticBody, TZ); 
		org.andengine.d.a.a.d.a(game.physicsWorld, rail2, BodyType.StaticBody, TZ); 
		
		org.andengine.d.a.a.d.a(game.physicsWorld, smallLedge1, BodyType.StaticBody, TZ);
		org.andengine.d.a.a.d.a(game.physicsWorld, smallLedge2, BodyType.StaticBody, TZ);
	
	}

	
	
	
	/**
	 * Add hints/target sprites at key pipes/surfaces.
	 */
	private void addTargetSprites(){
		org.andengine.c.e.c p;
		// The same targetTextureRegion is shared by all four hint sprites, so each sprite is built
		// right after the a(...) call made with its own platform's e() value. Reordering these
		// pairs would give a sprite the wrong platform's value.
		game.targetTextureRegion.a(platformLeft.e());
		// Each hint sprite sits at its platform's l() and 10 less than its m(). Calling this
		// before addWallsAndPlatforms would hit null fields.
		p = new org.andengine.c.e.c( platformLeft.l(), platformLeft.m()-10, game.targetTextureRegion, game.getVertexBufferObjectManager() ); 
		game.sprites.add(p);
		game.scene.b(p);
		game.targetTextureRegion.a(platformSmall.e());
		p = new org.andengine.c.e.c( platformSmall.l(), platformSmall.m()-10, game.targetTextureRegion, game.getVertexBufferObjectManager() ); 
		game.sprites.add(p);
		game.scene.b(p);
		game.targetTextureRegion.a(platformTop.e());
		p = new org.andengine.c.e.c( platformTop.l(), platformTop.m()-10, game.targetTextureRegion, game.getVertexBufferObjectManager() ); 
		game.sprites.add(p);
		game.scene.b(p);
		// For the top rail, the value passed is 8 more than e() and the x is 4 less than l(),
		// unlike the three platforms above.
		game.targetTextureRegion.a( topRail.e()+8 );
		p = new org.andengine.c.e.c( topRail.l()-4, topRail.m()-10, game.targetTextureRegion, game.getVertexBufferObjectManager() ); 
		game.sprites.add(p);
		game.scene.b(p);
		// This marker is placed at the fixed point 488,221 rather than derived from smallLedge2 at
		// 484,200. Unlike the others, it receives a c(true) call before being added to the scene.
		p = new org.andengine.c.e.c( 483+5, 221, game.ledgeMarkerTextureRegion, game.getVertexBufferObjectManager() ); 
		game.sprites.add(p);
		p.c(true);
		game.scene.b(p);
		
	}

	
	/**
	 * Add the baskets to the level.
	 */
	private void addBasketSprites(){
		
		// Every basket image in this method is placed relative to one origin: yellowBasket.l() -
		// 35 and yellowBasket.m() - 25. Moving yellowBasket in addWallsAndPlatforms therefore
		// moves the whole group.
		game.basketSprite = new org.andengine.c.e.c( yellowBasket.l()-35, yellowBasket.m()-25, game.basketTextureRegion, game.getVertexBufferObjectManager() ); 
		game.sprites.add(game.basketSprite);
		game.scene.b(game.basketSprite);
		
		
		// Now we draw some basket images around the basket.
		
		// bucket
		
		game.truckBgTexture.a(100f);
		// The truck background sits 70 to the right of the basket origin at the same height, after
		// its region receives a(100f).
		org.andengine.c.e.c p = new org.andengine.c.e.c(yellowBasket.l()-35 + 70.0f, yellowBasket.m()-25 - 0.0f, game.truckBgTexture, game.getVertexBufferObjectManager() );
		
		game.sprites.add(p);
		game.scene.b(p);
		
		// floor
		p = new org.andengine.c.e.c(yellowBasket.l()-35 - 10.0f, yellowBasket.m()-25 + 51.0f,  game.basketFloorTextureRegion, game.getVertexBufferObjectManager() );
		game.sprites.add(p);
		game.scene.b(p);
		
		p = new org.andengine.c.e.c(yellowBasket.l()-35 - 6.0f, yellowBasket.m()-25 - 3.0f,  game.basketRimTextureRegion, game.getVertexBufferObjectManager() );
		game.sprites.add(p);
		game.scene.b(p);
		
				
	}
	
	
	/**
	 * Add the yellow ball.
	 */
	private void addYellowBall(){	
		
		FixtureDef CROSSOVER_FIXTURE_DEF = org.andengine.d.a.a.d.a( 1, 0.00f, 0.1f );
	
		
		// Built from three arguments, 3, 0 and 0.5, and used for the yellow ball's body. The
		// CROSSOVER definition above is never passed anywhere.
		FixtureDef myDef = org.andengine.d.a.a.d.a(3, .0f, 0.5f );

		// The ball's body comes from game.createBallBody, not from the org.andengine.d.a.a.d calls
		// used elsewhere.
		org.andengine.c.e.c yellowBasketSphere = new org.andengine.c.e.c( 640, 170, game.yellowBallTextureRegion, game.getVertexBufferObjectManager() ); 
		Body myTempBody = game.createBallBody(game.physicsWorld, yellowBasketSphere, BodyType.DynamicBody, myDef);
		// Box2D's setTransform takes the angle in radians, so this sets 10 radians while placing
		// the body origin at its current world centre.
		myTempBody.setTransform( myTempBody.getWorldCenter(), 10);  // rotate the yellow ball
		// Tagged with a plain string, like the walls, rather than with createUserData.
		myTempBody.setUserData("yellowball");
		game.physicsWorld.a(new org.andengine.d.a.a.b(yellowBasketSphere, myTempBody, true, true));
		
		// The ball is added at layer 1 through scene.a, the same call and layer the baby spheres
		// use.
		game.scene.a(yellowBasketSphere,1);

		
	}
	
	
	/**
	 * Create the digger and its arm bodies.
	 */
	private void initTextures(){
		
		// The factory receives the game and the values 230 and 180 before any create call. Each
		// resulting body is stored on a game field for other code to use.
		textures.initialize( game,  230,  180);
		game.diggerBody = textures.createDiggerBody();
		game.leftWheelBody = textures.createUpperArm();
		game.rightWheelBody = textures.createLowerArm();
		game.shovelBody = textures.createShovelBody();
		
	}

	
	/**
	 * Add baby spheres at key places in the level
	 */
	private void addBabySpheres(){		

		// One fixture definition, built from 1, 0 and 0.1, is shared by all fifteen spheres.
		FixtureDef myDef = org.andengine.d.a.a.d.a( 1, 0.0f, 0.1f );


		org.andengine.c.e.c p;
		Body myTempBody;

		
		// first row, far left
		p = new org.andengine.c.e.c( 415, 186, game.babySphereTextureRegion, game.getVertexBufferObjectManager() ); 
		// Every sphere follows the same five steps: add the sprite to game.sprites, create a
		// dynamic body with d.b, register the sprite and body pairing, attach the JSON user data,
		// and add the sprite at layer 1. The rows are spaced 15 apart in x and 12 apart in y.
		game.sprites.add(p);
		// Spheres get their bodies from d.b, while the static level pieces use d.a.
		myTempBody = org.andengine.d.a.a.d.b(game.physicsWorld, p, BodyType.DynamicBody, myDef);
		game.physicsWorld.a(new org.andengine.d.a.a.b(p, myTempBody, true, true));
		// A new JSONObject is made for each sphere, so each body points to its own sprite even
		// though p is reused.
		myTempBody.setUserData(createUserData( "babysphere", p ));
		game.scene.a(p,1);
	
		
		// first row, 2nd from left
		p = new org.andengine.c.e.c( 430, 186, game.babySphereTextureRegion, game.getVertexBufferObjectManager() ); 
		game.sprites.add(p);
		myTempBody = org.andengine.d.a.a.d.b(game.physicsWorld, p, BodyType.DynamicBody, myDef);
		game.physicsWorld.a(new org.andengine.d.a.a.b(p, myTempBody, true, true));
		myTempBody.setUserData(createUserData( "babysphere", p ));
		game.scene.a(p,1);

		
		// higher up
		p = new org.andengine.c.e.c( 455, 146, game.babySphereTextureRegion, game.getVertexBufferObjectManager() ); 
		game.sprites.add(p);
		myTempBody = org.andengine.d.a.a.d.b(game.physicsWorld, p, BodyType.DynamicBody, myDef);
		game.physicsWorld.a(new org.andengine.d.a.a.b(p, myTempBody, true, true));
		myTempBody.setUserData(createUserData( "babysphere", p ));
		game.scene.a(p,1);

		// first row, 2nd from right
		p = new org.andengine.c.e.c( 460,   186, game.babySphereTextureRegion, game.getVertexBufferObjectManager() ); 
		game.sprites.add(p);
		myTempBody = org.andengine.d.a.a.d.b(game.physicsWorld, p, BodyType.DynamicBody, myDef);
		game.physicsWorld.a(new org.andengine.d.a.a.b(p, myTempBody, true, true));
		myTempBody.setUserData(createUserData( "babysphere", p ));
		game.scene.a(p,1);

		// first row, far right
		p = new org.andengine.c.e.c( 475,   186, game.babySphereTextureRegion, game.getVertexBufferObjectManager() ); 
		game.sprites.add(p);
		myTempBody = org.andengine.d.a.a.d.b(game.physicsWorld, p, BodyType.DynamicBody, myDef);
		game.physicsWorld.a(new org.andengine.d.a.a.b(p, myTempBody, true, true));
		myTempBody.setUserData(createUserData( "babysphere", p ));
		game.scene.a(p,1);


		// second row of baby spheres; 5 new
		// far left (2nd row)
		p = new org.andengine.c.e.c( 415,   198, game.babySphereTextureRegion, game.getVertexBufferObjectManager() ); 
		game.sprites.add(p);
		myTempBody = org.andengine.d.a.a.d.b(game.physicsWorld, p, BodyType.DynamicBody, myDef);
		game.physicsWorld.a(new org.andengine.d.a.a.b(p, myTempBody, true, true));
		myTempBody.setUserData(createUserData( "babysphere", p ));
		game.scene.a(p,1);

		// 2nd from left (2nd row)
		p = new org.andengine.c.e.c( 430,   198, game.babySphereTextureRegion, game.getVertexBufferObjectManager() ); 
		game.sprites.add(p);
		myTempBody = org.andengine.d.a.a.d.b(game.physicsWorld, p, BodyType.DynamicBody, myDef);
		game.physicsWorld.a(new org.andengine.d.a.a.b(p, myTempBody, true, true));
		myTempBody.setUserData(createUserData( "babysphere", p ));
		game.scene.a(p,1);

		// 3rd from left (2nd row)
		p = new org.andengine.c.e.c( 445,   198, game.babySphereTextureRegion, game.getVertexBufferObjectManager() ); 
		game.sprites.add(p);
		myTempBody = org.andengine.d.a.a.d.b(game.physicsWorld, p, BodyType.DynamicBody, myDef);
		game.physicsWorld.a(new org.andengine.d.a.a.b(p, myTempBody, true, true));
		myTempBody.setUserData(createUserData( "babysphere", p ));
		game.scene.a(p,1);

		// 2nd from right (2nd row)
		p = new org.andengine.c.e.c( 460,   198, game.babySphereTextureRegion, game.getVertexBufferObjectManager() ); 
		game.sprites.add(p);
		myTempBody = org.andengine.d.a.a.d.b(game.physicsWorld, p, BodyType.DynamicBody, myDef);
		game.physicsWorld.a(new org.andengine.d.a.a.b(p, myTempBody, true, true));
		myTempBody.setUserData(createUserData( "babysphere", p ));
		game.scene.a(p,1);


		// far right (2nd row)
		p = new org.andengine.c.e.c( 475,   198, game.babySphereTextureRegion, game.getVertexBufferObjectManager() ); 
		game.sprites.add(p);
		myTempBody = org.andengine.d.a.a.d.b(game.physicsWorld, p, BodyType.DynamicBody, myDef);
		game.physicsWorld.a(new org.andengine.d.a.a.b(p, myTempBody, true, true));
		myTempBody.setUserData(createUserData( "babysphere", p ));
		game.scene.a(p,1);

		
		// third row
		p = new org.andengine.c.e.c( 415,   210, game.babySphereTextureRegion, game.getVertexBufferObjectManager() ); 
		game.sprites.add(p);
		myTempBody = org.andengine.d.a.a.d.b(game.physicsWorld, p, BodyType.DynamicBody, myDef);
		game.physicsWorld.a(new org.andengine.d.a.a.b(p, myTempBody, true, true));
		myTempBody.setUserData(createUserData( "babysphere", p ));
		game.scene.a(p,1);


		// 2nd from left (3rd row)
		p = new org.andengine.c.e.c( 430,   210, game.babySphereTextureRegion, game.getVertexBufferObjectManager() ); 
		game.sprites.add(p);
		myTempBody = org.andengine.d.a.a.d.b(game.physicsWorld, p, BodyType.DynamicBody, myDef);
		game.physicsWorld.a(new org.andengine.d.a.a.b(p, myTempBody, true, true));
		myTempBody.setUserData(createUserData( "babysphere", p ));
		game.scene.a(p,1);


		// 3rd from left (3rd row)
		p = new org.andengine.c.e.c( 445,   210, game.babySphereTextureRegion, game.getVertexBufferObjectManager() ); 
		game.sprites.add(p);
		myTempBody = org.andengine.d.a.a.d.b(game.physicsWorld, p, BodyType.DynamicBody, myDef);
		game.physicsWorld.a(new org.andengine.d.a.a.b(p, myTempBody, true, true));
		myTempBody.setUserData(createUserData( "babysphere", p ));
		game.scene.a(p,1);


		// 2nd from right (3rd row)
		p = new org.andengine.c.e.c( 460,   210, game.babySphereTextureRegion, game.getVertexBufferObjectManager() ); 
		game.sprites.add(p);
		myTempBody = org.andengine.d.a.a.d.b(game.physicsWorld, p, BodyType.DynamicBody, myDef);
		game.physicsWorld.a(new org.andengine.d.a.a.b(p, myTempBody, true, true));
		myTempBody.setUserData(createUserData( "babysphere", p ));
		game.scene.a(p,1);


		// far right (3rd row)
		p = new org.andengine.c.e.c( 475,   210, game.babySphereTextureRegion, game.getVertexBufferObjectManager() ); 
		game.sprites.add(p);
		myTempBody = org.andengine.d.a.a.d.b(game.physicsWorld, p, BodyType.DynamicBody, myDef);
		game.physicsWorld.a(new org.andengine.d.a.a.b(p, myTempBody, true, true));
		myTempBody.setUserData(createUserData( "babysphere", p ));
		game.scene.a(p,1);


	}

	
	/**
	 * Add the walls, balls, baskets, etc. to the level.
	 */
	public void build(){
		

		// Must run before addTargetSprites and addBasketSprites, which read the platform, rail and
		// yellowBasket fields it assigns.
		addWallsAndPlatforms();

		addRamps();
		
		// The digger bodies are created after the walls and before the balls and spheres, so every
		// later helper runs with game.diggerBody and the arm bodies already set.
		initTextures();

		addYellowBall();
		
		addBabySpheres();

		addSensors();
		
		
		addTargetSprites();
		
		addBasketSprites();
		
		// The pulley is added last; it reads no fields set by the other helpers.
		addPulleyCrane();
	
	}

	
	/**
	 * Add the pulley spinner crane, a part of the game mechanism.
	 */
	void addPulleyCrane(){
			
		//
		// Create a counter weight and pulley linkage
		//
		BodyDef myBodyDef = new BodyDef();
		FixtureDef part_fix = new FixtureDef();
		myBodyDef.type = BodyType.DynamicBody;
		// 10.9375 times 32 is 350, which matches secondaryBody1X (pulleyX - 10), and 14.0625 times
		// 32 is 450.
		myBodyDef.position.x = 10.9375f;
		myBodyDef.position.y = 14.0625f;
		Body partBody = game.physicsWorld.a( myBodyDef );
		part_fix.density = 1.0f;
		PolygonShape myPolygon = new PolygonShape();
		// A 1.76 by 1.76 square centred on the body. At density 1, its mass is 1.76 * 1.76 =
		// 3.0976.
		myPolygon.set( new Vector2[]{
				new com.badlogic.gdx.math.Vector2(  -0.88f,  0.88f ),
				new com.badlogic.gdx.math.Vector2(   -0.88f, -0.88f ),
				new com.badlogic.gdx.math.Vector2(   0.88f, -0.88f ),
				new com.badlogic.gdx.math.Vector2(   0.88f, 0.88f )    });
		part_fix.shape = myPolygon;
		partBody.createFixture( part_fix);
		// The fixture keeps its own copy of the shape, so the native PolygonShape can be disposed
		// right after createFixture; the same applies to the second shape.
		myPolygon.dispose();
		Vector2 part_vector = partBody.getWorldCenter();
		// The sprite is created at the body's world centre in body units, and the registered
		// pairing then drives it. This sprite is also kept in game.pulleyPartSprite.
		org.andengine.c.e.c myPart = new org.andengine.c.e.c( part_vector.x, part_vector.y, game.pulleyPartTextureRegion, game.getVertexBufferObjectManager() );
		game.pulleySprites.add( myPart );
		game.pulleyPartSprite = myPart;
		game.physicsWorld.a(new org.andengine.d.a.a.b(myPart, partBody, true, true));
		game.scene.b(myPart);
	
		
		// Counterweight
		myBodyDef = new BodyDef();
		myBodyDef.type = BodyType.DynamicBody;
		// 14.125 times 32 is 452, the same x as primaryBody1X.
		myBodyDef.position.x = 14.125f;
		myBodyDef.position.y = 14.0625f;
		Body wheelBody = game.physicsWorld.a( myBodyDef );
		// part_fix is reused, so its density and shape must both be replaced before the second
		// createFixture.
		part_fix.density = 0.36f;
		myPolygon = new PolygonShape();
		// The box spans x from -1.1 to 1.1 and y from -0.88 to 4.0. Its centroid is therefore 1.56
		// from the body origin in y, so getWorldCenter gives (14.125, 15.6225). Its mass is 0.36 *
		// 2.2 * 4.88, about 3.87.
		myPolygon.set( new Vector2[]{
				new com.badlogic.gdx.math.Vector2(  -1.1f,  4.0f ),
				new com.badlogic.gdx.math.Vector2(   -1.1f, -0.88f ),
				new com.badlogic.gdx.math.Vector2(   1.1f, -0.88f ),
				new com.badlogic.gdx.math.Vector2(   1.1f, 4.0f )    });
		
		part_fix.shape = myPolygon;
		wheelBody.createFixture( part_fix);
		myPolygon.dispose();
		Vector2 part_vector2 = wheelBody.getWorldCenter();
		// The sprite's y adds 200 to the body's world centre y, unlike the first part's sprite,
		// which uses the centre unchanged.
		org.andengine.c.e.c myWheel = new org.andengine.c.e.c( part_vector2.x, 200+part_vector2.y, game.counterweightTextureRegion, game.getVertexBufferObjectManager() );
		game.pulleySprites.add( myWheel );
		game.physicsWorld.a(new org.andengine.d.a.a.b(myWheel, wheelBody, true, true));
		game.scene.b(myWheel);


		
		
		// Finally, join the two bodies with a pulley joint.
		PulleyJointDef pulleyJointDef = new PulleyJointDef();
		// These are copied because libGDX's getWorldCenter returns a vector the body reuses, and
		// the pulley joint definition needs both centres held at the same time.
		Vector2 v1 = new Vector2( partBody.getWorldCenter() ); // anchor point for part
		Vector2 v2 = new Vector2( wheelBody.getWorldCenter() ); // wheel anchor point

		// Each ground anchor sits 300/32 = 9.375 below its body's centre in y, and the ratio is 1.
		// Box2D therefore keeps lengthA + lengthB at 9.375 + 9.375 = 18.75, so as one body moves
		// away from its ground anchor, the other moves toward its own.
		pulleyJointDef.initialize(
			partBody,
			wheelBody,
			new Vector2( v1.x, v1.y - 300f/32.0f ),
			new Vector2( v2.x, v2.y - 300f/32.0f),
			v1,
			v2,
			1);
		Joint myTempJoint = game.physicsWorld.a(pulleyJointDef);
		// The joint is kept in game.joints along with the other joints the game holds.
		game.joints.add( myTempJoint );

	
	}
	
	
	/**
	 * Add the two sensors to the level.
	 */
	void addSensors(){
	
		//
		// add blue sensor
		//
		game.primaryScene = new org.andengine.c.e.c(blueSensorX, blueSensorY, game.blueSensorTextureRegion, game.getVertexBufferObjectManager());
		// The sensors here are sprites only; this method creates no bodies for them. The blue one
		// is stored in game.primaryScene and given the string "blue sensor" through a(...) before
		// being added at layer 2.
		game.sprites.add(game.primaryScene);
		game.primaryScene.a("blue sensor");
		game.scene.a(game.primaryScene,2);

		// add blue sensor label
		org.andengine.c.e.c p = new org.andengine.c.e.c( blueSensorX-30, blueSensorY-14, game.blueSensorLabelTextureRegion, game.getVertexBufferObjectManager() );
		game.sprites.add(p);
		game.scene.b(p);

		//
		// Add purple sensor 
		//
		game.secondaryScene = new org.andengine.c.e.c( pulleyX, pulleyY-56, game.purpleSensorTextureRegion, game.getVertexBufferObjectManager() );
		// The purple sensor is placed from the pulley coordinates, at 360,570, and stored in
		// game.secondaryScene. Its label goes 30 left and 14 above it, at 330,556.
		game.sprites.add(game.secondaryScene);
		game.secondaryScene.a("Purple sensor");
		game.scene.a(game.secondaryScene,2);
	
		// add purple sensor label
		p = new org.andengine.c.e.c( pulleyX-30, pulleyY-56-14, game.purpleSensorLabelTextureRegion, game.getVertexBufferObjectManager() );
		game.sprites.add(p);
		game.scene.b(p);


		
	}


}
