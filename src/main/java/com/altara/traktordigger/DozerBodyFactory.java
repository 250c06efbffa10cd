/*
 * Builds a two-body vehicle: a hexagonal chassis and a three-fixture blade hung below it on a
 * motorized revolute joint with no angle limit, each paired with a sprite registered in the game
 * controller. BodyDef and FixtureDef are shared, so the dynamic type and the 0.75 friction set in
 * createDozerBody carry into the blade, which resets only density. Call initialize, then
 * createDozerBody, then one of the createShovelArm forms, since the joint reads dozerBody; the
 * blade can be given a starting velocity when it is created.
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

import org.andengine.c.c_2;

public class DozerBodyFactory {
    private myGameController gameController;
    private org.andengine.c.e.c dozerSprite;
    private org.andengine.c.e.c bladeSprite;
    private int tileX;
    private int tileY;
    private final float unitScale = 1 / 32f;
    private Body dozerBody;
    private Body bladeBody;
    private BodyDef bodyDef = new BodyDef();
    private FixtureDef fixtureDef = new FixtureDef();
    /**
     * An extra drop of the blade below the chassis, added to a fixed 1 unit.
     */
    private float hoverHeight = 0.3f;
    /**
     * Raises every blade vertex by 0.3, so the crossbar sits at local y 0.26 to 0.34.
     */
    private float yOffset = 0.3f;
    private float origin = 0;

    // create dozerbody, position is based on initialize params
    public Body createDozerBody() {
        // Create body
        bodyDef.type = BodyType.DynamicBody;
        // Example: tile (64, 96) places the chassis at (2, 3).
        bodyDef.position.x = tileX * unitScale;
        bodyDef.position.y = tileY * unitScale;
        this.dozerBody = this.gameController.physicsWorld.a(bodyDef);
        fixtureDef.density = 20f;
        // Friction stays on the shared FixtureDef, so the blade fixtures get 0.75 too.
        fixtureDef.friction = 0.75f;
        PolygonShape diggerCorpusShape = new PolygonShape();
        diggerCorpusShape.set(new Vector2[] {
            new Vector2(origin - 16.0f * unitScale, origin + 16.0f * unitScale),
            new Vector2(origin - 26.0f * unitScale, origin + 10.0f * unitScale),
            new Vector2(origin - 16.0f * unitScale, origin - 16.0f * unitScale),
            new Vector2(origin + 16.0f * unitScale, origin - 16.0f * unitScale),
            new Vector2(origin + 26.0f * unitScale, origin + 10.0f * unitScale),
            new Vector2(origin + 16.0f * unitScale, origin + 16.0f * unitScale)
        });
        fixtureDef.shape = diggerCorpusShape;
        this.dozerBody.createFixture(fixtureDef);
        diggerCorpusShape.dispose();

        Vector2 bodyPos = this.dozerBody.getWorldCenter();
        this.dozerSprite = new org.andengine.c.e.c(bodyPos.x, bodyPos.y,
                this.gameController.dozerTextureRegion, this.gameController.o());
        this.gameController.dozerSprites.add(this.dozerSprite);
        this.dozerSprite.a("dozer");
        // The digger builder writes the same field, so the last chassis built holds it.
        this.gameController.doneSprite = this.dozerSprite;
        this.gameController.scene.a((org.andengine.c.c.e) this.dozerSprite);
        this.gameController.physicsWorld
                .a(new org.andengine.d.a.a.b(this.dozerSprite, this.dozerBody, true, true));
        this.gameController.scene.a(this.dozerSprite, 3);
        return this.dozerBody;
    }

    // create shovel arm, position is based on dozer body.
    // optional moving value will make arm start in motion
    public Body createShovelArm(Boolean direction_right) {
        return createShovelArm(direction_right, true);
    }
    /**
     * The Boolean parameters are unboxed in the if tests below, so a null for either throws
     * NullPointerException; direction_right is read only when moving is true.
     */
    public Body createShovelArm(Boolean direction_right, Boolean moving) {
        // Create the body
        bodyDef.position.x       = tileX * unitScale;
        // Recomputed from the tile rather than shifted, so it does not depend on earlier calls:
        // tile y 96 gives 3 - 1 - 0.3 = 1.7, with x at 2.
        bodyDef.position.y       = tileY * unitScale - 1f - hoverHeight;
        this.bladeBody              = this.gameController.physicsWorld.a(bodyDef);
        fixtureDef.density          = 2f;
        PolygonShape rearArmShape = new PolygonShape();
        // The left prong runs from x -0.5 to -0.3 and drops 0.7 below the crossbar line; the third
        // fixture mirrors it on the right, giving a U that opens downward.
        rearArmShape.set(new Vector2[]{
                new Vector2(origin - 0.5f, origin + yOffset),// 0
                new Vector2(origin - 0.5f, origin - 0.7f + yOffset), // 1
                new Vector2(origin - 0.4f, origin - 0.7f + yOffset),// 2
                new Vector2(origin - 0.3f, origin + yOffset),// 3
        });
        fixtureDef.shape = rearArmShape;
        this.bladeBody.createFixture(fixtureDef);
        rearArmShape.dispose();

        PolygonShape midArmShape = new PolygonShape();
        midArmShape.set(new Vector2[]{
                new Vector2(origin - 0.4f, origin - 0.04f + yOffset),
                new Vector2(origin + 0.4f, origin - 0.04f + yOffset),
                new Vector2(origin + 0.4f, origin + 0.04f + yOffset),
                new Vector2(origin - 0.4f, origin + 0.04f + yOffset)
        });
        fixtureDef.shape = midArmShape;
        this.bladeBody.createFixture(fixtureDef);
        midArmShape.dispose();

        PolygonShape frontArmShape = new PolygonShape();
        frontArmShape.set(new Vector2[]{
                new Vector2(origin + 0.3f, origin + yOffset),
                new Vector2(origin + 0.4f, origin - 0.7f + yOffset),
                new Vector2(origin + 0.5f, origin - 0.7f + yOffset),
                new Vector2(origin + 0.5f, origin + yOffset)
        });
        fixtureDef.shape = frontArmShape;
        this.bladeBody.createFixture(fixtureDef);
        frontArmShape.dispose();

        // create sprite for arm
        Vector2 bodyPos = this.bladeBody.getWorldCenter();
        this.bladeSprite = new org.andengine.c.e.c(bodyPos.x, bodyPos.y,
                this.gameController.dozerBladeTextureRegion, this.gameController.o());
        this.gameController.dozerSprites.add(this.bladeSprite);
        this.gameController.physicsWorld.a(
                new org.andengine.d.a.a.b(this.bladeSprite, this.bladeBody, true, true));
        // attach arm sprite to the scene
        this.gameController.scene.b((c_2) this.bladeSprite);
        this.gameController.exitSprite = this.bladeSprite;

        // create hinge between dozer body and bladeBody
        RevoluteJointDef def = new RevoluteJointDef();
        // Hinged at the chassis mass centre with no limit enabled, so the blade can swing all the
        // way round; the zero-speed motor resists turning up to torque 20.
        def.initialize(this.dozerBody, this.bladeBody, this.dozerBody.getWorldCenter());
        def.enableMotor = true;
        def.motorSpeed = 0;
        def.maxMotorTorque = 20;
        Joint mJointDef = this.gameController.physicsWorld.a(def);
        this.gameController.joints.add(mJointDef);

        // initialize blade motion
        Vector2 bladeMovement;
        // When moving, the helper gets 10 or -10 (chosen by direction_right) with 3, and its
        // Vector2 becomes the blade's starting velocity; when not moving it gets 0, 0.
        if(moving) {
            if(direction_right)
                bladeMovement = org.andengine.d.a.a.a.a.a(10, 3);
            else
                bladeMovement = org.andengine.d.a.a.a.a.a(-10, 3);
        }
        else
            bladeMovement = org.andengine.d.a.a.a.a.a(0, 0);
        this.bladeBody.setLinearVelocity(bladeMovement);
        org.andengine.d.a.a.a.a.a(bladeMovement);
        return this.bladeBody;
    }

    /**
     * Does nothing; all setup is in initialize, which must come before any create call.
     */
    public DozerBodyFactory() {
    }
    // set required params before creating bodies
    public void initialize(myGameController gameController, int tileX, int tileY)
    {
        this.gameController = gameController;
        this.tileX = tileX;
        this.tileY = tileY;
    }

    // create shovelArm with default creation params
    public Body createShovelArmDefault() {
        // Gives the same result as createShovelArm(true) or createShovelArm(true, true).
        return createShovelArm(true, true);
    }
}
