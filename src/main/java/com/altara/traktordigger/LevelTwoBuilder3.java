/*
 * Builds the second level into a shared myGameController: the same 800 by 480 border, a floor
 * leading to a three-sided basket, a slanted slide bar, a polygon ramp, the digger bodies, a ball
 * and two spheres, and tool sprites. Unlike the first level, it tags three border bodies with
 * strings. It also gives each sphere body a JSONObject that holds a description and the sphere's
 * sprite. build() runs platforms, ramp, digger bodies, balls and sprites in that order, and
 * addSprites reads the rectangle fields that addPlatforms assigns. isTutorialPending is left
 * untouched.
 */
package com.altara.traktordigger;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.json.JSONException;
import org.json.JSONObject;

public class LevelTwoBuilder3 {
    private org.andengine.c.d.a floor;
    private org.andengine.c.d.a basketBottom;
    private org.andengine.c.d.a basketLeftWall;
    private org.andengine.c.d.a basketRightWall;
    private org.andengine.c.d.a slideBar;

    private DiggerBodyFactory labels;
    private float width = 800f;
    private float height = 480f;

    private myGameController controller;

    public LevelTwoBuilder3(myGameController gameController) {
        this.labels = new DiggerBodyFactory();
        this.controller = gameController;
    }

    /**
     * Packs a description and a sprite into one JSONObject under the keys "myDescription" and
     * "mySprite". Code that holds only the body can then reach the sprite through the body's user
     * data.
     */
    private JSONObject makeUserData(String description, org.andengine.c.e.c sprite) {
        JSONObject userData = new JSONObject();
        try {
            userData.put("myDescription", description);
            userData.put("mySprite", sprite);
        } catch (JSONException e) {
            // It will never occur.
        }

        return userData;
    }

    private void addRamp() {
        // Seven points paired by index, so both arrays must stay the same length. Adding the
        // constructor's 115 to the y values gives 195 + 115 = 310, the floor's y, and 215 + 115 =
        // 330, the basketBottom's y. The notch from x 484 to 514 lines up with the basket bottom
        // at 482 to 512.
        float[] xValues = { 0, 473f, 484f, 514f, 523f, width - 0, 0  };
        // height - +175 + 60 evaluates as 480 - 175 + 60 = 365.
        float[] yValues = { 195f, 195f, 215f, 215f, 195f, height - +175 + 60, height - +175 + 60 };

        org.andengine.c.b.k slope = new org.andengine.c.b.k(0f, 115f, xValues, yValues, controller.rampTexture, controller.getVertexBufferObjectManager());
        controller.gameScene.b(slope);
    }

    private void addPlatforms(){
        org.andengine.c.b.d topRect = new org.andengine.c.b.d(0, height - 2, width, 2.0f, controller.getVertexBufferObjectManager());
        controller.levelRectangles.add(topRect);

        org.andengine.c.b.d bottomRect = new org.andengine.c.b.d(0, 0, width, 2.0f, controller.getVertexBufferObjectManager());
        controller.levelRectangles.add(bottomRect);

        org.andengine.c.b.d leftRect = new org.andengine.c.b.d(0, 0, 2.0f, height, controller.getVertexBufferObjectManager());
        controller.levelRectangles.add(leftRect);

        org.andengine.c.b.d rightRect = new org.andengine.c.b.d(width - 2, 0, 2.0f, height, controller.getVertexBufferObjectManager());
        controller.levelRectangles.add(rightRect);

        // The floor runs from x 0 to 471 at y 310. Just past it stand basketLeftWall at x 475,
        // basketBottom from 482 to 512 at y 330, and basketRightWall at x 516.
        floor = new org.andengine.c.b.d(0, 310, 471, 2.0f, controller.getVertexBufferObjectManager());
        controller.levelRectangles.add(floor);
        floor.a(0.3f, 0.3f, 0.3f);

        basketLeftWall = new org.andengine.c.b.d(475, 310, 2.0f, 22, controller.getVertexBufferObjectManager());
        controller.levelRectangles.add(basketLeftWall);
        basketLeftWall.a(0.3f, 0.3f, 0.3f);
        basketLeftWall.b(-30);

        basketBottom = new org.andengine.c.b.d(482, 330, 30, 2.0f, controller.getVertexBufferObjectManager());
        controller.levelRectangles.add(basketBottom);
        basketBottom.a(0.3f, 0.3f, 0.3f);

        basketRightWall = new org.andengine.c.b.d(516, 310, 2.0f, 22, controller.getVertexBufferObjectManager());
        controller.levelRectangles.add(basketRightWall);
        basketRightWall.a(0.3f, 0.3f, 0.3f);
        basketRightWall.b(30);

        // slideBar starts at (500, 392) and is 330 long.
        slideBar = new org.andengine.c.b.d(500, 392, 330, 2.0f, controller.getVertexBufferObjectManager());
        controller.levelRectangles.add(slideBar);
        slideBar.a(0.3f, 0.3f, 0.3f);
        slideBar.b(30);

        org.andengine.c.e.c verticalOrigin = new org.andengine.c.e.c(0f, 0f, controller.originTexture, controller.getVertexBufferObjectManager());
        controller.toolSprites.add(verticalOrigin);
        controller.gameScene.a(verticalOrigin, 0);

        // One FixtureDef object is shared by all nine static bodies in this method, so editing it
        // affects every wall here.
        FixtureDef topWallFixtureDef = org.andengine.d.a.a.d.a(0, 0, 0.5f);

        // The bottom border body gets no tag. The three bodies after it are tagged "theground",
        // "leftwall" and "rightwall", and basketBottom gets the same "yellowbasket" tag used in
        // level one.
        org.andengine.d.a.a.d.a(controller.physicsWorld, bottomRect, BodyDef.BodyType.StaticBody, topWallFixtureDef);

        org.andengine.d.a.a.d.a(controller.physicsWorld, topRect, BodyDef.BodyType.StaticBody, topWallFixtureDef).setUserData("theground");
        org.andengine.d.a.a.d.a(controller.physicsWorld, leftRect, BodyDef.BodyType.StaticBody, topWallFixtureDef).setUserData("leftwall");
        org.andengine.d.a.a.d.a(controller.physicsWorld, rightRect, BodyDef.BodyType.StaticBody, topWallFixtureDef).setUserData("rightwall");
        org.andengine.d.a.a.d.a(controller.physicsWorld, basketBottom, BodyDef.BodyType.StaticBody, topWallFixtureDef).setUserData("yellowbasket");

        org.andengine.d.a.a.d.a(controller.physicsWorld, floor, BodyDef.BodyType.StaticBody, topWallFixtureDef);
        org.andengine.d.a.a.d.a(controller.physicsWorld, basketRightWall, BodyDef.BodyType.StaticBody, topWallFixtureDef);
        org.andengine.d.a.a.d.a(controller.physicsWorld, basketLeftWall, BodyDef.BodyType.StaticBody, topWallFixtureDef);
        org.andengine.d.a.a.d.a(controller.physicsWorld, slideBar, BodyDef.BodyType.StaticBody, topWallFixtureDef);
    }

    private void addBalls () {

        // The spheres use (3.0f, 0.1f, 0.1f). The ball keeps the same (3.0f, 0.0f, 0.5f) fixture
        // values as in level one.
        FixtureDef shapeFixtureDef = org.andengine.d.a.a.d.a(3.0f, 0.1f, 0.1f);
        FixtureDef ballFixtureDef = org.andengine.d.a.a.d.a(3.0f, 0.0f, 0.5f);

        // The ball starts at (450, 200), above the floor near its right end at 471. Its body comes
        // from controller.createTractorBody and is tagged "yellowball".
        org.andengine.c.e.c ball = new org.andengine.c.e.c(450, 200, controller.ballTexture, controller.getVertexBufferObjectManager());
        Body movingBody = controller.createTractorBody(controller.physicsWorld, ball, BodyDef.BodyType.DynamicBody, ballFixtureDef);
        movingBody.setUserData("yellowball");

        controller.physicsWorld.a(new org.andengine.d.a.a.b(ball, movingBody, true, true));
        controller.gameScene.a(ball, 1);

        org.andengine.c.e.c sphere1 = new org.andengine.c.e.c(474, 253, controller.sphereTexture, controller.getVertexBufferObjectManager());
        // The sphere bodies come from a different factory call than the walls' one. Each gets its
        // own JSONObject from makeUserData, described as "sphere" and holding its own sprite.
        Body sphereBody1 = org.andengine.d.a.a.d.b(controller.physicsWorld, sphere1, BodyDef.BodyType.DynamicBody, shapeFixtureDef);
        sphereBody1.setUserData(makeUserData("sphere", sphere1));

        controller.physicsWorld.a(new org.andengine.d.a.a.b(sphere1, sphereBody1, true, true));
        controller.gameScene.a(sphere1, 1);

        // sphere2 at (497, 293) starts above the basket span 482 to 512, while sphere1 at (474,
        // 253) starts near the basket's left wall.
        org.andengine.c.e.c sphere2 = new org.andengine.c.e.c(497, 293, controller.sphereTexture, controller.getVertexBufferObjectManager());
        Body sphereBody2 = org.andengine.d.a.a.d.b(controller.physicsWorld, sphere2, BodyDef.BodyType.DynamicBody, shapeFixtureDef);
        sphereBody2.setUserData(makeUserData("sphere", sphere2));

        controller.physicsWorld.a(new org.andengine.d.a.a.b(sphere2, sphereBody2, true, true));
        controller.gameScene.a(sphere2, 1);
    }

    private void addSprites(){
        // As in level one, the shared shovelTexture and pickTexture are adjusted just before each
        // sprite that uses them. The adjustment takes a value read from the rectangle being
        // decorated.
        controller.shovelTexture.a(floor.e());
        org.andengine.c.e.c floorShovel = new org.andengine.c.e.c(floor.l(), floor.m() - 10, controller.shovelTexture, controller.getVertexBufferObjectManager());
        controller.toolSprites.add(floorShovel);
        controller.gameScene.b(floorShovel);

        controller.shovelTexture.a(basketLeftWall.e() + 16.0f);
        org.andengine.c.e.c basketLeftWallShovel = new org.andengine.c.e.c(basketLeftWall.l() - 14, basketLeftWall.m() - 4, controller.shovelTexture, controller.getVertexBufferObjectManager());
        controller.toolSprites.add(basketLeftWallShovel);
        basketLeftWallShovel.b(basketLeftWall.n());
        controller.gameScene.b(basketLeftWallShovel);

        controller.shovelTexture.a(basketRightWall.d_() - 10);
        org.andengine.c.e.c basketRightWallShovel = new org.andengine.c.e.c(basketRightWall.l() - 4, basketRightWall.m() - 6, controller.shovelTexture, controller.getVertexBufferObjectManager());
        controller.toolSprites.add(basketRightWallShovel);
        basketRightWallShovel.b(basketRightWall.n());
        controller.gameScene.b(basketRightWallShovel);

        controller.pickTexture.a(slideBar.e());
        org.andengine.c.e.c slideBarPick = new org.andengine.c.e.c(slideBar.l(), slideBar.m() - 10, controller.pickTexture, controller.getVertexBufferObjectManager());
        controller.toolSprites.add(slideBarPick);
        slideBarPick.b(slideBar.n());
        controller.gameScene.b(slideBarPick);

        // basketSprite is kept on the controller and placed at basketBottom's values offset by
        // (-25, -23). Both it and tipSprite receive c(true).
        controller.basketSprite = new org.andengine.c.e.c(basketBottom.l() - 31 + 6, basketBottom.m() - 23, controller.hookTexture, controller.getVertexBufferObjectManager());
        controller.toolSprites.add(controller.basketSprite);
        controller.basketSprite.c(true);
        controller.gameScene.b(controller.basketSprite);

        controller.chainTexture.a(basketBottom.l() - 31 + 10);
        // The chain sprite's first coordinate is fixed at 0. Its texture is instead adjusted by
        // basketBottom's value minus 21, and its second coordinate shares the -23 base.
        org.andengine.c.e.c chainSprite = new org.andengine.c.e.c(0, basketBottom.m() - 23 - 0, controller.chainTexture, controller.getVertexBufferObjectManager());
        controller.toolSprites.add(chainSprite);
        controller.gameScene.b(chainSprite);

        // The tail and tip use the same -23 vertical base, with offsets (+2, +51) for the tail and
        // (-60, -3) for the tip relative to basketBottom.
        org.andengine.c.e.c tailSprite = new org.andengine.c.e.c(basketBottom.l() - 31 + 2, basketBottom.m() - 23 + 51, controller.tailTexture, controller.getVertexBufferObjectManager());
        controller.toolSprites.add(tailSprite);
        controller.gameScene.b(tailSprite);

        org.andengine.c.e.c tipSprite = new org.andengine.c.e.c(basketBottom.l() - 31 - 29, basketBottom.m() - 23 - 3, controller.tipTexture, controller.getVertexBufferObjectManager());
        controller.toolSprites.add(tipSprite);
        tipSprite.c(true);
        controller.gameScene.b(tipSprite);
    }

    private void initLabels() {
        int windowWidth = 350;
        int windowHeight = 290;

        // The four create calls follow initialize and store their bodies on the controller. The
        // names match level one, including upper arm to leftWheelBody and lower arm to
        // rightWheelBody.
        labels.initialize(controller, windowWidth, windowHeight);

        controller.diggerBody = labels.createDiggerBody();
        controller.leftWheelBody = labels.createUpperArm();
        controller.rightWheelBody = labels.createLowerArm();
        controller.shovelBody = labels.createShovelBody();
    }

    /**
     * Here the digger bodies are created before the ball and spheres, whereas level one adds its
     * ball first. addSprites still has to follow addPlatforms because it reads the rectangle
     * fields.
     */
    public void build() {
        addPlatforms();
        addRamp();

        initLabels();
        addBalls();
        addSprites();
    }
}
