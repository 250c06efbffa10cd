/*
 * Builds one level of a physics scene into a shared controller. build() sets the tutorial flag,
 * then adds border and ledge objects with static bodies, a ramp, a dynamic ball, bodies from two
 * factory objects, fourteen spinning kinematic gears, decoration sprites and two sensor belts.
 * Each piece is handed to one or more of the controller's collections, its scene and its
 * physicsWorld, so the controller holds everything created here. The ledge fields are the only
 * state shared between steps: addWalls assigns them and addLabels reads their positions, so
 * addLabels must run after addWalls. Bodies that other code may need to find are tagged with
 * string user data or stored on controller fields.
 */
package com.altara.traktordigger;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.andengine.c.c_2;

/**
 * Holds no game state of its own beyond the ledge references and two factories; a single build()
 * call fills the controller for this level.
 */
public class LevelBuilder16 {

    /**
     * Supplies the textures, the vertex buffer manager, the scene, the physicsWorld and the lists
     * that every add method writes into.
     */
    private myGameController controller;

    /**
     * Only stores the controller; nothing is created until build() runs.
     */
    public LevelBuilder16(myGameController controller) {
        this.controller = controller;
    }

    /**
     * Assigned in addWalls and read again in addLabels to place the matching sprites, so these
     * stay null until addWalls has run.
     */
    private org.andengine.c.d.a upperLedge;
    private org.andengine.c.d.a upperLedgeStep;
    private org.andengine.c.d.a middleLedge;
    private org.andengine.c.d.a lowerLeftLedge;
    private org.andengine.c.d.a basketLeftWall;
    private org.andengine.c.d.a basketFloor;
    private org.andengine.c.d.a basketRightWall;
    private org.andengine.c.d.a lowerRightLedge;

    /**
     * Positioned and asked for bodies in initSpawners; their results are written onto controller
     * fields.
     */
    private DozerBodyFactory upperSpawner = new DozerBodyFactory();
    private DiggerBodyFactory lowerSpawner = new DiggerBodyFactory();

    /**
     * Together with width, these sizes fix where the border pieces and the last ramp points go,
     * e.g. the right border starts at 800 - 2 = 798 and the top one at 480 - 2 = 478.
     */
    private float height = 480f;
    private float width = 800f;

    /**
     * Builds one object from two coordinate arrays plus the ramp texture and adds it to the scene
     * only; it gets no physics body here.
     */
    private void addRamp() {
        // Both arrays hold 20 entries and are passed side by side, so adding or removing a value
        // in one needs the same change in the other.
        float[] xscale = {
                0, 380,
                396, 390, 380, 300, 1.0f, 1.0f, 390, 390, 300, 1.0f, 1.0f, 346, 357, 387, 398,
                width, width, 0
        };
        // Every y value carries a +10 offset; e.g. the first two pairs give (0, 58) and (380, 58),
        // and the last two use width and height to give (800, 365) and (0, 365).
        float[] yscale = {
                48 + 10, 48 + 10,
                22 + 10, 48 + 10, 68 + 10, 78 + 10, 78 + 10, 148 + 10, 148 + 10, 168 + 10,
                178 + 10, 178 + 10, 205 + 10, 205 + 10, 225 + 10, 225 + 10, 205 + 10,
                315 + 10, height - 115, height - 115
        };
        org.andengine.c.b.k ramp = new org.andengine.c.b.k(0, 115, xscale, yscale, controller.rampTexture,
                controller.getVertexBufferObjectManager());
        controller.scene.b((c_2) ramp);
    }

    /**
     * Creates twelve objects (four borders and eight ledge pieces), adds each to
     * controller.rectangles, adds the background sprite, and then makes a static body for every
     * one of the twelve from a single shared fixture definition.
     */
    private void addWalls() {
        // The four borders are 2 units thick and span the full width or height, closing the 800 by
        // 480 area on all sides.
        org.andengine.c.b.d top = new org.andengine.c.b.d(0, height - 2, width, 2,
                controller.getVertexBufferObjectManager());
        controller.rectangles.add(top);
        org.andengine.c.b.d bottom = new org.andengine.c.b.d(0, 0, width, 2,
                controller.getVertexBufferObjectManager());
        controller.rectangles.add(bottom);
        org.andengine.c.b.d left = new org.andengine.c.b.d(0, 0, 2, height,
                controller.getVertexBufferObjectManager());
        controller.rectangles.add(left);
        org.andengine.c.b.d right = new org.andengine.c.b.d(width - 2, 0, 2, height,
                controller.getVertexBufferObjectManager());
        controller.rectangles.add(right);
        // Upper ledge.
        upperLedge = new org.andengine.c.b.d(0, 173, 376, 2, controller.getVertexBufferObjectManager());
        controller.rectangles.add(upperLedge);
        upperLedge.a(0.3f, 0.3f, 0.3f);
        // Upper ledge step.
        upperLedgeStep = new org.andengine.c.b.d(383, 146, 2, 30, controller.getVertexBufferObjectManager());
        controller.rectangles.add(upperLedgeStep);
        upperLedgeStep.a(0.3f, 0.3f, 0.3f);
        upperLedgeStep.b(30);
        // Middle ledge.
        middleLedge = new org.andengine.c.b.d(0, 273, 390, 2, controller.getVertexBufferObjectManager());
        controller.rectangles.add(middleLedge);
        middleLedge.a(0.3f, 0.3f, 0.3f);
        // Lower ledge.
        lowerLeftLedge = new org.andengine.c.b.d(0, 330, 346, 2, controller.getVertexBufferObjectManager());
        controller.rectangles.add(lowerLeftLedge);
        lowerLeftLedge.a(0.3f, 0.3f, 0.3f);
        // Yellow collecting basket.
        basketLeftWall = new org.andengine.c.b.d(350, 330, 2, 22, controller.getVertexBufferObjectManager());
        controller.rectangles.add(basketLeftWall);
        basketLeftWall.a(0.3f, 0.3f, 0.3f);
        basketLeftWall.b(-30);
        basketFloor = new org.andengine.c.b.d(357, 350, 30, 2, controller.getVertexBufferObjectManager());
        controller.rectangles.add(basketFloor);
        basketFloor.a(0.3f, 0.3f, 0.3f);
        basketRightWall = new org.andengine.c.b.d(391, 330, 2, 22, controller.getVertexBufferObjectManager());
        controller.rectangles.add(basketRightWall);
        basketRightWall.a(0.3f, 0.3f, 0.3f);
        basketRightWall.b(30);
        // Lower ledge.
        lowerRightLedge = new org.andengine.c.b.d(390, 384, 416, 2, controller.getVertexBufferObjectManager());
        controller.rectangles.add(lowerRightLedge);
        lowerRightLedge.a(0.3f, 0.3f, 0.3f);
        lowerRightLedge.b(15);
        // Background.
        org.andengine.c.e.c bg = new org.andengine.c.e.c(0, 0, controller.backgroundTexture,
                controller.getVertexBufferObjectManager());
        controller.sprites.add(bg);
        controller.scene.a(bg, 0);
        // This one fixture definition is reused for all twelve static bodies below, so changing it
        // affects borders and ledges alike.
        FixtureDef fixtureDef = org.andengine.d.a.a.d.a(0.0f, 0.0f, 0.5f);
        org.andengine.d.a.a.d.a(controller.physicsWorld, top, BodyDef.BodyType.StaticBody, fixtureDef);
        org.andengine.d.a.a.d.a(controller.physicsWorld, bottom, BodyDef.BodyType.StaticBody, fixtureDef);
        org.andengine.d.a.a.d.a(controller.physicsWorld, left, BodyDef.BodyType.StaticBody, fixtureDef);
        // The returned body is kept only to tag it; the tag string must match wherever user data
        // is compared.
        Body rightBody = org.andengine.d.a.a.d.a(controller.physicsWorld, right,
                BodyDef.BodyType.StaticBody, fixtureDef);
        rightBody.setUserData("rightwall");
        org.andengine.d.a.a.d.a(controller.physicsWorld, lowerLeftLedge, BodyDef.BodyType.StaticBody, fixtureDef);
        org.andengine.d.a.a.d.a(controller.physicsWorld, basketRightWall, BodyDef.BodyType.StaticBody, fixtureDef);
        org.andengine.d.a.a.d.a(controller.physicsWorld, basketLeftWall, BodyDef.BodyType.StaticBody, fixtureDef);
        // The basket floor's body is tagged so it can be told apart from the other static bodies,
        // which carry no user data.
        Body basketBody = org.andengine.d.a.a.d.a(controller.physicsWorld, basketFloor,
                BodyDef.BodyType.StaticBody, fixtureDef);
        basketBody.setUserData("yellowbasket");
        org.andengine.d.a.a.d.a(controller.physicsWorld, lowerRightLedge, BodyDef.BodyType.StaticBody, fixtureDef);
        org.andengine.d.a.a.d.a(controller.physicsWorld, upperLedge, BodyDef.BodyType.StaticBody, fixtureDef);
        org.andengine.d.a.a.d.a(controller.physicsWorld, upperLedgeStep, BodyDef.BodyType.StaticBody, fixtureDef);
        org.andengine.d.a.a.d.a(controller.physicsWorld, middleLedge, BodyDef.BodyType.StaticBody, fixtureDef);
    }

    /**
     * Creates the ball sprite at (200, 140), makes a dynamic body for it through the controller,
     * and passes the sprite and body together to physicsWorld.a so the pair is registered with the
     * world.
     */
    private void addYellowBall() {
        final FixtureDef objectFixtureDef = org.andengine.d.a.a.d.a(3, 0, 0.5f);
        org.andengine.c.e.c face = new org.andengine.c.e.c(200, 140,
                controller.yellowBallTexture, controller.getVertexBufferObjectManager());
        // As a DynamicBody the ball reacts to gravity and collisions, unlike the static ledges and
        // kinematic gears.
        Body body = controller.createTractorBody(controller.physicsWorld, face, BodyDef.BodyType.DynamicBody,
                objectFixtureDef);
        body.setUserData("yellowball");
        controller.physicsWorld.a(new org.andengine.d.a.a.b(face, body, true, true));
        controller.scene.a(face, 1);
    }

    /**
     * Adds decoration sprites whose positions are read back from the ledge objects made in
     * addWalls; calling it earlier would dereference null fields.
     */
    private void addLabels() {
        // The value given to a() on the shared ledgeTexture is derived from the ledge's e() plus a
        // margin and is set again before each sprite, so each sprite is built after its own a()
        // call.
        controller.ledgeTexture.a(upperLedge.e() + 8);
        org.andengine.c.e.c upperLedgeTop = new org.andengine.c.e.c(upperLedge.l() - 4,
                upperLedge.m() - 12, controller.ledgeTexture, controller.getVertexBufferObjectManager());
        controller.sprites.add(upperLedgeTop);
        // The sprite takes the ledge's own n() value, so it follows whatever was set on the ledge
        // in addWalls.
        upperLedgeTop.b(upperLedge.n());
        controller.scene.b((c_2) upperLedgeTop);

        controller.ledgeTexture.a(middleLedge.e() + 8);
        org.andengine.c.e.c middleLedgeTop = new org.andengine.c.e.c(middleLedge.l() - 4,
                middleLedge.m() - 12, controller.ledgeTexture, controller.getVertexBufferObjectManager());
        controller.sprites.add(middleLedgeTop);
        middleLedgeTop.b(middleLedge.n());
        controller.scene.b((c_2) middleLedgeTop);

        // now keeps what c() returned before the step-specific b() call, and b(now) below hands it
        // back so that call does not carry over to later users of the shared ledgeTexture.
        float now = controller.ledgeTexture.c();
        controller.ledgeTexture.a(upperLedgeStep.d_() + 10);
        controller.ledgeTexture.b(upperLedgeStep.e() + 14);
        org.andengine.c.e.c upperLedgeStepTop = new org.andengine.c.e.c(upperLedgeStep.l() - 24,
                upperLedgeStep.m() + 8, controller.ledgeTexture, controller.getVertexBufferObjectManager());
        controller.sprites.add(upperLedgeStepTop);
        // Unlike the other ledge sprites, this one gets a fixed -60 rather than copying n() from
        // its ledge.
        upperLedgeStepTop.b(-60);
        controller.scene.b((c_2) upperLedgeStepTop);
        controller.ledgeTexture.b(now);

        // The lower-ledge sprites use a second shared texture, lowerLedgeTexture, set up per
        // sprite in the same way.
        controller.lowerLedgeTexture.a(lowerLeftLedge.e());
        org.andengine.c.e.c lowerLeftLedgeTop = new org.andengine.c.e.c(lowerLeftLedge.l(),
                lowerLeftLedge.m() - 10, controller.lowerLedgeTexture, controller.getVertexBufferObjectManager());
        controller.sprites.add(lowerLeftLedgeTop);
        controller.scene.b((c_2) lowerLeftLedgeTop);

        controller.lowerLedgeTexture.a(basketLeftWall.e() + 16);
        org.andengine.c.e.c basketTop = new org.andengine.c.e.c(basketLeftWall.l() - 14,
                basketLeftWall.m() - 4, controller.lowerLedgeTexture, controller.getVertexBufferObjectManager());
        controller.sprites.add(basketTop);
        basketTop.b(basketLeftWall.n());
        controller.scene.b((c_2) basketTop);

        controller.lowerLedgeTexture.a(lowerRightLedge.e() + 10);
        org.andengine.c.e.c lowerRightLedgeTop = new org.andengine.c.e.c(lowerRightLedge.l() - 4,
                lowerRightLedge.m() - 8, controller.lowerLedgeTexture, controller.getVertexBufferObjectManager());
        controller.sprites.add(lowerRightLedgeTop);
        lowerRightLedgeTop.b(lowerRightLedge.n());
        controller.scene.b((c_2) lowerRightLedgeTop);

        // Stored on the controller rather than in a local, so code outside this class can reach
        // the basket sprite; its offset from the floor works out to l() - 25 and m() - 19.
        controller.basketSprite = new org.andengine.c.e.c(basketFloor.l() - 31 + 6, basketFloor.m() - 19,
                controller.basketTexture, controller.getVertexBufferObjectManager());
        controller.sprites.add(controller.basketSprite);
        controller.basketSprite.c(true);
        controller.scene.b((c_2) controller.basketSprite);

        // Decorations placed relative to the basket.
        controller.basketStripTexture.a(basketFloor.l() - 31 + 10);
        org.andengine.c.e.c coin0 = new org.andengine.c.e.c(0, basketFloor.m() - 19 - 0,
                controller.basketStripTexture, controller.getVertexBufferObjectManager());
        controller.sprites.add(coin0);
        controller.scene.b((c_2) coin0);
        // Placed at l() - 29 and m() + 32, below the basket sprite's m() - 19.
        org.andengine.c.e.c coin1 = new org.andengine.c.e.c(
                basketFloor.l() - 31 + 2, basketFloor.m() - 19 + 51,
                controller.basketStandTexture, controller.getVertexBufferObjectManager());
        controller.sprites.add(coin1);
        controller.scene.b((c_2) coin1);
        // Placed at l() - 60 and m() - 22, to the left of the basket sprite.
        org.andengine.c.e.c coin2 = new org.andengine.c.e.c(
                basketFloor.l() - 31 - 29, basketFloor.m() - 19 - 3,
                controller.basketSideTexture, controller.getVertexBufferObjectManager());
        controller.sprites.add(coin2);
        coin2.c(true);
        controller.scene.b((c_2) coin2);
    }

    /**
     * Each factory is positioned with initialize before any of its create calls, the lower one at
     * (100, 153) and the upper one at (100, 253).
     */
    private void initSpawners() {
        lowerSpawner.initialize(controller, 100, 153);
        controller.diggerBody = lowerSpawner.createDiggerBody();
        controller.leftWheelBody = lowerSpawner.createUpperArm();
        controller.rightWheelBody = lowerSpawner.createLowerArm();
        controller.shovelBody = lowerSpawner.createShovelBody();

        upperSpawner.initialize(controller, 100, 253);
        controller.dozerBody = upperSpawner.createDozerBody();
        controller.shovelArm = upperSpawner.createShovelArmDefault();
        // These assignments copy references, so they must follow createDozerBody and
        // createShovelArmDefault; vehicleBody and steerBody then point at the same bodies as
        // dozerBody and shovelArm.
        controller.vehicleBody = controller.dozerBody;
        controller.steerBody = controller.shovelArm;
    }

    /**
     * Creates fourteen kinematic bodies in three rows: four at y 150 (x 400 to 475), six at y 211
     * (x 400 to 525) and four at y 305 (x 400 to 475), all 25 apart and sharing one fixture
     * definition.
     */
    private void addGears() {
        // Now gears
        final FixtureDef wall2FixtureDef = org.andengine.d.a.a.d.a(1, 0, 1);

        org.andengine.c.e.c gear1Display = new org.andengine.c.e.c(400, 150, controller.gearTexture,
                controller.getVertexBufferObjectManager());
        // Each gear uses d.b rather than the d.a used for the ledges, and is stored in its own
        // numbered controller field.
        controller.spinnerBody1 = org.andengine.d.a.a.d.b(controller.physicsWorld, gear1Display,
                BodyDef.BodyType.KinematicBody, wall2FixtureDef);
        // A kinematic body in Box2D keeps the angular velocity it is given and is not turned by
        // collisions, so each gear spins at 5 rad/s, about 0.8 turns a second, for the life of the
        // body.
        controller.spinnerBody1.setAngularVelocity(5);
        // The display sprite and body are registered as a pair with the world and then added to
        // the scene with 1 as the second argument.
        controller.physicsWorld.a(new org.andengine.d.a.a.b(gear1Display, controller.spinnerBody1, true, true));
        controller.scene.a(gear1Display, 1);

        org.andengine.c.e.c gear2Display = new org.andengine.c.e.c(425, 150, controller.gearTexture,
                controller.getVertexBufferObjectManager());
        controller.spinnerBody2 = org.andengine.d.a.a.d.b(controller.physicsWorld, gear2Display,
                BodyDef.BodyType.KinematicBody, wall2FixtureDef);
        controller.spinnerBody2.setAngularVelocity(5);
        controller.physicsWorld.a(new org.andengine.d.a.a.b(gear2Display, controller.spinnerBody2, true, true));
        controller.scene.a(gear2Display, 1);

        org.andengine.c.e.c gear3Display = new org.andengine.c.e.c(450, 150, controller.gearTexture,
                controller.getVertexBufferObjectManager());
        controller.spinnerBody3 = org.andengine.d.a.a.d.b(controller.physicsWorld, gear3Display,
                BodyDef.BodyType.KinematicBody, wall2FixtureDef);
        controller.spinnerBody3.setAngularVelocity(5);
        controller.physicsWorld.a(new org.andengine.d.a.a.b(gear3Display, controller.spinnerBody3, true, true));
        controller.scene.a(gear3Display, 1);

        org.andengine.c.e.c gear4Display = new org.andengine.c.e.c(475, 150, controller.gearTexture,
                controller.getVertexBufferObjectManager());
        controller.spinnerBody4 = org.andengine.d.a.a.d.b(controller.physicsWorld, gear4Display,
                BodyDef.BodyType.KinematicBody, wall2FixtureDef);
        controller.spinnerBody4.setAngularVelocity(5);
        controller.physicsWorld.a(new org.andengine.d.a.a.b(gear4Display, controller.spinnerBody4, true, true));
        controller.scene.a(gear4Display, 1);

        org.andengine.c.e.c gear5Display = new org.andengine.c.e.c(400, 211, controller.gearTexture,
                controller.getVertexBufferObjectManager());
        controller.spinnerBody5 = org.andengine.d.a.a.d.b(controller.physicsWorld, gear5Display,
                BodyDef.BodyType.KinematicBody, wall2FixtureDef);
        controller.spinnerBody5.setAngularVelocity(5);
        controller.physicsWorld.a(new org.andengine.d.a.a.b(gear5Display, controller.spinnerBody5, true, true));
        controller.scene.a(gear5Display, 1);

        org.andengine.c.e.c gear6Display = new org.andengine.c.e.c(425, 211, controller.gearTexture,
                controller.getVertexBufferObjectManager());
        controller.spinnerBody6 = org.andengine.d.a.a.d.b(controller.physicsWorld, gear6Display,
                BodyDef.BodyType.KinematicBody, wall2FixtureDef);
        controller.spinnerBody6.setAngularVelocity(5);
        controller.physicsWorld.a(new org.andengine.d.a.a.b(gear6Display, controller.spinnerBody6, true, true));
        controller.scene.a(gear6Display, 1);

        org.andengine.c.e.c gear7Display = new org.andengine.c.e.c(450, 211, controller.gearTexture,
                controller.getVertexBufferObjectManager());
        controller.spinnerBody7 = org.andengine.d.a.a.d.b(controller.physicsWorld, gear7Display,
                BodyDef.BodyType.KinematicBody, wall2FixtureDef);
        controller.spinnerBody7.setAngularVelocity(5);
        controller.physicsWorld.a(new org.andengine.d.a.a.b(gear7Display, controller.spinnerBody7, true, true));
        controller.scene.a(gear7Display, 1);

        org.andengine.c.e.c gear8Display = new org.andengine.c.e.c(475, 211, controller.gearTexture,
                controller.getVertexBufferObjectManager());
        controller.spinnerBody8 = org.andengine.d.a.a.d.b(controller.physicsWorld, gear8Display,
                BodyDef.BodyType.KinematicBody, wall2FixtureDef);
        controller.spinnerBody8.setAngularVelocity(5);
        controller.physicsWorld.a(new org.andengine.d.a.a.b(gear8Display, controller.spinnerBody8, true, true));
        controller.scene.a(gear8Display, 1);

        org.andengine.c.e.c gear9Display = new org.andengine.c.e.c(500, 211, controller.gearTexture,
                controller.getVertexBufferObjectManager());
        controller.spinnerBody9 = org.andengine.d.a.a.d.b(controller.physicsWorld, gear9Display,
                BodyDef.BodyType.KinematicBody, wall2FixtureDef);
        controller.spinnerBody9.setAngularVelocity(5);
        controller.physicsWorld.a(new org.andengine.d.a.a.b(gear9Display, controller.spinnerBody9, true, true));
        controller.scene.a(gear9Display, 1);

        org.andengine.c.e.c gear10Display = new org.andengine.c.e.c(525, 211, controller.gearTexture,
                controller.getVertexBufferObjectManager());
        controller.spinnerBody10 = org.andengine.d.a.a.d.b(controller.physicsWorld, gear10Display,
                BodyDef.BodyType.KinematicBody, wall2FixtureDef);
        controller.spinnerBody10.setAngularVelocity(5);
        controller.physicsWorld.a(new org.andengine.d.a.a.b(gear10Display, controller.spinnerBody10, true, true));
        controller.scene.a(gear10Display, 1);

        org.andengine.c.e.c gear11Display = new org.andengine.c.e.c(400, 305, controller.gearTexture,
                controller.getVertexBufferObjectManager());
        controller.spinnerBody11 = org.andengine.d.a.a.d.b(controller.physicsWorld, gear11Display,
                BodyDef.BodyType.KinematicBody, wall2FixtureDef);
        controller.spinnerBody11.setAngularVelocity(5);
        controller.physicsWorld.a(new org.andengine.d.a.a.b(gear11Display, controller.spinnerBody11, true, true));
        controller.scene.a(gear11Display, 1);

        org.andengine.c.e.c gear12Display = new org.andengine.c.e.c(425, 305, controller.gearTexture,
                controller.getVertexBufferObjectManager());
        controller.spinnerBody12 = org.andengine.d.a.a.d.b(controller.physicsWorld, gear12Display,
                BodyDef.BodyType.KinematicBody, wall2FixtureDef);
        controller.spinnerBody12.setAngularVelocity(5);
        controller.physicsWorld.a(new org.andengine.d.a.a.b(gear12Display, controller.spinnerBody12, true, true));
        controller.scene.a(gear12Display, 1);

        org.andengine.c.e.c gear13Display = new org.andengine.c.e.c(450, 305, controller.gearTexture,
                controller.getVertexBufferObjectManager());
        controller.spinnerBody13 = org.andengine.d.a.a.d.b(controller.physicsWorld, gear13Display,
                BodyDef.BodyType.KinematicBody, wall2FixtureDef);
        controller.spinnerBody13.setAngularVelocity(5);
        controller.physicsWorld.a(new org.andengine.d.a.a.b(gear13Display, controller.spinnerBody13, true, true));
        controller.scene.a(gear13Display, 1);

        org.andengine.c.e.c gear14Display = new org.andengine.c.e.c(475, 305, controller.gearTexture,
                controller.getVertexBufferObjectManager());
        controller.spinnerBody14 = org.andengine.d.a.a.d.b(controller.physicsWorld, gear14Display,
                BodyDef.BodyType.KinematicBody, wall2FixtureDef);
        controller.spinnerBody14.setAngularVelocity(5);
        controller.physicsWorld.a(new org.andengine.d.a.a.b(gear14Display, controller.spinnerBody14, true, true));
        controller.scene.a(gear14Display, 1);
    }

    /**
     * The step order matters: addWalls must come before addLabels, which reads the ledge fields,
     * while the other steps do not read anything the earlier steps set in this class.
     */
    public void build() {
        // The tutorial flag is set before anything is created for this level.
        controller.isTutorialPending = true;
        addWalls();
        addRamp();
        addYellowBall();
        initSpawners();
        addGears();
        addLabels();
        addBelts();
    }

    /**
     * Builds two static sensor bodies from one BodyDef and one FixtureDef, attaches a sprite to
     * each, and frees the shared shape only after both fixtures exist.
     */
    void addBelts() {
        // known is reused for both belts; only its position is changed between the two createBody
        // calls.
        BodyDef known = new BodyDef();
        FixtureDef fdt = new FixtureDef();
        // Sensor shape shared by both belt bodies.
        known.type = BodyDef.BodyType.StaticBody;
        fdt.density = 1f;
        // The box has half-extents of 4 / 12.8 = 0.3125 and 0.4 / 12.8 = 0.03125, giving a shape
        // 0.625 wide and 0.0625 tall.
        PolygonShape shape = new PolygonShape();
        shape.set(new Vector2[] {
                new Vector2(-4 / 12.8f, 0.4f / 12.8f),
                new Vector2(-4 / 12.8f, -0.4f / 12.8f),
                new Vector2(4 / 12.8f, -0.4f / 12.8f),
                new Vector2(4 / 12.8f, 0.4f / 12.8f)});
        fdt.shape = shape;
        // In Box2D a sensor fixture reports contacts but does not push other bodies, so objects
        // pass through the belts.
        fdt.isSensor = true;

        // Left belt.
        known.position.x = 100.0f / 12.8f;
        known.position.y = 108.0f / 12.8f;
        // physicsWorld.a takes the BodyDef and returns the new body, which is then tagged and
        // given the sensor fixture.
        Body stickyBody = controller.physicsWorld.a(known);
        stickyBody.setUserData("belt left");
        stickyBody.createFixture(fdt);
        Vector2 wc = stickyBody.getWorldCenter();
        // The sprite is created at the body's world center before the body is moved below.
        org.andengine.c.e.c sticky = new org.andengine.c.e.c(wc.x, wc.y, controller.beltLeftTexture,
                controller.getVertexBufferObjectManager());
        controller.sprites.add(sticky);
        controller.physicsWorld.a(new org.andengine.d.a.a.b(sticky, stickyBody, true, true));
        // Moves the body 0.8 down with angle 0 after the sprite is paired with it, e.g. from y
        // 8.4375 to 7.6375.
        stickyBody.setTransform(stickyBody.getWorldCenter().x,
        stickyBody.getWorldCenter().y - 0.8f, 0.0f);
        controller.scene.a(sticky, 2);

        // Right belt.
        known.position.x = 140.0f / 12.8f;
        known.position.y = 108.0f / 12.8f;
        Body sticky2Body = controller.physicsWorld.a(known);
        sticky2Body.setUserData("belt right");
        sticky2Body.createFixture(fdt);
        wc = sticky2Body.getWorldCenter();
        org.andengine.c.e.c sticky2 = new org.andengine.c.e.c(wc.x, wc.y, controller.beltRightTexture,
                controller.getVertexBufferObjectManager());
        controller.sprites.add(sticky2);
        controller.physicsWorld.a(new org.andengine.d.a.a.b(sticky2, sticky2Body, true, true));
        sticky2Body.setTransform(sticky2Body.getWorldCenter().x,
        sticky2Body.getWorldCenter().y - 0.8f, 0.0f);
        controller.scene.a(sticky2, 2);
        // Both createFixture calls must run before this, since fdt.shape still refers to this
        // native shape.
        shape.dispose();
    }
}
