/*
 * Animates one firework, one frame per run call: a seed particle speeds up until it bursts into
 * sparks of its hue, which then fall under gravity and fade until removed; done turns true once
 * both are gone.
 */
package com.dy.newsvictory.views;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

public class Firework {
    private static final PVector gravity = new PVector(0, 0.2f);
    Particle firework;
    boolean firstExplode = false;
    ArrayList<Particle> particles;
    float hu;

    /**
     * 烟花
     *
     * @param x 焦点x坐标
     * @param y 焦点y坐标
     */
    Firework(float x, float y) {
        hu = PContext.random(125);
        firework = new Particle(x, y, hu);
        particles = new ArrayList<>();
    }

    /**
     * @return 烟花燃烧完成
     */
    boolean done() {
        return firework == null && particles.isEmpty();
    }

    void run(Canvas canvas, Paint ellipsePaint) {
        if (firework != null) {
            // The force is cleared after each update, so velocity.y rises by 5 per frame; from a
            // start of 5 it passes 20 on the fourth frame.
            firework.applyForce(new PVector(0, 5f));
            firework.update();
            firework.display(canvas, ellipsePaint);
            if (firework.explode()) {
                int small = (int) PContext.random(100, 150);
                for (int i = 0; i < small; i++) {
                    particles.add(new Particle(firework.location, hu));
                }
                firework = null;
                firstExplode = true;
            }
        } else {
            // Walks backwards so that remove(i) does not skip the next spark.
            for (int i = particles.size() - 1; i >= 0; i--) {
                Particle particle = particles.get(i);
                particle.applyForce(gravity);
                particle.update();
                particle.display(canvas, ellipsePaint);
                if (particle.isDead()) {
                    particles.remove(i);
                }
            }
        }
    }

}
