/*
 * Builds a jointed vehicle in Box2D: a heavy hexagonal chassis, two thin arm bars and a C-shaped
 * three-fixture shovel. Each part is paired with a sprite stored in the game controller and joined
 * to the part before it by a motorized, angle-limited revolute joint. One BodyDef and one
 * FixtureDef are reused, so each arm spawns 1 unit below the previous part's spawn point and
 * inherits the dynamic type set for the chassis. Calls must go initialize, createDiggerBody,
 * createUpperArm, createLowerArm, createShovelBody, because each joint uses the body built by the
 * call before it.
 */
package com.altara.traktordigger;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

public class DiggerBodyFactory {
    private myGameController gameController;
    private org.andengine.c.e.c diggerSprite;
    private org.andengine.c.e.c shovelSprite;
    private org.andengine.c.e.c upperArmSprite;
    private org.andengine.c.e.c lowerArmSprite;
    private int tileX;
    private int tileY;
    /**
     * Scales tile coordinates and the chassis outline into world units; tile 64 becomes 2.0.
     */
    private final float unitScale = 1 / 32f;
    private Body diggerBody;
    private Body shovelBody;
    private Body upperArmBody;
    private Body lowerArmBody;
    /**
     * Shared by every create method, so values set by one call, such as type and position, carry
     * into the next.
     */
    private BodyDef bodyDef = new BodyDef();
    /**
     * Also shared; only density and shape are reset per part, so friction stays at the
     * FixtureDef's starting value.
     */
    private FixtureDef fixtureDef = new FixtureDef();
    /**
     * Added to every vertex; at 0 the shapes are laid out around each body's own position.
     */
    private float origin = 0;

    // create digger body, position is based on initialize params
    public Body createDiggerBody() {
        // Create body
        bodyDef.type = BodyType.DynamicBody;
        // Example: tileX 64 and tileY 96 put the chassis at (2, 3); from here the later parts
        // start at y 2, 1 and 0.
        bodyDef.position.x = tileX * unitScale;
        bodyDef.position.y = tileY * unitScale;
        this.diggerBody = this.gameController.physicsWorld.a(bodyDef);
        // The chassis uses density 40, while the arms and shovel use 1.
        fixtureDef.density = 40f;
        PolygonShape diggerCorpusShape = new PolygonShape();
        // A hexagon spanning ±0.5 vertically and ±0.8125 wide at height 0.3125, from 16/32 and
        // 26/32.
        diggerCorpusShape.set(new Vector2[] {
            new Vector2(origin - 16.0f * unitScale, origin + 16.0f * unitScale),
            new Vector2(origin - 26.0f * unitScale, origin + 10.0f * unitScale),
            new Vector2(origin - 16.0f * unitScale, origin - 16.0f * unitScale),
            new Vector2(origin + 16.0f * unitScale, origin - 16.0f * unitScale),
            new Vector2(origin + 26.0f * unitScale, origin + 10.0f * unitScale),
            new Vector2(origin + 16.0f * unitScale, origin + 16.0f * unitScale)
        });
        fixtureDef.shape = diggerCorpusShape;
        this.diggerBody.createFixture(fixtureDef);
        // Box2D copies the shape into the fixture, so the native shape is freed at once; every
        // later fixture follows the same pattern.
        diggerCorpusShape.dispose();

        // The sprite starts at the body's mass centre, which can sit off the body position because
        // the hexagon is not symmetric top to bottom.
        Vector2 bodyPos     = this.diggerBody.getWorldCenter();
        this.diggerSprite   = new org.andengine.c.e.c(bodyPos.x, bodyPos.y,
                        this.gameController.diggerTextureRegion, this.gameController.o());
        this.gameController.diggerSprites.add(this.diggerSprite);
        this.diggerSprite.a("digger");
        // The dozer builder writes this same field, so whichever chassis is built last holds it.
        this.gameController.doneSprite = this.diggerSprite;
        this.gameController.scene.a((org.andengine.c.c.e) this.diggerSprite);
        this.gameController.physicsWorld
                .a(new org.andengine.d.a.a.b(this.diggerSprite, this.diggerBody, true, true));
        this.gameController.scene.a(this.diggerSprite, 2);
        return this.diggerBody;

    }
    // set required params before creating bodies
    public void initialize(myGameController gameController, int tileX, int tileY)
    {
        // Stores the inputs only; without this call gameController stays null and each create
        // method throws on its first access to it.
        this.gameController = gameController;
        this.tileX = tileX;
        this.tileY = tileY;
    }

    // create upper arm, position is based on digger body
    public Body createUpperArm() {
        // Create body
        bodyDef.position.y -= 1.0f;
        // Relies on the decrement above, so the upper arm spawns 1 unit below the chassis, at y 2
        // in the example.
        this.upperArmBody = this.gameController.physicsWorld.a(bodyDef);
        fixtureDef.density = 1f;
        PolygonShape dipperArmShape = new PolygonShape();
        // A bar 0.2 wide hanging 1.5 down from the body position.
        dipperArmShape.set(new Vector2[] {
            new Vector2(origin - 0.1f, origin),
            new Vector2(origin - 0.1f, origin - 1.5f),
            new Vector2(origin + 0.1f, origin - 1.5f),
            new Vector2(origin + 0.1f, origin)
        });
        fixtureDef.shape = dipperArmShape;
        this.upperArmBody.createFixture(fixtureDef);
        dipperArmShape.dispose();

        // create sprite for arm
        Vector2 bodyPos = this.upperArmBody.getWorldCenter();
        this.upperArmSprite = new org.andengine.c.e.c(bodyPos.x, bodyPos.y, this.gameController.upperArmTextureRegion,
                        this.gameController.o());
        this.gameController.diggerSprites.add(this.upperArmSprite);
         this.gameController.physicsWorld
                .a(new org.andengine.d.a.a.b(this.upperArmSprite, this.upperArmBody, true, true));
        this.gameController.scene.a(upperArmSprite, 2);
        this.gameController.hitchSprite = this.upperArmSprite;

        // create hinge between digger and upper arm
        RevoluteJointDef defArm = new RevoluteJointDef();
        // Pins the arm at the chassis mass centre; initialize records the current relative angle
        // as the joint's zero.
        defArm.initialize(diggerBody, upperArmBody, diggerBody.getWorldCenter());
        defArm.enableMotor = true;
        // With zero speed and torque capped at 50, the motor holds the arm still until the speed
        // changes or a load pushes harder than 50.
        defArm.motorSpeed = 0;
        defArm.maxMotorTorque = 50;
        defArm.enableLimit = true;
        defArm.lowerAngle = org.andengine.e.g.a.b(25);
        defArm.upperAngle = org.andengine.e.g.a.b(135);
        Joint upperArmJointDef = this.gameController.physicsWorld.a(defArm);
        // The joints list is the only place this class keeps the joint.
        this.gameController.joints.add(upperArmJointDef);
        return this.upperArmBody;
    }

    public Body createLowerArm() {
        // Create body
        bodyDef.position.y -= 1.0f;
        // Spawns 1 unit below the upper arm, at y 1 in the example.
        this.lowerArmBody = this.gameController.physicsWorld.a(bodyDef);
        fixtureDef.density = 1f;
        PolygonShape midArmShape = new PolygonShape();
        // The same 0.2-wide bar as the upper arm, but 1.0 long.
        midArmShape.set(new Vector2[] {
            new Vector2(origin - 0.1f, origin),
            new Vector2(origin - 0.1f, origin - 1.0f),
            new Vector2(origin + 0.1f, origin - 1.0f),
            new Vector2(origin + 0.1f, origin)
        });
        fixtureDef.shape = midArmShape;
        this.lowerArmBody.createFixture(fixtureDef);
        midArmShape.dispose();

        // create sprite for arm
        Vector2 bodyPos = this.lowerArmBody.getWorldCenter();
        this.lowerArmSprite = new org.andengine.c.e.c(bodyPos.x, bodyPos.y,
                this.gameController.lowerArmTextureRegion, this.gameController.o());
        this.gameController.diggerSprites.add(this.lowerArmSprite);
        this.gameController.physicsWorld
                .a(new org.andengine.d.a.a.b(this.lowerArmSprite, this.lowerArmBody, true, true));
        this.gameController.scene.a(this.lowerArmSprite, 3);
        this.gameController.cabSprite = this.lowerArmSprite;

        // create hinge between upperArm and lowerArm
        RevoluteJointDef defArm = new RevoluteJointDef();
        defArm.initialize(upperArmBody, lowerArmBody, upperArmBody.getWorldCenter());
        // initialize set both anchors at the upper arm's mass centre; this line replaces only
        // anchor A, moving it 1.2 down the 1.5-long upper arm, while anchor B keeps the initialize
        // value. Example: with the upper arm at y 2, its centre is at y 1.25, so B is (0, 0.25) in
        // the lower arm's frame and A is at world y 0.8.
        defArm.localAnchorA.set(0f, -1.2f);
        defArm.enableMotor = true;
        defArm.motorSpeed = 0;
        // A weaker hold than the chassis joint: 20 instead of 50.
        defArm.maxMotorTorque = 20;
        defArm.enableLimit = true;
        defArm.lowerAngle = org.andengine.e.g.a.b(45);
        defArm.upperAngle = org.andengine.e.g.a.b(130);
        Joint mJointDef = this.gameController.physicsWorld.a(defArm);
        this.gameController.joints.add(mJointDef);
        return this.lowerArmBody;
    }

    public Body createShovelBody() {
        // Create body
        bodyDef.position.y -= 1.0f;
        // Example: x becomes 2 - 0.3125 = 1.6875 and y becomes 0.
        bodyDef.position.x -= 0.3125f; // offset because origin not centered on joint
        this.shovelBody = this.gameController.physicsWorld.a(bodyDef);
        fixtureDef.density = 1f;
        PolygonShape rearArmShape = new PolygonShape();
        // Three fixtures on one body form a C that opens toward +x: this lower bar, a vertical
        // plate, then an upper bar.
        rearArmShape.set(new Vector2[] {
            new Vector2(origin, origin - 0.5f),
            new Vector2(origin + 0.7f, origin - 0.5f),
            new Vector2(origin + 0.7f, origin - 0.4f),
            new Vector2(origin, origin - 0.3f)
        });
        fixtureDef.shape = rearArmShape;
        this.shovelBody.createFixture(fixtureDef);
        rearArmShape.dispose();

        PolygonShape midArmShape = new PolygonShape();
        midArmShape.set(new Vector2[] {
            new Vector2(origin + 0.04f, origin - 0.4f),
            new Vector2(origin + 0.04f, origin + 0.4f),
            new Vector2(origin - 0.04f, origin + 0.4f),
            new Vector2(origin - 0.04f, origin - 0.4f)
        });
        fixtureDef.shape = midArmShape;
        this.shovelBody.createFixture(fixtureDef);
        midArmShape.dispose();

        PolygonShape frontArmShape = new PolygonShape();
        frontArmShape.set(new Vector2[] {
            new Vector2(origin, origin + 0.3f),
            new Vector2(origin + 0.7f, origin + 0.4f),
            new Vector2(origin + 0.7f, origin + 0.5f),
            new Vector2(origin, origin + 0.5f)
        });
        fixtureDef.shape = frontArmShape;
        this.shovelBody.createFixture(fixtureDef);
        frontArmShape.dispose();

        // create sprite for arm
        Vector2 bodyPos = this.shovelBody.getWorldCenter();
        this.shovelSprite = new org.andengine.c.e.c(bodyPos.x, bodyPos.y,
                this.gameController.shovelTextureRegion, this.gameController.o());
        this.gameController.diggerSprites.add(this.shovelSprite);
        this.gameController.physicsWorld
                .a(new org.andengine.d.a.a.b(this.shovelSprite, this.shovelBody, true, true));
        this.gameController.scene.a(this.shovelSprite, 3);
        this.gameController.exitSprite = this.shovelSprite;

        // create hinge between lowerArm and shovel
        RevoluteJointDef bladeJointDef = new RevoluteJointDef();
        bladeJointDef.initialize(lowerArmBody, shovelBody, lowerArmBody.getWorldCenter());
        // As at the lower arm joint, only anchor A moves, to 1.2 below the lower arm's position;
        // that is 0.2 past that bar's end at -1.0.
        bladeJointDef.localAnchorA.set(0f, -1.2f);
        bladeJointDef.enableMotor = true;
        bladeJointDef.motorSpeed = 0;
        bladeJointDef.maxMotorTorque = 20;
        bladeJointDef.enableLimit = true;
        // Unlike the arm joints, the helper gets inputs on both sides of zero here, -45 and 110.
        bladeJointDef.lowerAngle = org.andengine.e.g.a.b(-45);
        bladeJointDef.upperAngle = org.andengine.e.g.a.b(110);
        Joint bladeJoint = this.gameController.physicsWorld.a(bladeJointDef);
        this.gameController.joints.add(bladeJoint);
        // tag body for collision detection
        Object data = "DiggerShovel";
        // In this class only the shovel gets user data, so contact handling can pick it out by
        // this string.
        this.shovelBody.setUserData(data);
        return this.shovelBody;
    }
}
