/*
 * Point particle for the firework animation, in two modes: a seed that moves but is never drawn,
 * and a spark that slows, fades and is drawn as a circle. update integrates forces and then clears
 * them, so applyForce must come before each update.
 */
package com.dy.newsvictory.views;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class Particle {
    boolean seed = false;
    //定义颜色
    private int[] colors = {
            Color.parseColor("#EA5455"),
            Color.parseColor("#F55555"),
            Color.parseColor("#8C1BAB"),
            Color.parseColor("#F8D800"),
            Color.parseColor("#7367f0"),
            Color.parseColor("#623aa2"),
            Color.parseColor("#F6416C")
    };
    float hu;
    //加速度
    PVector acceleration;
    //速度
    PVector velocity;
    //位置
    PVector location;
    /**
     * Also serves as the alpha used in display; the particle is dead at zero or below.
     */
    float life;
    //半径
    float radius;

    Particle(float x, float y, float hue) {
        hu = hue;
        acceleration = new PVector(0, 0);
        velocity = new PVector(0, PContext.random(5, 10));
        location = new PVector(x, y);
        seed = true;
        life = 255.0f;
        radius = PContext.random(10, 20);
    }

    //HSB转颜色值，alpha取0-255
    private int HSBTOColor(float h, float s, float v, int alpha) {
        // Android expects h in degrees and s, v in the range 0..1.
        return Color.HSVToColor(alpha, new float[]{h, s, v});
    }

    void applyForce(PVector force) {
        acceleration.add(force);
    }

    void display(Canvas canvas, Paint ellipsePaint) {
        ellipsePaint.setColor(HSBTOColor(hu, 1f, 1f, (int) life));
        if (!seed && life > 0) {
            //绘制圆
            canvas.drawCircle(location.x, location.y, 0.5f * radius, ellipsePaint);
        }
    }

    boolean explode() {
        if (seed && this.velocity.y > 20) {
            // Setting life to 0 makes a burst seed also read as dead.
            this.life = 0;
            return true;
        }
        return false;
    }

    boolean isDead() {
        return life <= 0.0f;
    }

    void update() {
        velocity.add(acceleration);
        location.add(velocity);
        if (!seed) {
            // A spark starting at 255 loses 2 per frame and is dead after 128 updates.
            life -= 2.0;
            velocity.mult(0.95f);
        }
        acceleration.mult(0);
    }


    Particle(PVector loc, float hue) {
        hu = hue;
        acceleration = new PVector(0, 0);
        // A random direction scaled by a factor of 10 to 30; seed stays false, so this particle is
        // a spark.
        velocity = PVector.random3D();  //3D随机方向
        velocity.mult(PContext.random(10, 30));
        location = loc.get();
        life = 255.0f;

        radius = PContext.random(15, 30);
    }
}
