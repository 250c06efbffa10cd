/*
 * Builds a wrecking-ball rig as a chain of Box2D bodies: a dynamic six-sided wrecker, a first link
 * welded to it, two further links and a ball joined by revolute joints. Every step reuses the
 * shared bodyDef and fixtureDef and moves bodyDef.position by a fixed offset from where the
 * previous step left it. The calls must therefore run in order: init, createWreckerBody,
 * createChainLink1, createChainLink2, then createArm, which itself calls createLowerArm and
 * createWreckingBall. Each body gets a sprite tied to it through the world, added to
 * game.wreckerBodies and the scene, and each joint goes into game.unusedList.
 */
package com.altara.traktordigger;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.physics.box2d.joints.WeldJointDef;

public class WreckingBallBuilder {

	private org.andengine.c.e.c wreckerSprite, chainLink1Sprite, chainLink2Sprite, 
		chainLink3Sprite, chainLink4Sprite, ballBodySprite, ballSprite;
	
	private myGameController game;
	
	/**
	 * Start point in pixels, set by init and converted to metres once in createWreckerBody.
	 */
	private int startX, startY;
	
	/**
	 * Equal to 1/32, or 32 pixels per metre: the wrecker's 16-pixel half-width becomes 0.5 m and
	 * its 26-pixel side points become 0.8125 m.
	 */
	private final float pixelToMeter = 0.03125f;
	
	/**
	 * Shared cursor for all steps. Only createWreckerBody sets the type to DynamicBody, so the
	 * links are dynamic only if it ran first, since a libGDX BodyDef defaults to static; the
	 * position carries over from step to step.
	 */
	private BodyDef bodyDef = new BodyDef();
	private FixtureDef fixtureDef = new FixtureDef();
	
	/**
	 * Added to every vertex; at 0 each shape is laid out around its own body origin.
	 */
	private float originOffset = 0f;
	
	private Body wreckerBody, chainLink1, chainLink2, chainLink3, chainLink4, wreckingBall;
	
	private RevoluteJointDef revoluteJointDef = new RevoluteJointDef();
	
	public WreckingBallBuilder() {
		
	}
	
	public Body createWreckerBody() {
		
		bodyDef.type = BodyDef.BodyType.DynamicBody;
		// With startX 380 and startY 290 this gives (350 * 0.03125, 290 * 0.03125) = (10.9375,
		// 9.0625) m; each later step shifts from here.
		bodyDef.position.x = (startX-30) * pixelToMeter;
		bodyDef.position.y = (startY) * pixelToMeter;
		wreckerBody = game.physicsWorld.a(bodyDef);
			
		fixtureDef.density = 20f;
		
		PolygonShape wreckerShape = new PolygonShape();
        Vector2[] vertices = {
        	new Vector2(originOffset - 16f*pixelToMeter,originOffset + 16f*pixelToMeter),
        	new Vector2(originOffset - 26f*pixelToMeter,originOffset + 10f*pixelToMeter),
            new Vector2(originOffset - 16f*pixelToMeter,originOffset - 16f*pixelToMeter),
            new Vector2(originOffset + 16f*pixelToMeter,originOffset - 16f*pixelToMeter),
            new Vector2(originOffset + 26f*pixelToMeter,originOffset + 10f*pixelToMeter),
            new Vector2(originOffset + 16f*pixelToMeter,originOffset + 16f*pixelToMeter) 
        };
        wreckerShape.set(vertices);
        fixtureDef.shape = wreckerShape;
        wreckerBody.createFixture(fixtureDef);
        // Box2D copies the shape into the fixture, so the PolygonShape can be disposed right after
        // createFixture.
        wreckerShape.dispose();
		
		Vector2 worldCenter = wreckerBody.getWorldCenter();
		
        wreckerSprite = new org.andengine.c.e.c(worldCenter.x, worldCenter.y, 
        		game.wreckerTextureRegion, game.o());   
        wreckerSprite.a("wrecker");
        // The same sprite is also stored as game.frontWheelSprite; later steps likewise store link
        // sprites as rearWheelSprite and trailerSprite.
        game.frontWheelSprite = wreckerSprite;
        game.gameScene.a((org.andengine.c.c.e) wreckerSprite);  
        game.wreckerBodies.add(wreckerSprite);
        game.physicsWorld.a(new org.andengine.d.a.a.b(wreckerSprite, wreckerBody, true, true));
       
        game.gameScene.a(wreckerSprite, 3);
        return wreckerBody;
	}
	
	/**
	 * Must run before any create method: they all read game, and createWreckerBody reads startX
	 * and startY.
	 */
	public void init(myGameController g, int startXIn, int startYIn) {
		game = g;
		startX = startXIn;
		startY = startYIn;
	}
	
	public Body createChainLink1() {
		
		
		// Two metres below the wrecker: 9.0625 becomes 7.0625 in the 380, 290 example.
		bodyDef.position.y = bodyDef.position.y - 2.0f;
        chainLink1 = game.physicsWorld.a(bodyDef);
			
		fixtureDef.density = 1f;
		
		PolygonShape chainLink1Shape = new PolygonShape();
        // A bar 0.2 m wide that hangs 3 m down from its origin.
        Vector2[] vertices = {
        	new Vector2(originOffset - 0.1f,originOffset + 0f),
            new Vector2(originOffset - 0.1f,originOffset - 3f),
            new Vector2(originOffset + 0.1f,originOffset - 3f),
            new Vector2(originOffset + 0.1f,originOffset + 0f) 
        };
        chainLink1Shape.set(vertices);
        fixtureDef.shape = chainLink1Shape;
        chainLink1.createFixture(fixtureDef);
        chainLink1Shape.dispose();
		
		Vector2 worldCenter = chainLink1.getWorldCenter();
		
        chainLink1Sprite = new org.andengine.c.e.c(worldCenter.x, worldCenter.y, 
        		game.chainLink1TextureRegion, game.o());   
  
        game.wreckerBodies.add(chainLink1Sprite);
        game.physicsWorld.a(new org.andengine.d.a.a.b(chainLink1Sprite, chainLink1, true, true));
       
        game.gameScene.a(chainLink1Sprite, 3);
        game.rearWheelSprite = chainLink1Sprite;
        
        WeldJointDef chainLink1Joint = new WeldJointDef();
        chainLink1Joint.collideConnected = false;
        
        // The move (1 m to the right, angle 0.5 rad) happens before the weld is initialized,
        // because initialize records the current angle difference as the locked reference angle;
        // moving it afterwards would weld the link at its old angle of 0.
        chainLink1.setTransform(bodyDef.position.x+1.0f,bodyDef.position.y,0.5f);
        
        chainLink1Joint.initialize(wreckerBody, chainLink1, wreckerBody.getWorldCenter());
        
        Joint temp = game.physicsWorld.a(chainLink1Joint);
        game.unusedList.add(temp);
        
        return chainLink1;
	}
	
	public Body createChainLink2() {
		
		
		// 2.5 m below link 1's start: 7.0625 becomes 4.5625 in the example.
		bodyDef.position.y = bodyDef.position.y - 2.5f;
		chainLink2 = game.physicsWorld.a(bodyDef);
			
		fixtureDef.density = 1f;
		
		PolygonShape chainLink2Shape = new PolygonShape();
		Vector2[] vertices = {
		    new Vector2(originOffset - 0.1f,originOffset + 0f),
		    new Vector2(originOffset - 0.1f,originOffset - 1f),
		    new Vector2(originOffset + 0.1f,originOffset - 1f),
		    new Vector2(originOffset + 0.1f,originOffset + 0f) 
		};
		chainLink2Shape.set(vertices);
		fixtureDef.shape = chainLink2Shape;
		chainLink2.createFixture(fixtureDef);
		chainLink2Shape.dispose();
		
		Vector2 worldCenter = chainLink2.getWorldCenter();
		
		chainLink2Sprite = new org.andengine.c.e.c(worldCenter.x, worldCenter.y, 
		        game.chainLink2TextureRegion, game.o());   
		
		game.wreckerBodies.add(chainLink2Sprite);
		game.trailerSprite = chainLink2Sprite;
		game.physicsWorld.a(new org.andengine.d.a.a.b(chainLink2Sprite, chainLink2, true, true));
		
		game.gameScene.a(chainLink2Sprite, 3);
		
		RevoluteJointDef rjd = new RevoluteJointDef();
		rjd.collideConnected = false;
		
		rjd.initialize(chainLink1, chainLink2, chainLink1.getWorldCenter());
		
		// These overwrite the anchors that initialize computed: the joint sits at link 1's lower
		// end (0, -3) and at (0, 1) in link 2's frame, 1 m above the top of its 1 m body.
		rjd.localAnchorA.set(0f,-3.0f);
		rjd.localAnchorB.set(0.0f,1.0f);
		// With motorSpeed 0, the motor resists turning with up to 10 N·m of torque, acting as
		// joint friction inside the limit range.
		rjd.enableMotor = true;
		rjd.motorSpeed = 0.0f;
		rjd.maxMotorTorque = 10.0f;
		
		rjd.enableLimit = true;
		
		rjd.lowerAngle = org.andengine.e.g.a.b(45.0f);
		rjd.upperAngle = org.andengine.e.g.a.b(180.0f);
		
		Joint temp = game.physicsWorld.a(rjd);
        
        game.unusedList.add(temp);
		
		return chainLink2;
	}
	
	public Body createArm() {
		
		
		// Shifts 2 m right instead of down. chainLink1's setTransform moved only the body, so
		// bodyDef.x is still 10.9375 here and becomes 12.9375.
		bodyDef.position.x = bodyDef.position.x + 2.0f;
		chainLink3 = game.physicsWorld.a(bodyDef);
			
		fixtureDef.density = 0.1f;
		
		PolygonShape chainLink3Shape = new PolygonShape();
		Vector2[] vertices = {
		    new Vector2(originOffset - 0.1f,originOffset + 0f),
		    new Vector2(originOffset - 0.1f,originOffset - 0.7f),
		    new Vector2(originOffset + 0.1f,originOffset - 0.7f),
		    new Vector2(originOffset + 0.1f,originOffset + 0f) 
		};
		chainLink3Shape.set(vertices);
		fixtureDef.shape = chainLink3Shape;
		chainLink3.createFixture(fixtureDef);
		chainLink3Shape.dispose();
		
		Vector2 worldCenter = chainLink3.getWorldCenter();
		
		chainLink3Sprite = new org.andengine.c.e.c(worldCenter.x, worldCenter.y, 
				game.tractorArm3wTexture, game.o());   
		
		game.wreckerBodies.add(chainLink3Sprite);
		
		game.physicsWorld.a(new org.andengine.d.a.a.b(chainLink3Sprite, chainLink3, true, true));
		
		game.gameScene.a(chainLink3Sprite, 3);
		
		// The lower arm and the ball, with their joints, are made before this link's own joint to
		// link 2. Both calls read chainLink3, so calling them on their own before createArm fails
		// on a null body.
		createLowerArm();
		createWreckingBall();
		
		RevoluteJointDef rjd = new RevoluteJointDef();
		rjd.collideConnected = false;
		
		rjd.initialize(chainLink2, chainLink3, chainLink2.getWorldCenter());
		
		// Both anchors sit at lower ends: (0, -1) on link 2, and (0, -0.7) on this link, whose
		// shape runs from 0 down to -0.7. With no limit set, this joint turns freely.
		rjd.localAnchorA.set(0f,-1f);
		rjd.localAnchorB.set(0.0f,-0.7f);
		
		rjd.enableLimit = false;
		
		Joint temp = game.physicsWorld.a(rjd);
        
        game.unusedList.add(temp);
		
		return chainLink3;
	}
	
	public Body createLowerArm() {
		
		
		// One metre up from the arm's start: 4.5625 becomes 5.5625 in the example, with x still
		// 12.9375.
		bodyDef.position.y = bodyDef.position.y + 1.0f;
		chainLink4 = game.physicsWorld.a(bodyDef);
			
		fixtureDef.density = 0.1f;
		
		PolygonShape chainLink4Shape = new PolygonShape();
		Vector2[] vertices = {
		    new Vector2(originOffset - 0.1f,originOffset + 0f),
		    new Vector2(originOffset - 0.1f,originOffset - 0.7f),
		    new Vector2(originOffset + 0.1f,originOffset - 0.7f),
		    new Vector2(originOffset + 0.1f,originOffset + 0f) 
		};
		chainLink4Shape.set(vertices);
		fixtureDef.shape = chainLink4Shape;
		chainLink4.createFixture(fixtureDef);
		chainLink4Shape.dispose();
		
		Vector2 worldCenter = chainLink4.getWorldCenter();
		
		chainLink4Sprite = new org.andengine.c.e.c(worldCenter.x, worldCenter.y, 
				game.tractorArm3wTexture, game.o());   
		
		game.wreckerBodies.add(chainLink4Sprite);
		
		
		
		game.physicsWorld.a(new org.andengine.d.a.a.b(chainLink4Sprite, chainLink4, true, true));
		
		game.gameScene.a(chainLink4Sprite, 3);
		
		
		
		RevoluteJointDef rjd = new RevoluteJointDef();
		rjd.collideConnected = false;
		
		rjd.initialize(chainLink3, chainLink4, chainLink3.getWorldCenter());
		
		// (0, 0.7) lies 0.7 m above the arm's origin, outside its shape, which runs from 0 down to
		// -0.7.
		rjd.localAnchorA.set(0f,0.7f);
		rjd.localAnchorB.set(0.0f,-0.7f);

		rjd.enableLimit = true;
		
		rjd.lowerAngle = org.andengine.e.g.a.b(-90.0f);
		rjd.upperAngle = org.andengine.e.g.a.b(90.0f);
		
		Joint temp = game.physicsWorld.a(rjd);
        
        game.unusedList.add(temp);
		
		
		
		
		
		return chainLink4;
	}
	
	public Body createWreckingBall() {
		
		// Moves the cursor one more metre up, to 6.5625 in the example. The ball body is not made
		// from bodyDef; setTransform moves it to this point further down.
		bodyDef.position.y = bodyDef.position.y + 1.0f;
			
		fixtureDef.density = 0.1f;
		
		ballBodySprite = new org.andengine.c.e.c(0.0f, 0.0f, 
				game.ballBodyTextureRegion, game.o());   
		
		game.wreckerBodies.add(ballBodySprite);
		
		// Unlike the links, this body comes from the helper called with ballBodySprite at 0, 0
		// rather than from bodyDef, so its starting place is set only by the setTransform below.
		wreckingBall = org.andengine.d.a.a.d.b(game.physicsWorld, ballBodySprite, BodyDef.BodyType.DynamicBody, fixtureDef);

		game.wreckingBallBody = wreckingBall;
		
		Vector2 worldCenter = wreckingBall.getWorldCenter();
		
		ballSprite = new org.andengine.c.e.c(worldCenter.x, worldCenter.y, 
				game.tractorBall2wTexture, game.o());   
		
		game.wreckerBodies.add(ballSprite);
		
		
		game.physicsWorld.a(new org.andengine.d.a.a.b(ballSprite, wreckingBall, true, true));
		
		// Places the ball at the cursor, (12.9375, 6.5625) m in the example, with angle 0, after
		// the second sprite has been tied to the body.
		wreckingBall.setTransform(bodyDef.position.x, bodyDef.position.y,0.0f);
		// The ball sprite passes 4 where the other rig sprites pass 3, and it is also stored as
		// game.cameraSprite.
		game.gameScene.a(ballSprite, 4);
		game.cameraSprite = ballSprite;
		
		
		RevoluteJointDef rjd = new RevoluteJointDef();
		rjd.collideConnected = false;
		
		rjd.initialize(chainLink4, wreckingBall, chainLink4.getWorldCenter());
		
		// The joint sits 0.5 m above the lower arm's origin and 0.5 m below the ball's, overriding
		// the anchors that initialize computed from chainLink4's world centre.
		rjd.localAnchorA.set(0f,0.5f);
		rjd.localAnchorB.set(0.0f,-0.5f);
		
		rjd.enableLimit = true;
		
		rjd.lowerAngle = org.andengine.e.g.a.b(-90.0f);
		rjd.upperAngle = org.andengine.e.g.a.b(90.0f);
		
		Joint temp = game.physicsWorld.a(rjd);
        
        game.unusedList.add(temp);
		// "wreckingBall" is the only user data set on any body of the rig, and it is set last,
		// after the joint.
		wreckingBall.setUserData("wreckingBall");
		return wreckingBall;
	}
	
	
}
