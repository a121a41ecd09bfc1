/*
 * Mutable float point that can link to another through next, forming a chain.
 */
package com.dy.module_everything.ratingstar;

class VertexF {
    public float x;
    public float y;
    public VertexF next;
    public VertexF() {
    }

    public VertexF(float x,float y) {
        this.x = x;
        this.y = y;
    }
}
