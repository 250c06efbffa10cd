/*
 * Builds one fixed playfield into the shared myGameController: wall strips backed by static Box2D
 * bodies, a textured terrain outline, a dynamic ball, digger parts from DiggerBodyFactory, sprites
 * lined up on the walls, a lever-and-comb mechanism joined by a gear joint, and five spinning
 * kinematic bodies. Nearly all results go into collections and the physics world on the game
 * object (wallRectangles, levelSprites, physicsSprites, joints, spinnerBody fields), so this class
 * keeps little state of its own. build() is the only public entry point and sets the call order.
 * createLevelSprites reads the wall fields that createStaticWalls assigns, so walls must come
 * first. createTractor places its bodies by Box2D coordinates instead of deriving them from sprite
 * pixels.
 */
package com.altara.traktordigger;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.joints.GearJointDef;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJointDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

import org.andengine.c.c_2;

/**
 * Nothing is created until build() runs; the constructor only sets up the two factories and the
 * fixed frame size.
 */
public class LevelBuilder18
{
	private myGameController game;
	private DiggerBodyFactory assetLoader;
	private BlockFactory anchorHelper;
	
	private float screenWidth, screenHeight;
	
	private Body tractorBody;
	/**
	 * These wall strips are kept as fields because createLevelSprites reads their l(), m(), e()
	 * and n() values to place the matching sprites.
	 */
	private org.andengine.c.d.a leftRamp, leftPlatform, rightPlatform, basketRampLeft, basketRampRight, 
								basketRimLeft, basketRimRight, yellowBasketEdge;
	
		
	/**
	 * The frame size is fixed at 800 by 480 instead of being read from the device, and every pixel
	 * coordinate in this class is laid out for that frame.
	 */
	public LevelBuilder18(myGameController game)
	{
		this.assetLoader = new DiggerBodyFactory();
		this.anchorHelper = new BlockFactory();
		this.screenHeight = 480.0f;
		this.screenWidth = 800.0f;
		this.game = game;
	}
	
	
	private void createTerrain()
	{
		// The two arrays are parallel, 11 entries each, so a point has to be added or removed at
		// the same index in both; for example, index 2 pairs x 310 with y 364 (480 - 1 - 115).
		float[] xvalues = { 0, 310, 
							310, 630, 
							630, 660, 
							670, 710, 
							screenWidth-0, screenWidth-0, 0 };
		
		float[] yvalues = { 295, 295, 
							screenHeight-1-115, screenHeight-1-115, 
							225, 225, 
							255, 255, 
							185, screenHeight-115, screenHeight-115 };  

		org.andengine.c.b.k terrain = new org.andengine.c.b.k(0, 115, xvalues, yvalues, game.terrainTextureRegion, game.getVertexBufferObjectManager());
		game.scene.b((c_2)terrain); 

	}
	
	private void createStaticWalls()
	{
		// This strip sits at y 580 (480 + 100), outside the 480-high frame, and it is the body
		// tagged "theground" further down.
		org.andengine.c.b.d groundRect = new org.andengine.c.b.d(0, screenHeight + 100, screenWidth, 2, game.getVertexBufferObjectManager()); 
		game.wallRectangles.add(groundRect);  

		org.andengine.c.b.d bottomRect = new org.andengine.c.b.d(0, 0, screenWidth, 2, game.getVertexBufferObjectManager());  
		game.wallRectangles.add(bottomRect); 
		
		org.andengine.c.b.d leftRect = new org.andengine.c.b.d(0, 0, 2, screenHeight, game.getVertexBufferObjectManager()); 
		game.wallRectangles.add(leftRect);  
		// It starts at x 798 (800 - 2), so the 2-wide strip ends exactly at the right edge of the
		// frame.
		org.andengine.c.b.d rightRect = new org.andengine.c.b.d(screenWidth-2, 0, 2, screenHeight, game.getVertexBufferObjectManager()); 
		game.wallRectangles.add(rightRect);  
 
		leftRamp = new org.andengine.c.b.d(0, 410, 310, 2, game.getVertexBufferObjectManager());  
		game.wallRectangles.add(leftRamp); 
		leftPlatform = new org.andengine.c.b.d(260, 460, 100, 2, game.getVertexBufferObjectManager()); 
		game.wallRectangles.add(leftPlatform);
		leftPlatform.b(90);
		rightPlatform = new org.andengine.c.b.d(554, 398, 150, 2, game.getVertexBufferObjectManager()); 
		game.wallRectangles.add(rightPlatform);
		rightPlatform.b(90);
		basketRampLeft = new org.andengine.c.b.d(624, 330, 46, 2, game.getVertexBufferObjectManager());  
		game.wallRectangles.add(basketRampLeft);
		basketRampLeft.b(30);
		basketRimLeft = new org.andengine.c.b.d(662, 350, 22, 2, game.getVertexBufferObjectManager());  
		game.wallRectangles.add(basketRimLeft);
		basketRimLeft.b(60);
		yellowBasketEdge = new org.andengine.c.b.d(678, 360, 30, 2, game.getVertexBufferObjectManager());  
		game.wallRectangles.add(yellowBasketEdge);
		basketRimRight = new org.andengine.c.b.d(702, 350, 22, 2, game.getVertexBufferObjectManager());  
		game.wallRectangles.add(basketRimRight);
		basketRimRight.b(-60);
		basketRampRight = new org.andengine.c.b.d(712, 314, 102, 2, game.getVertexBufferObjectManager());  
		game.wallRectangles.add(basketRampRight);
		basketRampRight.b(-30);
		
		org.andengine.c.e.c cannonSprite = new org.andengine.c.e.c(0, 0, game.backgroundTextureRegion, game.getVertexBufferObjectManager());
		game.levelSprites.add(cannonSprite);
		game.scene.a(cannonSprite, 0);
		
		
		// One FixtureDef is shared by every static body below, so changing its three values
		// changes all of the walls at once.
		FixtureDef box2dFixtureDef = org.andengine.d.a.a.d.a(0.0f, 0.0f, 0.5f);  
		Body groundBody = org.andengine.d.a.a.d.a(this.game.physicsWorld, groundRect, BodyType.StaticBody,  box2dFixtureDef);
		// The string tags let code that holds only a Body tell the ground and the yellowBasketEdge
		// body apart from the other static strips.
		groundBody.setUserData("theground");
		  
		org.andengine.d.a.a.d.a(this.game.physicsWorld, leftRect, BodyType.StaticBody,  box2dFixtureDef); 
		org.andengine.d.a.a.d.a(this.game.physicsWorld, rightRect, BodyType.StaticBody,  box2dFixtureDef); 
		org.andengine.d.a.a.d.a(this.game.physicsWorld, leftRamp, BodyType.StaticBody,  box2dFixtureDef); 
		org.andengine.d.a.a.d.a(this.game.physicsWorld, leftPlatform, BodyType.StaticBody,  box2dFixtureDef);  
		org.andengine.d.a.a.d.a(this.game.physicsWorld, rightPlatform, BodyType.StaticBody,  box2dFixtureDef);  
		org.andengine.d.a.a.d.a(this.game.physicsWorld, basketRampLeft, BodyType.StaticBody,  box2dFixtureDef); 
		org.andengine.d.a.a.d.a(this.game.physicsWorld, basketRimRight, BodyType.StaticBody,  box2dFixtureDef);
		org.andengine.d.a.a.d.a(this.game.physicsWorld, basketRimLeft, BodyType.StaticBody,  box2dFixtureDef);
		Body basketBody = org.andengine.d.a.a.d.a(this.game.physicsWorld, yellowBasketEdge, BodyType.StaticBody,  box2dFixtureDef);
		basketBody.setUserData("yellowbasket");
		org.andengine.d.a.a.d.a(this.game.physicsWorld, basketRampRight, BodyType.StaticBody,  box2dFixtureDef); 
	}
	
	private void createYellowBall()
	{
		FixtureDef box2dFixtureDef = org.andengine.d.a.a.d.a(3.0f, 0.0f, 0.5f);   
		org.andengine.c.e.c ballSprite = new org.andengine.c.e.c(470, 10, game.yellowBallTextureRegion, game.getVertexBufferObjectManager()); 
		// The ball is built through game.createTractorBody, not the factory used for the walls,
		// and is tagged "yellowball" to match the "yellowbasket" tag. Its start x of 470 falls
		// between the spinners at 467 and 517 that createWheels places at y 100.
		Body ball = game.createTractorBody(game.physicsWorld, ballSprite, BodyType.DynamicBody, box2dFixtureDef); 
		ball.setUserData("yellowball");
		game.physicsWorld.a(new org.andengine.d.a.a.b(ballSprite, ball, true, true));
		game.scene.a(ballSprite, 1);
	}

	 
	 
	/**
	 * Each sprite's position comes from a wall's l() and m() plus fixed pixel offsets, so moving a
	 * wall in createStaticWalls moves its sprite too. If this ran before createStaticWalls, the
	 * wall fields would still be null.
	 */
	private void createLevelSprites()
	{  
		
		game.platformTextureRegion.a(leftPlatform.e());
		org.andengine.c.e.c leftPlatformSprite = new org.andengine.c.e.c(leftPlatform.l()-6, leftPlatform.m(), game.platformTextureRegion, game.getVertexBufferObjectManager()); 
		game.levelSprites.add(leftPlatformSprite);	
		leftPlatformSprite.b(90);  
		game.scene.b((c_2)leftPlatformSprite);
		
		game.platformTextureRegion.a(rightPlatform.e());
		org.andengine.c.e.c rightPlatformSprite = new org.andengine.c.e.c(rightPlatform.l()+6, rightPlatform.m(), game.platformTextureRegion, game.getVertexBufferObjectManager()); 
		game.levelSprites.add(rightPlatformSprite);	
		rightPlatformSprite.d(true);
		rightPlatformSprite.b(90);   
		game.scene.b((c_2)rightPlatformSprite);
		 
		
		
		// Only this strip passes e() + 8 and shifts x by -4; the other ramp sprites use e() and x
		// unchanged.
		game.rampStripTextureRegion.a(leftRamp.e() + 8);
		org.andengine.c.e.c leftRampSprite = new org.andengine.c.e.c(leftRamp.l()-4, leftRamp.m()-12, game.rampStripTextureRegion, game.getVertexBufferObjectManager()); 
		game.levelSprites.add(leftRampSprite);	 
		game.scene.b((c_2)leftRampSprite);	
		
		game.rampStripTextureRegion.a(basketRampLeft.e());
		org.andengine.c.e.c basketRampLeftSprite = new org.andengine.c.e.c(basketRampLeft.l(), basketRampLeft.m()-12, game.rampStripTextureRegion, game.getVertexBufferObjectManager()); 
		game.levelSprites.add(basketRampLeftSprite);	 
		basketRampLeftSprite.b(basketRampLeft.n());	 
		game.scene.b((c_2)basketRampLeftSprite); 
		
		game.rampStripTextureRegion.a(basketRampRight.e());
		org.andengine.c.e.c basketRampRightSprite = new org.andengine.c.e.c(basketRampRight.l(), basketRampRight.m()-12, game.rampStripTextureRegion, game.getVertexBufferObjectManager()); 
		game.levelSprites.add(basketRampRightSprite);	 
		basketRampRightSprite.b(basketRampRight.n());	 
		game.scene.b((c_2)basketRampRightSprite); 
		
		// All four basket pieces share the anchor (l() - 30, m() - 23) taken from
		// yellowBasketEdge. For example, the right piece adds 70 to x, and the lower piece takes
		// 10 from x and adds 51 to y. The main piece is also stored on game.basketSprite, so other
		// code can reach it.
		game.basketSprite = new org.andengine.c.e.c(yellowBasketEdge.l()-30, yellowBasketEdge.m()-23, game.basketTextureRegion, game.getVertexBufferObjectManager()); 
		game.levelSprites.add(game.basketSprite);
		game.scene.b((c_2)game.basketSprite);   
		
		game.basketRightTextureRegion.a(250.0f);
		org.andengine.c.e.c basketSpriteRight = new org.andengine.c.e.c(yellowBasketEdge.l()-30+70, yellowBasketEdge.m()-23-0, game.basketRightTextureRegion, game.getVertexBufferObjectManager());  
		game.levelSprites.add(basketSpriteRight);
		game.scene.b((c_2)basketSpriteRight);
		 
		org.andengine.c.e.c basketSpriteLower = new org.andengine.c.e.c(yellowBasketEdge.l()-30-10, yellowBasketEdge.m()-23+51, game.basketLowerTextureRegion, game.getVertexBufferObjectManager());  
		game.levelSprites.add(basketSpriteLower);
		game.scene.b((c_2)basketSpriteLower);
		org.andengine.c.e.c basketSpriteLeft = new org.andengine.c.e.c(yellowBasketEdge.l()-30-6, yellowBasketEdge.m()-23-3, game.basketLeftTextureRegion, game.getVertexBufferObjectManager());  
		game.levelSprites.add(basketSpriteLeft);
		game.scene.b((c_2)basketSpriteLeft);		
	}
	

	/**
	 * No texture work happens here. The factory is first initialized with the game and (250, 390),
	 * and then its digger, upper arm, lower arm and shovel bodies are stored on game fields in
	 * that order. The upper and lower arm bodies go into leftWheelBody and rightWheelBody.
	 */
	private void loadTextures()
	{
		assetLoader.initialize(game, 250, 390);

		this.game.diggerBody = assetLoader.createDiggerBody();
		this.game.leftWheelBody = assetLoader.createUpperArm();
		this.game.rightWheelBody = assetLoader.createLowerArm();
		this.game.shovelBody = assetLoader.createShovelBody();
		
	} 
	
	/**
	 * Five identical spinners sit 50 px apart at x 417, 467, 517, 567 and 617, all at y 100. Being
	 * kinematic, they are not moved by forces or collisions, so each keeps turning at 5 rad/s
	 * until code that holds game.spinnerBody1 to 5 changes it.
	 */
	private void createWheels()
	{
		FixtureDef box2dFixtureDef = org.andengine.d.a.a.d.a(1.0f, 0.0f, 1.0f);  

		org.andengine.c.e.c wheel1Sprite = new org.andengine.c.e.c(417, 100, game.wheelTextureRegion, game.getVertexBufferObjectManager());	
		game.spinnerBody1 = org.andengine.d.a.a.d.b(this.game.physicsWorld, wheel1Sprite, BodyType.KinematicBody, box2dFixtureDef);
		game.spinnerBody1.setAngularVelocity(5);	
		game.physicsWorld.a(new org.andengine.d.a.a.b(wheel1Sprite, game.spinnerBody1, true, true));	 
		game.scene.a(wheel1Sprite, 1);
		org.andengine.c.e.c wheel2Sprite = new org.andengine.c.e.c(467, 100, game.wheelTextureRegion, game.getVertexBufferObjectManager());	
		game.spinnerBody2 = org.andengine.d.a.a.d.b(this.game.physicsWorld, wheel2Sprite, BodyType.KinematicBody, box2dFixtureDef);
		game.spinnerBody2.setAngularVelocity(5);	
		game.physicsWorld.a(new org.andengine.d.a.a.b(wheel2Sprite, game.spinnerBody2, true, true));	 
		game.scene.a(wheel2Sprite, 1);
		org.andengine.c.e.c wheel3Sprite = new org.andengine.c.e.c(517, 100, game.wheelTextureRegion, game.getVertexBufferObjectManager());	
		game.spinnerBody3 = org.andengine.d.a.a.d.b(this.game.physicsWorld, wheel3Sprite, BodyType.KinematicBody, box2dFixtureDef);
		game.spinnerBody3.setAngularVelocity(5);	
		game.physicsWorld.a(new org.andengine.d.a.a.b(wheel3Sprite, game.spinnerBody3, true, true));	 
		game.scene.a(wheel3Sprite, 1);
		org.andengine.c.e.c wheel4Sprite = new org.andengine.c.e.c(567, 100, game.wheelTextureRegion, game.getVertexBufferObjectManager());	
		game.spinnerBody4 = org.andengine.d.a.a.d.b(this.game.physicsWorld, wheel4Sprite, BodyType.KinematicBody, box2dFixtureDef);
		game.spinnerBody4.setAngularVelocity(5);	
		game.physicsWorld.a(new org.andengine.d.a.a.b(wheel4Sprite, game.spinnerBody4, true, true));	 
		game.scene.a(wheel4Sprite, 1);
		org.andengine.c.e.c wheel5Sprite = new org.andengine.c.e.c(617, 100, game.wheelTextureRegion, game.getVertexBufferObjectManager());	
		game.spinnerBody5 = org.andengine.d.a.a.d.b(this.game.physicsWorld, wheel5Sprite, BodyType.KinematicBody, box2dFixtureDef);
		game.spinnerBody5.setAngularVelocity(5);	
		game.physicsWorld.a(new org.andengine.d.a.a.b(wheel5Sprite, game.spinnerBody5, true, true));	 
		game.scene.a(wheel5Sprite, 1);
		
	}

	 
	
	/**
	 * The order matters: walls must exist before createLevelSprites reads them, and createTractor
	 * adds its three joints to game.joints in a fixed order: revolute, prismatic, gear.
	 */
	public void build()
	{   
		createStaticWalls();
		createTerrain();
		createYellowBall();
		loadTextures(); 
		createLevelSprites(); 
		createTractor();
		createWheels(); 
	}
 
	
	/**
	 * Builds a pivoting cross (body1) whose rotation is tied to the vertical slide of a
	 * four-pronged comb (body3) through a gear joint. One BodyDef and one FixtureDef are reused
	 * for every body. Each block therefore resets type, position and density, and anything it does
	 * not reset, such as friction, carries over from the defaults.
	 */
	void createTractor()
    { 
            // body definition
            BodyDef bd = new BodyDef();   
            FixtureDef fd = new FixtureDef();   
            
            
            
            // body 1

            bd.type = BodyType.DynamicBody;
            // These are Box2D body coordinates, set directly; they are not the pixel values used
            // by the sprite code above.
            bd.position.x = 11.5625f;
            bd.position.y = 12.1875f;
            Body body1 = game.physicsWorld.a(bd);

            // Density 10 here, against 0.01 on the comb, makes the cross far heavier per unit area
            // than the comb it drives.
            fd.density = 10.0f; 
 
            
            // Two 2 by 0.2 bars, one along x and one along y, are centred on the body origin to
            // form a plus shape. Its centre of mass therefore stays at the origin, where the pivot
            // below is placed.
            PolygonShape shape1 = new PolygonShape();
            shape1.set(new Vector2[] { new Vector2(-1.0f, 0.1f), new Vector2(-1.0f, -0.1f), new Vector2(1.0f, -0.1f), new Vector2(1.0f, 0.1f) });
            fd.shape = shape1;
            body1.createFixture(fd);  
            // createFixture keeps its own copy of the shape, so the native PolygonShape can be
            // disposed right after; without dispose its native memory is never freed.
            shape1.dispose();

            PolygonShape shape2 = new PolygonShape();
            shape2.set(new Vector2[] { new Vector2(-0.1f, 1.0f), new Vector2(-0.1f, -1.0f), new Vector2(0.1f, -1.0f), new Vector2(0.1f, 1.0f) });
            fd.shape = shape2;
            body1.createFixture(fd);   
            shape2.dispose();
          

            // body 2  
            bd.type = BodyType.StaticBody;
            // It has the same position as body1, so body2's world centre, used as the pivot
            // anchor, lands on the middle of the cross.
            bd.position.x = 11.5625f;
            bd.position.y = 12.1875f;
            Body body2 = game.physicsWorld.a(bd);   

            fd.density = 1.0f; 
  
            PolygonShape shape3 = new PolygonShape();
            shape3.set(new Vector2[] { new Vector2(-0.1f, 0.1f), new Vector2(-0.1f, -0.1f), new Vector2(0.1f, -0.1f), new Vector2(0.1f, 0.1f) });
            fd.shape = shape3; 
            body2.createFixture(fd);
            shape3.dispose();

            // revolute joint

            RevoluteJointDef rjd = new RevoluteJointDef(); 
            // Static body2 is first and body1 second; the gear joint below names body1 as its
            // bodyA, matching this second body.
            rjd.initialize(body2, body1, body2.getWorldCenter());
            rjd.enableMotor = true;
            // A motor with zero speed and a 0.01 torque cap acts as light friction: it resists
            // turning but gives way to any larger torque.
            rjd.motorSpeed = 0;
            rjd.maxMotorTorque = 0.01f;
            Joint joint1 = game.physicsWorld.a(rjd);
            game.joints.add(joint1);


            // body 3

            bd.type = BodyType.DynamicBody;
            // Its x of 16.5625 matches body4, so the vertical slide axis of the prismatic joint
            // runs through the comb's own x.
            bd.position.x = 16.5625f;
            bd.position.y = 6.25f;
            Body body3 = game.physicsWorld.a(bd); 

            fd.density = 0.01f;
   
            // There are four thin quads, each 0.6 wide, at x -2.6..-2.0, -1.1..-0.5, 0.5..1.1 and
            // 2.0..2.6, all topped at y 1.2. Their lowest points are -3.0, -4.0, -3.0 and -2.4,
            // and each bottom edge slants up by 0.6 across its width, so the teeth have unequal
            // lengths.
            PolygonShape sp = new PolygonShape();
            sp.set(new Vector2[] { new Vector2(-2.6f, 1.2f), new Vector2(-2.6f, -3.0f), new Vector2(-2.0f, -2.4f), new Vector2(-2.0f, 1.2f)});
            fd.shape = sp;
            body3.createFixture(fd);  
            sp.dispose();

            PolygonShape sp2 = new PolygonShape();
            sp2.set(new Vector2[] { new Vector2(-1.1f, 1.2f), new Vector2(-1.1f, -4.0f), new Vector2(-0.5f, -3.4f), new Vector2(-0.5f, 1.2f)});
            fd.shape = sp2;
            body3.createFixture(fd); 
            sp2.dispose();

            PolygonShape sp3 = new PolygonShape();
            sp3.set(new Vector2[] { new Vector2(0.5f, 1.2f), new Vector2(0.5f, -3.0f), new Vector2(1.1f, -2.4f), new Vector2(1.1f, 1.2f)});
            fd.shape = sp3;
            body3.createFixture(fd);   
            sp3.dispose();

            PolygonShape sp4 = new PolygonShape();
            sp4.set(new Vector2[] { new Vector2(2.0f, 1.2f), new Vector2(2.0f, -2.4f), new Vector2(2.6f, -1.8f), new Vector2(2.6f, 1.2f)});
            fd.shape = sp4;
            body3.createFixture(fd); 
            sp4.dispose();
            
            
            // These two sprites are placed at fixed pixels and are not paired with any body, so
            // they stay put while the mechanism moves.
            game.armTextureRegion.a(136);
            org.andengine.c.e.c lowerArmSprite = new org.andengine.c.e.c(386, 371, game.armTextureRegion, game.getVertexBufferObjectManager());
            game.levelSprites.add(lowerArmSprite);
            game.scene.b((c_2)lowerArmSprite); 
            
            game.armTextureRegion.a(200);
            org.andengine.c.e.c upperArmSprite = new org.andengine.c.e.c(430, 360, game.armTextureRegion, game.getVertexBufferObjectManager());
            game.levelSprites.add(upperArmSprite);
            upperArmSprite.b(90); 
            game.scene.b((c_2)upperArmSprite);
         
            
            // The bucket sprite starts at body3's world centre, is paired with body3 through a b
            // object registered with the world, and is listed in physicsSprites rather than
            // levelSprites.
            Vector2 cabinPos = body3.getWorldCenter();
            org.andengine.c.e.c bucketSprite = new org.andengine.c.e.c(cabinPos.x, cabinPos.y, game.bucketTextureRegion, game.getVertexBufferObjectManager());
            game.physicsSprites.add(bucketSprite);
            game.physicsWorld.a(new org.andengine.d.a.a.b(bucketSprite, body3, true, true)); 
            game.scene.b((c_2)bucketSprite); 
      
            Vector2 cabinPos2 = body1.getWorldCenter();
            org.andengine.c.e.c chassisSprite = new org.andengine.c.e.c(cabinPos2.x, cabinPos2.y, game.chassisTextureRegion, game.getVertexBufferObjectManager());
            game.physicsSprites.add(chassisSprite);
            game.physicsWorld.a(new org.andengine.d.a.a.b(chassisSprite, body1, true, true)); 
            game.scene.b((c_2)chassisSprite); 
             
            
            // body 4 (fixed)

            bd.type = BodyType.StaticBody;
            // body4 is far from the comb on y (199.0625 against 6.25) but shares its x. The
            // prismatic joint uses its centre only as an anchor on the slide line, and its
            // translation starts at zero from the initial pose, so the distance does not move the
            // comb.
            bd.position.x = 16.5625f;
            bd.position.y = 199.0625f;
            Body body4 = game.physicsWorld.a(bd);   

            fd.density = 1.0f; 
 
            PolygonShape shape4 = new PolygonShape();
            shape4.set(new Vector2[] {  new Vector2(-0.1f, 0.1f), new Vector2(-0.1f, -0.1f), new Vector2(0.1f, -0.1f), new Vector2(0.1f, 0.1f) });
            fd.shape = shape4;
            body4.createFixture(fd);
            shape4.dispose();

            // prismatic joint

            PrismaticJointDef pd = new PrismaticJointDef();
            // Axis (0, 1) lets body3 slide only along world y, and the limits of ±100 let it
            // travel 100 units either way from its starting place.
            Vector2 axis = new Vector2(0.0f, 1.0f);
            pd.initialize(body4,    body3, body4.getWorldCenter(), axis);

            pd.enableLimit = true; 
         	pd.upperTranslation = 100.0f;
     		pd.lowerTranslation = -100.0f;
     
            // A zero-speed motor capped at force 10 acts like sliding friction on the comb.
            pd.enableMotor = true;
            pd.motorSpeed = 0.0f;
            pd.maxMotorForce = 10;
 
            
            Joint joint2 = game.physicsWorld.a(pd);
            game.joints.add(joint2);
            

            // gear joint couples the revolute and prismatic joints
   

            GearJointDef gjd = new GearJointDef();
            // Both joints must already exist in the world, since the gear joint reads their
            // current angle and translation when it is created.
            gjd.joint1 = joint1;
            gjd.joint2 = joint2;
            
            // bodyA and bodyB must be the moving bodies of joint1 and joint2, in that order: the
            // cross, then the comb.
            gjd.bodyA = body1;
            gjd.bodyB = body3;
            // Box2D keeps angle1 + ratio × translation2 constant. So turning the cross by
            // 0.6702064 rad moves the comb 1 unit along the axis in the opposite sense, and a
            // larger ratio gives less slide per turn.
            gjd.ratio = 0.6702064f; 
            Joint joint3 = game.physicsWorld.a(gjd);
            game.joints.add(joint3); 
            
            tractorBody = body3;
    }
	
}
