package com.dy.lib_common_view;

/**
 * Receives the current rotation angle about each of the x, y and z axes.
 */
interface OnRotateListener {

    void onRotate(float xAngle, float yAngle, float zAngle);
}
