package com.dy.newsvictory.views;

/**
 * A 2D/3D vector for the firework particles: position, velocity and acceleration.
 */
public class PVector {
    public float x;
    public float y;
    public float z;

    public PVector(float x, float y) {
        this(x, y, 0);
    }

    public PVector(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** A unit vector pointing in a random direction. */
    public static PVector random3D() {
        float angle = PContext.random((float) (Math.PI * 2));
        float vz = PContext.random(-1, 1);
        float r = (float) Math.sqrt(1 - vz * vz);
        return new PVector(r * (float) Math.cos(angle), r * (float) Math.sin(angle), vz);
    }

    public PVector add(PVector v) {
        x += v.x;
        y += v.y;
        z += v.z;
        return this;
    }

    public PVector mult(float n) {
        x *= n;
        y *= n;
        z *= n;
        return this;
    }

    /** A copy of this vector. */
    public PVector get() {
        return new PVector(x, y, z);
    }
}
