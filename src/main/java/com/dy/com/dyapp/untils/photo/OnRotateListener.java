/*
 * Callback that receives one rotation step in degrees and the focus point midway between the two
 * pointers.
 */
package com.dy.com.dyapp.untils.photo;

interface OnRotateListener {
	public void onRotate(float degrees, float focusX, float focusY);
}
