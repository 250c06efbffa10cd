/*
 * Lays out one game level by filling the controller passed to the constructor. Wall and shelf
 * pieces go into its levelRectangles list and become static Box2D bodies. Outline polygons and
 * rope, basket and block sprites go into its scene, and digger, dozer, ball and pulley bodies go
 * into its physicsWorld. build() is the only public entry and runs the private builders in a fixed
 * order; buildRopes reads shelf fields that buildShelves assigns. Nothing here removes earlier
 * entries, so each build() call adds a fresh set of objects.
 */
package com.altara.traktordigger;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.joints.PulleyJointDef;

import org.andengine.c.c_2;
import org.json.JSONException;
import org.json.JSONObject;

public class LevelBuilder20 {

    /**
     * All output of this class goes through this controller: its scene, physicsWorld, lists and
     * texture regions. It is set once in the constructor and never replaced.
     */
    private myGameController myGameController;

	// Rectangles for the walls and shelves
	private org.andengine.c.d.a ledgeLeft;
    /**
     * Each shelf field is assigned once in buildShelves. buildRopes calls methods on ledgeLeft,
     * slantShelf and most of the others, so it would throw a NullPointerException if it ran before
     * buildShelves.
     */
    private org.andengine.c.d.a leftInnerWall;
    private org.andengine.c.d.a bottomLedge;
    private org.andengine.c.d.a shelfLowerLeft;
    private org.andengine.c.d.a shelfStub;
    private org.andengine.c.d.a slantShelf;
    
    private org.andengine.c.d.a rightSlant;
	private org.andengine.c.d.a rightSlantShort;

    private org.andengine.c.d.a rightInnerWall;
    private org.andengine.c.d.a rightWall;
    private org.andengine.c.d.a farRightWall;
    
    private org.andengine.c.d.a farRightShelf;
    private org.andengine.c.d.a topRightShelf;
    private org.andengine.c.d.a topShelf;

    private org.andengine.c.d.a yellowBasketLeft;
    private org.andengine.c.d.a yellowBasket;
    private org.andengine.c.d.a yellowBasketRight;

    private org.andengine.c.d.a lowerRightShelf;
    
    // Body factories for the dozer and the digger
    private DozerBodyFactory toggleButtons;
    /**
     * Neither factory is ready straight after construction: buildButtons calls initialize on each,
     * with the controller and two numbers, before asking it for bodies.
     */
    private DiggerBodyFactory hudButtons;

    /**
     * Fixed at 480 by 800 and used to size the four edge walls and the lower corners of the outer
     * ramp polygon. They are plain instance values and are not read from the controller.
     */
    private float CAMERA_HEIGHT = 480;
    private float CAMERA_WIDTH = 800;
    
    /**
     * Only stores the controller and creates the two factories; no scene or physics object exists
     * until build() is called.
     */
    public LevelBuilder20(myGameController theGameController)
    {
    	// Save reference to game controller
    	myGameController = theGameController;

    	// Create body factories
    	toggleButtons = new DozerBodyFactory();
    	hudButtons = new DiggerBodyFactory();
    }

    /**
     * Wraps a description and its sprite into a JSONObject that becomes a body's user data, so
     * both can be reached from the body. It is used only for the two sphere bodies in buildBalls.
     */
    private JSONObject createItemData(String theDescription, org.andengine.c.e.c theSprite)
	{
		JSONObject _data = new JSONObject();

		// A JSONException is caught and dropped, so on failure the caller still gets an object
		// with one or neither key set. Both callers pass the literal "sphere" and a freshly built
		// sprite.
		try { 
			_data.put("myDescription", theDescription);
			_data.put("mySprite", theSprite);

		} catch (JSONException e)
		{}
		

		return _data;
	}

    /**
     * The three polygons drawn here get no physics body in this method. Their x values line up
     * with pieces from buildShelves: 110 and 170 match the two inner walls, 229 is where
     * shelfLowerLeft ends, 422 matches rightSlant, 550 rightWall and 610 farRightWall.
     */
    private void buildRamps() {
    	//----------------------------------------------------
    	// Draw bounding polygons
    	//----------------------------------------------------

    	// OUTER BOUNDING RAMP

    	float[] pX1 = {
        0,
        110,
		110,
		170,
		170,
		229,
		

   		404,
        422,
        550,
        550,
        610,
        610,
		CAMERA_WIDTH - 0,
		CAMERA_WIDTH - 0,	
		0,};

        // Fifteen y values, written in step with the fifteen x values above. The 115 subtracted
        // here mirrors the 115 passed as the constructor's second argument: CAMERA_HEIGHT - 115 =
        // 365, and 365 + 115 = 480. Likewise 480 - 2 - 115 = 363, which sits 2 short, the
        // thickness used for the bottom wall.
        float[] pY1 = {
		79.000f,						
		(140.000f),						
		CAMERA_HEIGHT - 2.000f - 115,
		CAMERA_HEIGHT - 2.000f - 115,
		140.000f,
		140.000f,
		239.000f,
									
		217.000f,
		193.000f,
		CAMERA_HEIGHT - 2.000f - 115,
		CAMERA_HEIGHT - 2.000f - 115,
		115,									
		115,
		CAMERA_HEIGHT - 115,
		CAMERA_HEIGHT - 115,
		};

    	// Every polygon in this method is built with the same 0, 115 pair, the controller's
    	// polygonTexture and its vertex buffer object manager. Each is added to the scene through
    	// b with a cast to c_2.
    	org.andengine.c.b.k bounding = new org.andengine.c.b.k(0, 115, pX1, pY1, myGameController.polygonTexture, myGameController.getVertexBufferObjectManager());
    	myGameController.scene.b((c_2) bounding);

    	// UPPER SHELF POLYGON

    	float[] pX2 = {
		400,
		420,

		520,
		562,

		530,
		460  };
 
        // Two of these y values are negative (5 - 10 = -5 and 35 - 70 = -35), the smallest in this
        // method; the outer ramp's smallest is 79. The x span, 400 to 562, covers topShelf at 420
        // and topRightShelf at 516.
        float[] pY2 = {         		
		85.000f,						
		21.000f,	

        (5.000f - 10.000f),
		(35.000f - 70.000f),						
		 25.000f,					
		 85.000f};

    	org.andengine.c.b.k bounding2 = new org.andengine.c.b.k(0,115, pX2, pY2, myGameController.polygonTexture, myGameController.getVertexBufferObjectManager()); 
    	myGameController.scene.b((c_2) bounding2);


		// SMALL RAMP POLYGON
    	
    	float[] pX3 = {
		420,
        520,
        470,
		420,};
 
        // Four points spanning x 420 to 520, the same span as topShelf and lowerRightShelf, whose
        // first and third arguments are 420 and 100.
        float[] pY3 = {         		
		165.000f,
		165.000f,
		180.000f,
		185.000f,
    	};

    	org.andengine.c.b.k bounding3 = new org.andengine.c.b.k(0,115, pX3, pY3, myGameController.polygonTexture, myGameController.getVertexBufferObjectManager()); 
    	myGameController.scene.b((c_2) bounding3);
    }
    
    /**
     * Creates every wall and shelf piece, stores each in levelRectangles, and keeps the ones
     * buildRopes needs in fields. All of them then become static Box2D bodies sharing one
     * FixtureDef. Each shelf gets a call to a with three 0.3f values, and some also get b with a
     * signed value (30, -10, -45, -30 or -15).
     */
    private void buildShelves() {
    	// Creates the bounding rectangles for the shelves
      
		// DRAW WALLS THAT BOUND THE GAME FIELD
            
		// Bottom wall
        org.andengine.c.b.d bottomWall = new org.andengine.c.b.d(0, CAMERA_HEIGHT-2, CAMERA_WIDTH, 2, myGameController.getVertexBufferObjectManager());
        myGameController.levelRectangles.add(bottomWall);

		// Top wall
        org.andengine.c.b.d topWall = new org.andengine.c.b.d(0, 0, CAMERA_WIDTH, 2, myGameController.getVertexBufferObjectManager());
        myGameController.levelRectangles.add(topWall);

    	// Left wall
        org.andengine.c.b.d leftWall = new org.andengine.c.b.d(0,0, 2, CAMERA_HEIGHT, myGameController.getVertexBufferObjectManager());
        myGameController.levelRectangles.add(leftWall);

		// Right wall
        org.andengine.c.b.d rightEdgeWall = new org.andengine.c.b.d(CAMERA_WIDTH-2,0, 2, CAMERA_HEIGHT, myGameController.getVertexBufferObjectManager());
        myGameController.levelRectangles.add(rightEdgeWall);
    	
        //---------------------------------
        // DRAW SHELVES
        //---------------------------------

    	// LEFT LEDGE
    	ledgeLeft = new org.andengine.c.b.d(-8, 222, 126, 2, myGameController.getVertexBufferObjectManager());
    	myGameController.levelRectangles.add(ledgeLeft);
    	ledgeLeft.a(0.3f,0.3f,0.3f);
    	ledgeLeft.b(30);

    	// LEFT INNER WALL
        leftInnerWall = new org.andengine.c.b.d(110, 255, 2, 300, myGameController.getVertexBufferObjectManager());
        myGameController.levelRectangles.add(leftInnerWall);
        leftInnerWall.a(0.3f,0.3f,0.3f);
    	
    	// LEDGE BETWEEN THE INNER WALLS
        bottomLedge = new org.andengine.c.b.d(110, 555, 59, 2, myGameController.getVertexBufferObjectManager());
        myGameController.levelRectangles.add(bottomLedge);
        bottomLedge.a(0.3f,0.3f,0.3f);

    	// RIGHT INNER WALL
        rightInnerWall = new org.andengine.c.b.d(170, 255, 2, 300, myGameController.getVertexBufferObjectManager());
        myGameController.levelRectangles.add(rightInnerWall);
        rightInnerWall.a(0.3f,0.3f,0.3f);
        
        // Shelf from the right inner wall towards the slanted shelf
        shelfLowerLeft = new org.andengine.c.b.d(166, 254, 63, 2, myGameController.getVertexBufferObjectManager());
        myGameController.levelRectangles.add(shelfLowerLeft);
        shelfLowerLeft.a(0.3f,0.3f,0.3f);
        
        // Short stub on top of the left inner wall
        shelfStub = new org.andengine.c.b.d(110, 254, 6, 2, myGameController.getVertexBufferObjectManager());
        myGameController.levelRectangles.add(shelfStub);
        shelfStub.a(0.3f,0.3f,0.3f);
        
        // Slanted shelf
    	slantShelf = new org.andengine.c.b.d(216, 304, 200, 2, myGameController.getVertexBufferObjectManager());
    	myGameController.levelRectangles.add(slantShelf);
    	slantShelf.a(0.3f,0.3f,0.3f);
    	slantShelf.b(30);


    	// RIGHT SLANTING SHELF, RIGHT SIDE MAIN MIDDLE SHELF
        rightWall = new org.andengine.c.b.d(550, 280, 2, 200, myGameController.getVertexBufferObjectManager());
        myGameController.levelRectangles.add(rightWall);
        rightWall.a(0.3f,0.3f,0.3f);

        rightSlant = new org.andengine.c.b.d(422, 320, 130, 2, myGameController.getVertexBufferObjectManager());
        myGameController.levelRectangles.add(rightSlant);
        rightSlant.a(0.3f,0.3f,0.3f);
        rightSlant.b(-10);

        rightSlantShort = new org.andengine.c.b.d(398, 342, 30, 2, myGameController.getVertexBufferObjectManager());
        myGameController.levelRectangles.add(rightSlantShort);
        rightSlantShort.a(0.3f,0.3f,0.3f);
        rightSlantShort.b(-45);

        // FAR RIGHT SIDE
        farRightWall = new org.andengine.c.b.d(610, 230, 2, 250, myGameController.getVertexBufferObjectManager());
        myGameController.levelRectangles.add(farRightWall);
        farRightWall.a(0.3f,0.3f,0.3f);

        // farRightShelf starts at farRightWall's 610 and, with 190, ends at 800, the CAMERA_WIDTH.
        farRightShelf = new org.andengine.c.b.d(610, 230, 190, 2, myGameController.getVertexBufferObjectManager());
        myGameController.levelRectangles.add(farRightShelf);
        farRightShelf.a(0.3f,0.3f,0.3f);
        
       	// The basket is three pieces: two 2-by-22 sides at 375 and 416, given b(-30) and b(30),
       	// and a 30-long base at 382 between them (382 + 30 = 412). Only the base gets a body tag;
       	// the sides get untagged bodies.
       	yellowBasketLeft = new org.andengine.c.b.d(375, 132, 2, 22, myGameController.getVertexBufferObjectManager());
       	myGameController.levelRectangles.add(yellowBasketLeft);
       	yellowBasketLeft.a(0.3f,0.3f,0.3f);
       	yellowBasketLeft.b(-30);	
       	
       	yellowBasket = new org.andengine.c.b.d(382, 152, 30, 2, myGameController.getVertexBufferObjectManager());
       	myGameController.levelRectangles.add(yellowBasket);
       	yellowBasket.a(0.3f,0.3f,0.3f);
       	
       	yellowBasketRight = new org.andengine.c.b.d(416, 132, 2, 22, myGameController.getVertexBufferObjectManager());
       	myGameController.levelRectangles.add(yellowBasketRight);
       	yellowBasketRight.a(0.3f,0.3f,0.3f);
       	yellowBasketRight.b(30);	

       	topRightShelf = new org.andengine.c.b.d(516, 92, 50, 2, myGameController.getVertexBufferObjectManager());
       	myGameController.levelRectangles.add(topRightShelf);
       	topRightShelf.a(0.3f,0.3f,0.3f);
       	topRightShelf.b(-30);	
       	
       	topShelf = new org.andengine.c.b.d(420, 118, 100, 2, myGameController.getVertexBufferObjectManager());
       	myGameController.levelRectangles.add(topShelf);
       	topShelf.a(0.3f,0.3f,0.3f);
     	topShelf.b(-15);	
      	
    	lowerRightShelf = new org.andengine.c.b.d(420, 280, 100, 2, myGameController.getVertexBufferObjectManager());
    	myGameController.levelRectangles.add(lowerRightShelf);
    	lowerRightShelf.a(0.3f,0.3f,0.3f);

    	// Sprite on the bottom layer of the scene
		org.andengine.c.e.c dummyBody = new org.andengine.c.e.c(0, 0, myGameController.dummyTextureRegion, myGameController.getVertexBufferObjectManager());
		myGameController.levelSprites.add(dummyBody);
		myGameController.scene.a(dummyBody,0);
		// One FixtureDef, from the three-argument call with 0, 0.0f and 0.5f, is shared by every
		// static body below. Changing it changes all of them at once.
		FixtureDef myFixture = org.andengine.d.a.a.d.a(0, 0.0f, 0.5f);
    	
    	// Attach walls to Physics manager
		org.andengine.d.a.a.d.a(myGameController.physicsWorld, topWall, BodyDef.BodyType.StaticBody, myFixture);
		org.andengine.d.a.a.d.a(myGameController.physicsWorld, leftWall, BodyDef.BodyType.StaticBody, myFixture).setUserData("leftshelf");
		org.andengine.d.a.a.d.a(myGameController.physicsWorld, rightEdgeWall, BodyDef.BodyType.StaticBody, myFixture).setUserData("rightshelf");

		org.andengine.d.a.a.d.a(myGameController.physicsWorld, yellowBasket, BodyDef.BodyType.StaticBody, myFixture).setUserData("yellowbasket");

		// Attach all shelves to Physics manager
		org.andengine.d.a.a.d.a(myGameController.physicsWorld, ledgeLeft, BodyDef.BodyType.StaticBody, myFixture); 
		org.andengine.d.a.a.d.a(myGameController.physicsWorld, leftInnerWall, BodyDef.BodyType.StaticBody, myFixture);
		org.andengine.d.a.a.d.a(myGameController.physicsWorld, bottomLedge, BodyDef.BodyType.StaticBody, myFixture);
		org.andengine.d.a.a.d.a(myGameController.physicsWorld, rightInnerWall, BodyDef.BodyType.StaticBody, myFixture);		
		org.andengine.d.a.a.d.a(myGameController.physicsWorld, shelfLowerLeft, BodyDef.BodyType.StaticBody, myFixture);
		org.andengine.d.a.a.d.a(myGameController.physicsWorld, shelfStub, BodyDef.BodyType.StaticBody, myFixture);
		org.andengine.d.a.a.d.a(myGameController.physicsWorld, slantShelf, BodyDef.BodyType.StaticBody, myFixture);
		org.andengine.d.a.a.d.a(myGameController.physicsWorld, farRightWall, BodyDef.BodyType.StaticBody, myFixture);	
		org.andengine.d.a.a.d.a(myGameController.physicsWorld, farRightShelf, BodyDef.BodyType.StaticBody, myFixture);
		org.andengine.d.a.a.d.a(myGameController.physicsWorld, yellowBasketRight, BodyDef.BodyType.StaticBody, myFixture);	
		org.andengine.d.a.a.d.a(myGameController.physicsWorld, yellowBasketLeft, BodyDef.BodyType.StaticBody, myFixture);
    	org.andengine.d.a.a.d.a(myGameController.physicsWorld, lowerRightShelf, BodyDef.BodyType.StaticBody, myFixture);
    	org.andengine.d.a.a.d.a(myGameController.physicsWorld, rightWall, BodyDef.BodyType.StaticBody, myFixture);
    	org.andengine.d.a.a.d.a(myGameController.physicsWorld, rightSlant, BodyDef.BodyType.StaticBody, myFixture);	
    	org.andengine.d.a.a.d.a(myGameController.physicsWorld, rightSlantShort, BodyDef.BodyType.StaticBody, myFixture);	
    	org.andengine.d.a.a.d.a(myGameController.physicsWorld, topRightShelf, BodyDef.BodyType.StaticBody, myFixture);	
    	org.andengine.d.a.a.d.a(myGameController.physicsWorld, topShelf, BodyDef.BodyType.StaticBody, myFixture);	
    }
    
    /**
     * Adds three dynamic balls to the physics world and the scene. Their user data differs in
     * type: the yellow ball carries the String "yellowball" and the spheres a JSONObject from
     * createItemData. The static bodies carry either a String or no tag here, so code that reads
     * user data from these bodies must check its type.
     */
    private void buildBalls() {
   	    //---------------------------------------------------------------------------------------------------
   	    // Create balls
   	    //---------------------------------------------------------------------------------------------------
    	final FixtureDef FIXTURE_DEF = org.andengine.d.a.a.d.a(3, 0.1f, 0.1f);
    	final FixtureDef FIXTURE_DEF2 = org.andengine.d.a.a.d.a(3, 0.0f, 0.5f);
    	   	
    	org.andengine.c.e.c aSprite = new org.andengine.c.e.c(580, 240, myGameController.yellowBallTextureRegion, myGameController.getVertexBufferObjectManager());
    	
    	// Unlike the spheres, the yellow ball's body comes from the controller's createTractorBody
    	// rather than from d.b.
    	Body ballBody = myGameController.createTractorBody(myGameController.physicsWorld, aSprite, BodyDef.BodyType.DynamicBody, FIXTURE_DEF2);
		ballBody.setUserData("yellowball");
	    // Each sprite and its body are paired in a new org.andengine.d.a.a.b with two true flags
	    // and handed to physicsWorld.a. Only then is the sprite added to the scene with 1.
	    myGameController.physicsWorld.a(new org.andengine.d.a.a.b(aSprite, ballBody, true, true));
    	myGameController.scene.a(aSprite, 1);
    	
    	org.andengine.c.e.c ballSprite1 = new org.andengine.c.e.c(560, 240, myGameController.sphereTextureRegion, myGameController.getVertexBufferObjectManager());
    	Body ballBody1 = org.andengine.d.a.a.d.b(myGameController.physicsWorld, ballSprite1, BodyDef.BodyType.DynamicBody, FIXTURE_DEF);
    	ballBody1.setUserData(createItemData("sphere", ballSprite1));
	    myGameController.physicsWorld.a(new org.andengine.d.a.a.b(ballSprite1, ballBody1, true, true));
    	myGameController.scene.a(ballSprite1, 1);

    	org.andengine.c.e.c ballSprite2 = new org.andengine.c.e.c(570, 220, myGameController.sphereTextureRegion, myGameController.getVertexBufferObjectManager());
    	Body ballBody2 = org.andengine.d.a.a.d.b(myGameController.physicsWorld, ballSprite2, BodyDef.BodyType.DynamicBody, FIXTURE_DEF);
    	ballBody2.setUserData(createItemData("sphere", ballSprite2));
	    myGameController.physicsWorld.a(new org.andengine.d.a.a.b(ballSprite2, ballBody2, true, true));
    	myGameController.scene.a(ballSprite2, 1);
    }

    /**
     * Places rope sprites along the shelves and builds the basket sprites, all positioned from the
     * shelf fields; none of them gets a physics body here. The controller's ropeTextureRegion is
     * shared and changed in place, so each set-up call sits directly before the sprite built from
     * it.
     */
    private void buildRopes() {
		//-----------------------------------------------
    	// Create ropes
    	//-----------------------------------------------
		
    	// LEFT LEDGE
    	myGameController.ropeTextureRegion.a(ledgeLeft.e());
    	org.andengine.c.e.c ropeLeftTop = new org.andengine.c.e.c(ledgeLeft.l(), ledgeLeft.m() - 10, myGameController.ropeTextureRegion, myGameController.getVertexBufferObjectManager());		
    	myGameController.levelSprites.add(ropeLeftTop);
    	ropeLeftTop.b(ledgeLeft.n());
    	myGameController.scene.b((c_2) ropeLeftTop);
    	
    	// SLANTED MIDDLE SHELF
    	myGameController.ropeTextureRegion.a(slantShelf.e());
    	org.andengine.c.e.c ropeSlantTop = new org.andengine.c.e.c(slantShelf.l(), slantShelf.m() - 10, myGameController.ropeTextureRegion, myGameController.getVertexBufferObjectManager());		
    	myGameController.levelSprites.add(ropeSlantTop);
    	ropeSlantTop.b(slantShelf.n());
    	myGameController.scene.b((c_2) ropeSlantTop);
	
    	// SHELF BELOW SLANTED SHELF
    	myGameController.ropeTextureRegion.a(shelfLowerLeft.e());
    	// This sprite gets no b call, nor do the sprites for farRightShelf, lowerRightShelf and
    	// the basket. The slanted pieces above do get one.
    	org.andengine.c.e.c shelfLowerLeftRope = new org.andengine.c.e.c(shelfLowerLeft.l()+4, shelfLowerLeft.m() - 10, myGameController.ropeTextureRegion, myGameController.getVertexBufferObjectManager());		
    	myGameController.levelSprites.add(shelfLowerLeftRope);
    	myGameController.scene.b((c_2) shelfLowerLeftRope);

    	// RIGHT SLANTED SHELF
    	myGameController.ropeTextureRegion.a(rightSlant.e());
    	org.andengine.c.e.c chuteRope = new org.andengine.c.e.c(rightSlant.l() - 2, rightSlant.m() - 8, myGameController.ropeTextureRegion, myGameController.getVertexBufferObjectManager());		
    	myGameController.levelSprites.add(chuteRope);
    	chuteRope.b(rightSlant.n());
    	myGameController.scene.b((c_2) chuteRope);


    	myGameController.ropeTextureRegion.a(rightSlantShort.e() + 12);
    	org.andengine.c.e.c chuteRope2 = new org.andengine.c.e.c(rightSlantShort.l() - 6, rightSlantShort.m() - 6, myGameController.ropeTextureRegion, myGameController.getVertexBufferObjectManager());		
    	myGameController.levelSprites.add(chuteRope2);
    	chuteRope2.b(rightSlantShort.n());
    	myGameController.scene.b((c_2) chuteRope2);

    	// The value from c() is saved here because the following calls change the region through
    	// b, and it is put back at the end of the method. The a value is not restored and stays at
    	// 460 once the method ends.
    	float my_rotation = myGameController.ropeTextureRegion.c();
    	myGameController.ropeTextureRegion.a(rightWall.e()+30);
    	myGameController.ropeTextureRegion.b(rightWall.e()+10);
    	org.andengine.c.e.c rightWallRope = new org.andengine.c.e.c(rightWall.l() - 22, rightWall.m() + 8, myGameController.ropeTextureRegion, myGameController.getVertexBufferObjectManager());		
    	myGameController.levelSprites.add(rightWallRope);
    	// Uses the fixed -90 rather than rightWall.n().
    	rightWallRope.b(-90);
    	myGameController.scene.b((c_2) rightWallRope);

    	// farRightShelf uses its own shelfRopeTextureRegion, so the shared ropeTextureRegion is
    	// not changed by this sprite.
    	myGameController.shelfRopeTextureRegion.a(farRightShelf.e()+6);
    	org.andengine.c.e.c rightShelfRope = new org.andengine.c.e.c(farRightShelf.l(), farRightShelf.m() - 10, myGameController.shelfRopeTextureRegion, myGameController.getVertexBufferObjectManager());		
    	myGameController.levelSprites.add(rightShelfRope);
    	myGameController.scene.b((c_2) rightShelfRope);

    	myGameController.ropeTextureRegion.a(yellowBasketLeft.e()+16);
    	org.andengine.c.e.c rightBasketLeftRope = new org.andengine.c.e.c(yellowBasketLeft.l() - 14, yellowBasketLeft.m()-4, myGameController.ropeTextureRegion, myGameController.getVertexBufferObjectManager());		
    	myGameController.levelSprites.add(rightBasketLeftRope);
    	rightBasketLeftRope.b(yellowBasketLeft.n());
    	myGameController.scene.b((c_2) rightBasketLeftRope);
    	
     	// The right basket side is sized from d_() minus 10, rather than from e() like the left
     	// side.
     	myGameController.ropeTextureRegion.a(yellowBasketRight.d_()-10);
    	org.andengine.c.e.c rightBasketRightRope = new org.andengine.c.e.c(yellowBasketRight.l() - 4, yellowBasketRight.m()-6, myGameController.ropeTextureRegion, myGameController.getVertexBufferObjectManager());		
    	myGameController.levelSprites.add(rightBasketRightRope);
    	rightBasketRightRope.b(yellowBasketRight.n());
    	myGameController.scene.b((c_2) rightBasketRightRope);
    	
    	// Both top shelves set a from e() + 2 and b from d_() + 10. These are the b changes that
    	// the saved c() value undoes at the end.
    	myGameController.ropeTextureRegion.a(topRightShelf.e()+2);
    	myGameController.ropeTextureRegion.b(topRightShelf.d_()+10);
    	org.andengine.c.e.c ropeTopRight = new org.andengine.c.e.c(topRightShelf.l()-2, topRightShelf.m() - 6, myGameController.ropeTextureRegion, myGameController.getVertexBufferObjectManager());		
    	myGameController.levelSprites.add(ropeTopRight );
    	ropeTopRight.b(topRightShelf.n());
    	myGameController.scene.b((c_2) ropeTopRight);

    	myGameController.ropeTextureRegion.a(topShelf.e()+2);
    	myGameController.ropeTextureRegion.b(topShelf.d_()+10);
    	org.andengine.c.e.c ropeTopMiddle = new org.andengine.c.e.c(topShelf.l()-2, topShelf.m() - 6, myGameController.ropeTextureRegion, myGameController.getVertexBufferObjectManager());		
    	myGameController.levelSprites.add(ropeTopMiddle);
    	ropeTopMiddle.b(topShelf.n());
    	myGameController.scene.b((c_2) ropeTopMiddle);
    	

    	// RIGHT LOWER SHELF
    	myGameController.ropeTextureRegion.a(lowerRightShelf.e());
    	org.andengine.c.e.c shelfLowerRightRope = new org.andengine.c.e.c(lowerRightShelf.l(), lowerRightShelf.m() - 10, myGameController.ropeTextureRegion, myGameController.getVertexBufferObjectManager());		
    	myGameController.levelSprites.add(shelfLowerRightRope);
    	myGameController.scene.b((c_2) shelfLowerRightRope);

    	// Basket rope and sprites...
    	myGameController.basketSprite = new org.andengine.c.e.c(yellowBasket.l()-31+6, yellowBasket.m()-3-24, myGameController.basketTextureRegion, myGameController.getVertexBufferObjectManager());		
    	myGameController.levelSprites.add(myGameController.basketSprite);
    	myGameController.basketSprite.c(true);
    	myGameController.scene.b((c_2) myGameController.basketSprite);

    	// basketRope is created at x 0, with its region's a set to yellowBasket.l() - 17.
    	myGameController.basketRopeTextureRegion.a(yellowBasket.l()-31+14);
    	org.andengine.c.e.c basketRope = new org.andengine.c.e.c(0, yellowBasket.m()-3-24, myGameController.basketRopeTextureRegion, myGameController.getVertexBufferObjectManager());		
    	myGameController.levelSprites.add(basketRope);
    	myGameController.scene.b((c_2) basketRope );

    	// The back and front are also offset from yellowBasket: the back at l() - 18 and m() + 24,
    	// and the front at l() - 60 and m() - 30. The front is given c(true) like basketSprite.
    	org.andengine.c.e.c basketBack = new org.andengine.c.e.c(yellowBasket.l()-31+2+11, yellowBasket.m()-3-24+51, myGameController.basketBackTextureRegion, myGameController.getVertexBufferObjectManager());		
        myGameController.levelSprites.add(basketBack);
        myGameController.scene.b((c_2) basketBack);

    	org.andengine.c.e.c basketFront = new org.andengine.c.e.c(yellowBasket.l()-31-29, yellowBasket.m()-3-24-3, myGameController.basketFrontTextureRegion, myGameController.getVertexBufferObjectManager());		
        myGameController.levelSprites.add(basketFront);
        basketFront.c(true);
        myGameController.scene.b((c_2) basketFront);
    	
    	// The fixed 460 and (0, 194) do not depend on any shelf. 194 is 79 + 115, the first
    	// outer-ramp y plus the polygon's second constructor argument.
    	myGameController.ropeTextureRegion.a(460);
    	org.andengine.c.e.c ledgeUpLower = new org.andengine.c.e.c(0, 194,myGameController.ropeTextureRegion, myGameController.getVertexBufferObjectManager());		
    	myGameController.levelSprites.add(ledgeUpLower );
    	ledgeUpLower.d(true);
    	myGameController.scene.b((c_2) ledgeUpLower);

    	// Reset
    	myGameController.ropeTextureRegion.b(my_rotation);
    }

    /**
     * Creates the digger from hudButtons and the dozer from toggleButtons and stores their bodies
     * in the controller's fields. Each factory's initialize must run before its create calls.
     */
    private void buildButtons() {
	    //-----------------------------------------------------
	    // Build the digger
	    //-----------------------------------------------------
	      	  	  
	  hudButtons.initialize(myGameController,470, 260);
	  
	  // Create digger bodies
	  myGameController.diggerBody = hudButtons.createDiggerBody();
	  myGameController.vehicleBody = myGameController.diggerBody;
		
	  // leftWheelBody holds the digger's upper arm and rightWheelBody its lower arm.
	  myGameController.leftWheelBody = hudButtons.createUpperArm();
	  myGameController.leftWheelBody = myGameController.leftWheelBody;

	  myGameController.rightWheelBody = hudButtons.createLowerArm();
	  myGameController.rightWheelBody = myGameController.rightWheelBody;

	  myGameController.shovelBody = hudButtons.createShovelBody();
	  myGameController.steerBody = myGameController.shovelBody;

	  //--------------------------------------------------------------
	  // Build the dozer
	  //--------------------------------------------------------------

	  toggleButtons.initialize(myGameController, 300, 270);

	  myGameController.dozerBody = toggleButtons.createDozerBody();
	  myGameController.shovelArm = toggleButtons.createShovelArm(false);

    }
    
    /**
     * Sets isTutorialPending and then builds the level. buildShelves comes first because
     * buildRopes places its sprites from the shelf fields, and the pulley comes last. Nothing is
     * cleared first, so a second call adds duplicate walls, bodies and sprites to the controller.
     */
    public void build()
    {	    
    	myGameController.isTutorialPending = true;
    	
	    //-----------------------------------------------------------------------------------------------------
		// PHYSICS AND SPRITES FOR ELEMENTS IN GAME
	    //-----------------------------------------------------------------------------------------------------

    	buildShelves();
    	buildRamps();
    	buildButtons();
    	buildBalls();
    	buildRopes();
       	buildPulley();
    }

    /**
     * Builds two dynamic blocks joined by a pulley, using Box2D types directly rather than the d
     * calls used elsewhere. The left block is a 1.76 by 1.76 square at density 1, giving mass
     * 3.0976. The right block is 1.76 by 3.88 at density 0.5, giving mass 3.4144, so it is the
     * heavier of the two by mass even before its two small fixtures are added.
     */
    void buildPulley()
	{
		// -----------------------------------------------------------------------------------------------
		// PULLEY CONSTRAINT
		// -----------------------------------------------------------------------------------------------
		
		// create platform one
		BodyDef bd2 = new BodyDef();
		FixtureDef fd2 = new FixtureDef();
			
		bd2.type = BodyDef.BodyType.DynamicBody;
		bd2.position.x = 4.375f;
		bd2.position.y = 9.5625f;
		
		// Create block on left hanging from the pulley
		Body p2 = myGameController.physicsWorld.a(bd2);		
		fd2.density = 1f;
		PolygonShape ps2 = new PolygonShape();
		ps2.set(new Vector2[]{
				new Vector2(-0.88f, 0.88f),
				new Vector2(-0.88f, -0.88f),
				new Vector2(0.88f, -0.88f),
				new Vector2(0.88f, 0.88f)});
		fd2.shape = ps2;
		p2.createFixture(fd2);	
		ps2.dispose();
		
		// Create sprite at the body centre and attach to body
		Vector2 worldCenter = p2.getWorldCenter();
		// The sprite is placed at the body's world centre values as they are, without scaling. For
		// the square, that centre is its position (4.375, 9.5625), because the shape is centred on
		// the body origin.
		org.andengine.c.e.c ps = new org.andengine.c.e.c(worldCenter.x, worldCenter.y, myGameController.pulleyBlockTextureRegion, myGameController.getVertexBufferObjectManager());
		myGameController.pulleySprites.add(ps);
		myGameController.physicsWorld.a(new org.andengine.d.a.a.b(ps, p2, true, true));
		myGameController.scene.b((c_2) ps);
				
		// create platform two
		BodyDef bd3 = new BodyDef();		
		FixtureDef fd3 = new FixtureDef();
		
		bd3.type = BodyDef.BodyType.DynamicBody;
		bd3.position.x = 18.125f;
		bd3.position.y = 9.5625f;
		
		// Create lighter (density) block on right hanging from the pulley
		Body p3 = myGameController.physicsWorld.a(bd3);		
		fd3.density = 0.5f;
		PolygonShape ps3 = new PolygonShape();
		// The top edge at 3.0 instead of 0.88 makes this shape 3.88 tall and moves its centroid to
		// (3.0 - 0.88) / 2 = 1.06 in local y. p3's world centre is therefore (18.125, 10.6225).
		ps3.set(new Vector2[]{new Vector2(-0.88f, 3.0f),
				new Vector2(-0.88f, -0.88f),
				new Vector2(0.88f, -0.88f),
				new Vector2(0.88f, 3.0f)});
		fd3.shape = ps3;
		p3.createFixture(fd3);	
		ps3.dispose();
		
		// Create sprite at the body centre and attach to body
		Vector2 worldCenter1 = p3.getWorldCenter();
		org.andengine.c.e.c ps1 = new org.andengine.c.e.c(worldCenter1.x, worldCenter1.y, myGameController.pulleyBlockTextureRegion, myGameController.getVertexBufferObjectManager());
		myGameController.pulleySprites.add(ps1);
		myGameController.physicsWorld.a(new org.andengine.d.a.a.b(ps1, p3, true, true));
		myGameController.scene.b((c_2) ps1);
				
		// Join the two platforms; the ground anchors sit above the body centres
		PulleyJointDef pullyDef = new PulleyJointDef();		
		Vector2 groundAnchorA = new Vector2(p2.getWorldCenter());
		Vector2 groundAnchorB = new Vector2(p3.getWorldCenter());
		
		Vector2 groundAnchorUpA = new Vector2(groundAnchorA.x, groundAnchorA.y - 9.375f);
		Vector2 groundAnchorUpB = new Vector2(groundAnchorB.x, groundAnchorB.y - 9.375f);

		pullyDef.initialize(p2, p3, groundAnchorUpA, groundAnchorUpB, groundAnchorA, groundAnchorB, 1f);
		
		// The joint is added to the controller's levelJoints list.
		Joint pullyJoint = myGameController.physicsWorld.a(pullyDef);
		myGameController.levelJoints.add(pullyJoint);
		                       
		// add fixture 1 (left part of bucket)
		fd2.density = 0.1f;
		PolygonShape trap1 = new PolygonShape();		
		trap1.set(new Vector2[]{new Vector2(-0.88f, -0.88f),
					new Vector2(-0.88f, -1.2f),
					new Vector2(0.0f, -0.88f)});			
		fd2.shape = trap1;			
		p3.createFixture(fd2);
		trap1.dispose();
			
		// Add fixture 2 (right part of bucket)
		fd2.density = 0.1f;
		PolygonShape trap2 = new PolygonShape();
		trap2.set(new Vector2[]{new Vector2(0.0f, -0.88f),
				new Vector2(0.88f, -1.2f),
				new Vector2(0.88f, -0.88f)});						
		fd2.shape = trap2;
		p3.createFixture(fd2);
		trap2.dispose();

    }
}
