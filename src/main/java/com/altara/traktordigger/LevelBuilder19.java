/*
 * Lays out one physics level. build() first creates thirteen static boundary and platform pieces
 * and the background, then the ground polygon and a dynamic ball. Next come two vehicles from the
 * digger and dozer factories plus a motor-driven cross bar, and last the decorative sprites. Every
 * step shares the controller's scene, physics world and lists (wallShapes, decorSprites,
 * dozerBodies), and the builder writes vehicle bodies and the basket sprite back into controller
 * fields. Order matters: createDecorSprites reads platform fields that only createStaticWalls
 * assigns, so running it earlier would throw a NullPointerException.
 */
package com.altara.traktordigger;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

/**
 * Calling build() twice on one instance would add a second copy of every body and sprite, because
 * each step only adds and never clears.
 */
public class LevelBuilder19 {
  /**
   * Supplies the scene, physics world, texture regions and shared lists; every create method reads
   * it, so it must be non-null before build().
   */
  private myGameController controller;

  public LevelBuilder19(myGameController controller) {
    this.controller = controller;
  }

  /**
   * Builds the digger's bodies; createTractor initializes it at (50, 290) before any create call
   * on it.
   */
  private DiggerBodyFactory leftPanel = new DiggerBodyFactory();
  /**
   * Builds the dozer; createTractor initializes it at (630, 290) before its create calls.
   */
  private DozerBodyFactory rightPanel = new DozerBodyFactory();

  /**
   * Scene size in pixels; the boundary pieces and the ground polygon's right and bottom edges are
   * derived from these two values.
   */
  private float mySceneHeight = 480f;
  private float mySceneWidth = 800f;

  /**
   * Pairs vertexX[i] with vertexY[i], so both arrays must keep the same length (ten here), and
   * adds the result to the scene with scene.b.
   */
  private void createGroundPolygon() {
    // polygon is placed 115 px down, so its vertices are relative to that offset
    float[] vertexX = {
        0, 230, 230, 530, 530, 666, 678, mySceneWidth - 0, mySceneWidth - 0, 0
    };
    // Worked example: 480 - 1 - 115 = 364, which puts that edge at 479 in scene coordinates once
    // the 115 offset applies; 480 - 115 = 365 lands on the scene bottom.
    float[] vertexY = {
        195,
        195,
        mySceneHeight - 1 - 115,
        mySceneHeight - 1 - 115,
        225,
        225,
        245,
        245,
        mySceneHeight - 115,
        mySceneHeight - 115
    };

    org.andengine.c.b.k groundPolygon =
            new org.andengine.c.b.k(
                    0,
                    115,
                    vertexX,
                    vertexY,
                    controller.groundRegion,
                    controller.getVertexBufferObjectManager());

    controller.scene.b(groundPolygon);
  }

  /**
   * Kept as fields rather than locals because createDecorSprites positions its sprites from these
   * pieces.
   */
  private org.andengine.c.d.a leftShelf, leftPillar, rightPillar, ramp, middleShelf,
      basketLeftSide, basketBottom, basketRightSide, rightShelf;

  private void createStaticWalls() {
    // create a shape for each platform piece and dock, and fix it to the
    // physics world

    // bottom
    org.andengine.c.b.d bottomGround =
            new org.andengine.c.b.d(
                    0,
                    mySceneHeight - 2f,
                    mySceneWidth,
                    2,
                    controller.getVertexBufferObjectManager());
    // The boundary pieces are 2 px thick; the bottom one starts at y = 480 - 2 = 478.
    controller.wallShapes.add(bottomGround);

    // top
    org.andengine.c.b.d topGround =
            new org.andengine.c.b.d(
                    0,
                    0,
                    mySceneWidth,
                    2,
                    controller.getVertexBufferObjectManager());
    controller.wallShapes.add(topGround);

    // left
    org.andengine.c.b.d leftSide =
            new org.andengine.c.b.d(
                    0,
                    0,
                    2,
                    mySceneHeight,
                    controller.getVertexBufferObjectManager());
    controller.wallShapes.add(leftSide);

    // right
    org.andengine.c.b.d rightSide =
            new org.andengine.c.b.d(
                    mySceneWidth - 2f,
                    0,
                    2,
                    mySceneHeight,
                    controller.getVertexBufferObjectManager());
    // Right edge starts at x = 800 - 2 = 798, mirroring the bottom piece.
    controller.wallShapes.add(rightSide);

    // Platform pieces use fixed pixel coordinates; the ground polygon's x values 230, 530, 666 and
    // 678 line up with the starts or ends of leftShelf, middleShelf and basketBottom.
    leftShelf = new org.andengine.c.b.d(0, 310 , 230, 2, controller.getVertexBufferObjectManager());
    controller.wallShapes.add(leftShelf);

    leftPillar = new org.andengine.c.b.d(154, 384 , 150, 2, controller.getVertexBufferObjectManager());
    controller.wallShapes.add(leftPillar);
    // Both pillars are created 150 by 2 and then passed 90 through b.
    leftPillar.b(90);

    rightPillar = new org.andengine.c.b.d(456, 414 , 150, 2, controller.getVertexBufferObjectManager());
    controller.wallShapes.add(rightPillar);
    rightPillar.b(90);

    ramp = new org.andengine.c.b.d(504, 332 , 30, 2, controller.getVertexBufferObjectManager());
    controller.wallShapes.add(ramp);
    ramp.b(30);
    middleShelf = new org.andengine.c.b.d(530, 340 , 136, 2, controller.getVertexBufferObjectManager());
    controller.wallShapes.add(middleShelf);



    // basket

    basketLeftSide = new org.andengine.c.b.d(662, 350 , 22, 2, controller.getVertexBufferObjectManager());
    controller.wallShapes.add(basketLeftSide);
    // The two basket sides take 60 and -60 through b, mirror values on either side of
    // basketBottom.
    basketLeftSide.b(60);
    basketBottom = new org.andengine.c.b.d(678, 360 , 30, 2, controller.getVertexBufferObjectManager());
    controller.wallShapes.add(basketBottom);
    basketRightSide = new org.andengine.c.b.d(702, 350 , 22, 2, controller.getVertexBufferObjectManager());
    controller.wallShapes.add(basketRightSide);
    basketRightSide.b(-60);
    rightShelf = new org.andengine.c.b.d(718, 340 , 82, 2, controller.getVertexBufferObjectManager());
    controller.wallShapes.add(rightShelf);

    org.andengine.c.e.c bgSprite =
            new org.andengine.c.e.c(
                    0,
                    0,
                    controller.backgroundRegion,
                    controller.getVertexBufferObjectManager());

    // The background is tracked in decorSprites and attached with scene.a and 0, while the ball
    // uses scene.a with 1 and most other sprites use scene.b.
    controller.decorSprites.add(bgSprite);
    controller.scene.a(bgSprite, 0);

    // One FixtureDef is reused for all thirteen static bodies, so changing its three arguments
    // changes every wall at once.
    final FixtureDef wallFixtureDef = org.andengine.d.a.a.d.a(0, 0f, 0.5f);

    // Only two wall bodies get user data: this one "theground" and basketBottom "yellowbasket";
    // anything reading these tags must match the strings exactly.
    org.andengine.d.a.a.d.a(controller.physicsWorld, bottomGround, BodyDef.BodyType.StaticBody, wallFixtureDef).setUserData("theground");
    org.andengine.d.a.a.d.a(controller.physicsWorld, topGround, BodyDef.BodyType.StaticBody, wallFixtureDef);
    org.andengine.d.a.a.d.a(controller.physicsWorld, leftSide, BodyDef.BodyType.StaticBody, wallFixtureDef);
    org.andengine.d.a.a.d.a(controller.physicsWorld, rightSide, BodyDef.BodyType.StaticBody, wallFixtureDef);
    org.andengine.d.a.a.d.a(controller.physicsWorld, leftShelf, BodyDef.BodyType.StaticBody, wallFixtureDef);
    org.andengine.d.a.a.d.a(controller.physicsWorld, leftPillar, BodyDef.BodyType.StaticBody, wallFixtureDef);
    org.andengine.d.a.a.d.a(controller.physicsWorld, rightPillar, BodyDef.BodyType.StaticBody, wallFixtureDef);
    org.andengine.d.a.a.d.a(controller.physicsWorld, ramp, BodyDef.BodyType.StaticBody, wallFixtureDef);
    org.andengine.d.a.a.d.a(controller.physicsWorld, middleShelf, BodyDef.BodyType.StaticBody, wallFixtureDef);
    org.andengine.d.a.a.d.a(controller.physicsWorld, basketRightSide, BodyDef.BodyType.StaticBody, wallFixtureDef);
    org.andengine.d.a.a.d.a(controller.physicsWorld, basketLeftSide, BodyDef.BodyType.StaticBody, wallFixtureDef);
    org.andengine.d.a.a.d.a(controller.physicsWorld, basketBottom, BodyDef.BodyType.StaticBody, wallFixtureDef).setUserData("yellowbasket");
    org.andengine.d.a.a.d.a(controller.physicsWorld, rightShelf, BodyDef.BodyType.StaticBody, wallFixtureDef);
  }

  /**
   * Creates the one dynamic body this builder tags, "yellowball", starting at (150, 247), a
   * smaller y than leftShelf's 310.
   */
  private void createBall() {
    // Differs from the wall fixture only in its first argument, 3 instead of 0.
    final FixtureDef ballFixtureDef =
        org.andengine.d.a.a.d.a(3f, 0, .5f);

    org.andengine.c.e.c ballSprite = new org.andengine.c.e.c(150, 247, controller.ballRegion, controller.getVertexBufferObjectManager());
    Body currentBody = controller.createTractorBody(controller.physicsWorld, ballSprite, BodyDef.BodyType.DynamicBody, ballFixtureDef);
    currentBody.setUserData("yellowball");
    // Registers an object built from the sprite, the body and two true flags with the physics
    // world; dozerBar uses the same pattern.
    controller.physicsWorld.a(new org.andengine.d.a.a.b(ballSprite, currentBody, true, true));
    controller.scene.a(ballSprite, 1);
  }

  /**
   * Rope sprites are positioned from the platform fields through l() and m(), with small pixel
   * offsets per rope.
   */
  private void createDecorSprites() {
    // Before each rope sprite, a is called on the shared region with the platform's e() plus a
    // margin (6, 8, 10, 12 or none); each call stays directly before the sprite built from that
    // region.
    controller.isotimopes.a((leftPillar.e() + 6));

    org.andengine.c.e.c rope11 =
            new org.andengine.c.e.c(
                    leftPillar.l() - 6,
                    leftPillar.m() + 3,
                    controller.isotimopes,
                    controller.getVertexBufferObjectManager());
    controller.decorSprites.add(rope11);
    rope11.b(90);
    controller.scene.b(rope11);

    controller.isotimopes.a((1 * rightPillar.e()));

    org.andengine.c.e.c rope12 =
            new org.andengine.c.e.c(
                    rightPillar.l() + 6,
                    rightPillar.m(),
                    controller.isotimopes,
                    controller.getVertexBufferObjectManager());
    controller.decorSprites.add(rope12);
    // Unlike rope11, rope12 also gets d(true) before the same b(90).
    rope12.d(true);
    rope12.b(90);
    controller.scene.b(rope12);

    controller.isotimopes2.a((leftShelf.e() + 8));

    org.andengine.c.e.c rope22 =
            new org.andengine.c.e.c(
                    leftShelf.l() - 4,
                    leftShelf.m() - 12,
                    controller.isotimopes2,
                    controller.getVertexBufferObjectManager());
    controller.decorSprites.add(rope22);
    controller.scene.b(rope22);

    controller.isotimopes.a((ramp.e() + 10));

    org.andengine.c.e.c rope31 =
            new org.andengine.c.e.c(
                    ramp.l() - 6,
                    ramp.m(),
                    controller.isotimopes,
                    controller.getVertexBufferObjectManager());
    controller.decorSprites.add(rope31);
    rope31.b(45);
    controller.scene.b(rope31);

    controller.isotimopes2.a((1 * ramp.e()));

    org.andengine.c.e.c rope32 =
            new org.andengine.c.e.c(
                    ramp.l() - 6,
                    ramp.m() - 8,
                    controller.isotimopes2,
                    controller.getVertexBufferObjectManager());
    controller.decorSprites.add(rope32);
    rope32.b(30);
    controller.scene.b(rope32);

    controller.isotimopes2.a((1 * middleShelf.e() + 12));

    org.andengine.c.e.c rope41 =
            new org.andengine.c.e.c(
                    middleShelf.l() - 12,
                    middleShelf.m() - 12,
                    controller.isotimopes2,
                    controller.getVertexBufferObjectManager());
    controller.decorSprites.add(rope41);
    controller.scene.b(rope41);

    // indicator, placed relative to the basket bottom
    controller.basketSprite = new org.andengine.c.e.c(basketBottom.l() - 30, basketBottom.m() - 23, controller.indicatorRegion, controller.getVertexBufferObjectManager());
    // The only sprite here that is also written to a controller field, basketSprite.
    controller.decorSprites.add(controller.basketSprite);
    controller.scene.b(controller.basketSprite);

    // barRegion gets 250 through a before barSprite is built from it.
    controller.barRegion.a(250);

    org.andengine.c.e.c barSprite =
        new org.andengine.c.e.c(
                basketBottom.l() - 30 + 70, basketBottom.m() - 23 - 0,
            controller.barRegion, controller.getVertexBufferObjectManager());
    controller.decorSprites.add(barSprite);
    controller.scene.b(barSprite);

    org.andengine.c.e.c arrowSprite =
        new org.andengine.c.e.c(
                basketBottom.l() - 30- 10f, basketBottom.m() - 23 +  51f,
                controller.arrowRegion, controller.getVertexBufferObjectManager());
    controller.decorSprites.add(arrowSprite);
    controller.scene.b(arrowSprite);

    org.andengine.c.e.c knobSprite =
        new org.andengine.c.e.c(basketBottom.l() - 30- 6f, basketBottom.m() - 23 - 3f, controller.knobRegion,
            controller.getVertexBufferObjectManager());
    controller.decorSprites.add(knobSprite);
    controller.scene.b(knobSprite);

  }



  /**
   * Builds both vehicles at fixed pixel positions, then a dynamic cross at pixel (390, 260) hinged
   * to a static base at the same spot.
   */
  private void createTractor() {
    leftPanel.initialize(controller, 50, 290);
    controller.diggerBody = leftPanel.createDiggerBody();
    // vehicleBody and diggerBody hold the same Body, as do steerBody and shovelBody, so changes
    // through either name reach one body.
    controller.vehicleBody = controller.diggerBody;
    controller.leftWheelBody = leftPanel.createUpperArm();
    controller.leftWheelBody = controller.leftWheelBody;
    controller.rightWheelBody = leftPanel.createLowerArm();
    controller.rightWheelBody = controller.rightWheelBody;
    controller.shovelBody = leftPanel.createShovelBody();
    controller.steerBody = controller.shovelBody;

    // LEFT IS DIGGER RIGHT IS DOZER

    rightPanel.initialize(controller, 630, 290);
    controller.dozerBody = rightPanel.createDozerBody();
    // createShovelArm is given false here.
    controller.shovelArm = rightPanel.createShovelArm(false);

    BodyDef bodyDef = new BodyDef();
    FixtureDef fixtureDef = new FixtureDef();

    bodyDef.type = BodyDef.BodyType.DynamicBody;
    // Pixel position divided by 32: 390 / 32 = 12.1875 and 260 / 32 = 8.125 in world units.
    bodyDef.position.x = 390f / 32;
    bodyDef.position.y = 260f / 32;
    Body frontArmBody = controller.physicsWorld.a(bodyDef);

    // Density 1 is set once on the reused FixtureDef and applies to both bar fixtures.
    fixtureDef.density = 1;
    // The cross is two fixtures on one body because a single Box2D polygon must be convex; each
    // bar has six vertices spanning -4 to 4 along its axis, 0.2 wide, with pointed ends.
    PolygonShape shape = new PolygonShape();

    // horizontal bar
    shape.set(
        new Vector2[] {
          new Vector2(-3f, .1f),
          new Vector2(-4f, 0),
          new Vector2(-3f, -.1f),
          new Vector2(3f, -.1f),
          new Vector2(4f, 0),
          new Vector2(3f, .1f),
        });

    fixtureDef.shape = shape;
    frontArmBody.createFixture(fixtureDef);
    // createFixture copies the shape into the fixture, so the native PolygonShape is disposed
    // right away and a fresh one is made for the next bar.
    shape.dispose();

    // vertical bar
    shape = new PolygonShape();
    shape.set(
        new Vector2[] {
          new Vector2(0, 4f),
          new Vector2(-.1f, 3f),
          new Vector2(-.1f, -3f),
          new Vector2(0, -4f),
          new Vector2(.1f, -3f),
          new Vector2(.1f, 3f),
        });

    fixtureDef.shape = shape;
    frontArmBody.createFixture(fixtureDef);
    shape.dispose();

    Vector2 temp = frontArmBody.getWorldCenter();
    final org.andengine.c.e.c dozerBar =
        new org.andengine.c.e.c(
            temp.x, temp.y, controller.shovelRegion, controller.getVertexBufferObjectManager());
    // dozerBar is tracked in controller.dozerBodies.
    controller.dozerBodies.add(dozerBar);
    controller.physicsWorld.a(new org.andengine.d.a.a.b(dozerBar, frontArmBody, true, true));
    controller.scene.b(dozerBar);

    // Joint
    bodyDef.type = BodyDef.BodyType.StaticBody;
    bodyDef.position.x = 390f / 32;
    bodyDef.position.y = 260f / 32;

    Body dozerBase = controller.physicsWorld.a(bodyDef);

    // A static Box2D body gets no mass from density; the base only needs a fixture, here a 0.2
    // square.
    fixtureDef.density = 1;
    shape = new PolygonShape();

    // pivot base
    shape.set(
        new Vector2[] {
          new Vector2(-.1f, .1f),
          new Vector2(-.1f, -.1f),
          new Vector2(.1f, -.1f),
          new Vector2(.1f, .1f),
        });

    fixtureDef.shape = shape;
    dozerBase.createFixture(fixtureDef);
    shape.dispose();
    RevoluteJointDef revoluteJointDef = new RevoluteJointDef();

    // hinge the rotating bar to the static base, driven by a motor
    revoluteJointDef.initialize(dozerBase, frontArmBody, dozerBase.getWorldCenter());
    // The anchor is the base's world center, (12.1875, 8.125), also the cross's origin, so the
    // cross spins about its middle; motorSpeed 1 is in radians per second, and maxMotorTorque 100
    // caps the torque, so strong contact can stall it.
    revoluteJointDef.enableMotor = true;
    revoluteJointDef.motorSpeed = 1;
    revoluteJointDef.maxMotorTorque = 100f;
    Joint dozerJoint = controller.physicsWorld.a(revoluteJointDef);
    // The joint is kept in controller.unusedList; nothing here reads it back.
    controller.unusedList.add(dozerJoint);
  }


  /**
   * Walls run first so the platform fields exist, and decor runs last because it reads them.
   */
  public void build() {
    createStaticWalls();
    createGroundPolygon();
    createBall();
    createTractor();
    createDecorSprites();
  }

}
